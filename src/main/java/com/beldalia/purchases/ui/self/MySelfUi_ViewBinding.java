/*
 * Binds MySelfUi's annotated view fields to views found in the source layout. Taps on the back
 * button and the head row are routed to clicks. unbind reverses each step: it clears the fields,
 * detaches both listeners and drops the target, so a second call throws.
 */
package com.beldalia.purchases.ui.self;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.purchases.R;
import com.prisavia.baselib.baselib.view.CircleImageView;

public class MySelfUi_ViewBinding<T extends MySelfUi> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the back button's listener. The next field does the same for the
   * head row.
   */
  private View view2131755171;

  private View view2131755239;

  @UiThread
  public MySelfUi_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type. The quoted text names
    // the field in that error, so layout and activity must stay in step.
    target.myself_head = Utils.findRequiredViewAsType(source, R.id.myself_head, "field 'myself_head'", CircleImageView.class);
    target.myself_name = Utils.findRequiredViewAsType(source, R.id.myself_name, "field 'myself_name'", TextView.class);
    target.myself_commany = Utils.findRequiredViewAsType(source, R.id.myself_commany, "field 'myself_commany'", TextView.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
    target.myself_type = Utils.findRequiredViewAsType(source, R.id.myself_type, "field 'myself_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'clicks'");
    view2131755171 = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap doesn't run clicks twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_linear, "method 'clicks'");
    view2131755239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myself_head = null;
    target.myself_name = null;
    target.myself_commany = null;
    target.title_name = null;
    target.title_right = null;
    target.myself_type = null;

    view2131755171.setOnClickListener(null);
    view2131755171 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;

    this.target = null;
  }
}
