/*
 * Binds OTherActivity's six annotated views from the source layout. Taps on the back button and
 * main_self1_bnt go to onClicks, which tells them apart by id. unbind nulls those fields, removes
 * both listeners and clears the target, so calling it again throws IllegalStateException.
 */
package com.beldalia.purchases.ui.self;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.purchases.R;

public class OTherActivity_ViewBinding<T extends OTherActivity> implements Unbinder {
  protected T target;

  /**
   * Both clickable views are held in fields so unbind can detach their listeners.
   */
  private View view2131755171;

  private View view2131755517;

  @UiThread
  public OTherActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A lookup fails with an error naming the field if the view is missing or has another type.
    // The activity's fields must therefore match the layout.
    target.main_self1_top_bg = Utils.findRequiredViewAsType(source, R.id.main_self1_top_bg, "field 'main_self1_top_bg'", ImageView.class);
    target.main_self1_lien1 = Utils.findRequiredViewAsType(source, R.id.main_self1_lien1, "field 'main_self1_lien1'", LinearLayout.class);
    target.main_self1_lien2 = Utils.findRequiredViewAsType(source, R.id.main_self1_lien2, "field 'main_self1_lien2'", LinearLayout.class);
    target.main_self1_mess1 = Utils.findRequiredViewAsType(source, R.id.main_self1_mess1, "field 'main_self1_mess1'", TextView.class);
    target.main_self1_mess2 = Utils.findRequiredViewAsType(source, R.id.main_self1_mess2, "field 'main_self1_mess2'", TextView.class);
    target.main_self1_call = Utils.findRequiredViewAsType(source, R.id.main_self1_call, "field 'main_self1_call'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClicks'");
    view2131755171 = view;
    // Debounced so a quick repeat tap doesn't run onClicks twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_self1_bnt, "method 'onClicks'");
    view2131755517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.main_self1_top_bg = null;
    target.main_self1_lien1 = null;
    target.main_self1_lien2 = null;
    target.main_self1_mess1 = null;
    target.main_self1_mess2 = null;
    target.main_self1_call = null;

    view2131755171.setOnClickListener(null);
    view2131755171 = null;
    view2131755517.setOnClickListener(null);
    view2131755517 = null;

    // Clearing target last makes any later unbind fail the null check.
    this.target = null;
  }
}
