/*
 * Connects a BillInfoActivity to its inflated layout. The constructor fills the activity's eight
 * view fields from source and attaches debounced click listeners on title_back and billinfo_look,
 * both forwarding to onClicks. Those two views are kept privately so unbind can remove their
 * listeners; unbind then clears the fields and target, and a second call throws
 * IllegalStateException.
 */
package com.beldalia.purchases.ui.extension;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.purchases.R;

public class BillInfoActivity_ViewBinding<T extends BillInfoActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind; null marks the bindings as cleared.
   */
  protected T target;

  private View view2131755171;

  private View view2131755157;

  @UiThread
  public BillInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws when the view is missing or has another type, so the constructor fails
    // instead of leaving a null field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
    target.billinfo_total = Utils.findRequiredViewAsType(source, R.id.billinfo_total, "field 'billinfo_total'", TextView.class);
    target.billinfo_goodstype = Utils.findRequiredViewAsType(source, R.id.billinfo_goodstype, "field 'billinfo_goodstype'", TextView.class);
    target.billinfo_goodsname = Utils.findRequiredViewAsType(source, R.id.billinfo_goodsname, "field 'billinfo_goodsname'", TextView.class);
    target.billinfo_order_num = Utils.findRequiredViewAsType(source, R.id.billinfo_order_num, "field 'billinfo_order_num'", TextView.class);
    target.billinfo_time = Utils.findRequiredViewAsType(source, R.id.billinfo_time, "field 'billinfo_time'", TextView.class);
    View view;
    // title_back is only wired for clicks and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClicks'");
    view2131755171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.billinfo_look, "method 'onClicks'");
    view2131755157 = view;
    // Both buttons share onClicks, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of calling setOnClickListener on null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.title_name = null;
    target.title_right = null;
    target.billinfo_total = null;
    target.billinfo_goodstype = null;
    target.billinfo_goodsname = null;
    target.billinfo_order_num = null;
    target.billinfo_time = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    view2131755171.setOnClickListener(null);
    view2131755171 = null;
    view2131755157.setOnClickListener(null);
    view2131755157 = null;

    this.target = null;
  }
}
