/*
 * ButterKnife binding for FiterAddressUi, standing alone rather than extending another binding.
 * The constructor fills the title, filter-text and list fields. It also routes clicks on the back
 * and search buttons to clicks through debouncing listeners, keeping both views so unbind can
 * detach them. unbind clears the fields and listeners and then nulls target, so a second call
 * throws IllegalStateException.
 */
package com.beldalia.purchases.ui.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.purchases.R;
import com.prisavia.baselib.baselib.view.ClearEditText;

public class FiterAddressUi_ViewBinding<T extends FiterAddressUi> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  protected T target;

  private View view2131755171;

  private View view2131755432;

  @UiThread
  public FiterAddressUi_ViewBinding(final T target, View source) {
    this.target = target;

    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
    target.filter_address_ed = Utils.findRequiredViewAsType(source, R.id.filter_address_ed, "field 'filter_address_ed'", ClearEditText.class);
    target.filter_address_lv = Utils.findRequiredViewAsType(source, R.id.filter_address_lv, "field 'filter_address_lv'", ListView.class);
    View view;
    // Neither clickable view has a field in the activity, so each is looked up only to attach its
    // listener and is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'clicks'");
    view2131755171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_address_right, "method 'clicks'");
    view2131755432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_name = null;
    target.title_right = null;
    target.filter_address_ed = null;
    target.filter_address_lv = null;

    // Detaching the listeners drops the anonymous classes that capture the activity.
    view2131755171.setOnClickListener(null);
    view2131755171 = null;
    view2131755432.setOnClickListener(null);
    view2131755432 = null;

    this.target = null;
  }
}
