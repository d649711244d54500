/*
 * Connects NewDetilAddressActiivty to its inflated layout. The constructor finds each view by id
 * in source, stores it in the matching field of target, and routes clicks on the confirm button,
 * the title back button and the refresh view to target.onClicks. unbind undoes all of this by
 * nulling the fields and removing the three click listeners, and it may run only once.
 */
package com.beldalia.purchases.ui.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.purchases.R;
import com.prisavia.baselib.baselib.statusview.MultipleStatusView;
import com.prisavia.baselib.baselib.view.ClearEditText;
import com.prisavia.baselib.baselib.xrecyclerview.XRecyclerView;

public class NewDetilAddressActiivty_ViewBinding<T extends NewDetilAddressActiivty> implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * This field and the two after it keep the clickable views only so unbind can remove their
   * listeners again.
   */
  private View view2131755252;

  private View view2131755171;

  private View view2131755249;

  @UiThread
  public NewDetilAddressActiivty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so a layout change fails at bind time rather than as a later null.
    target.status_view = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'status_view'", MultipleStatusView.class);
    target.list_recycler = Utils.findRequiredViewAsType(source, R.id.list_recycler, "field 'list_recycler'", XRecyclerView.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
    target.newdetail_address_input = Utils.findRequiredViewAsType(source, R.id.newdetail_address_input, "field 'newdetail_address_input'", ClearEditText.class);
    target.newdetail_address_detail = Utils.findRequiredViewAsType(source, R.id.newdetail_address_detail, "field 'newdetail_address_detail'", ClearEditText.class);
    target.newdetail_address_toast = Utils.findRequiredViewAsType(source, R.id.newdetail_address_toast, "field 'newdetail_address_toast'", LinearLayout.class);
    // One lookup serves both the field and the onClicks handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.newdetail_address_bnt, "field 'newdetail_address_bnt' and method 'onClicks'");
    target.newdetail_address_bnt = Utils.castView(view, R.id.newdetail_address_bnt, "field 'newdetail_address_bnt'", TextView.class);
    view2131755252 = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled, so a double tap calls onClicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.newdetail_address_detail_linear = Utils.findRequiredViewAsType(source, R.id.newdetail_address_detail_linear, "field 'newdetail_address_detail_linear'", LinearLayout.class);
    // title_back and newdetail_address_refresh have no field; they are looked up only to attach
    // the click handler.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClicks'");
    view2131755171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newdetail_address_refresh, "method 'onClicks'");
    view2131755249 = view;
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
    // A second call throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity no longer holds its views, and code that still runs must check them
    // for null, as stopReLoad does.
    target.status_view = null;
    target.list_recycler = null;
    target.title_name = null;
    target.title_right = null;
    target.newdetail_address_input = null;
    target.newdetail_address_detail = null;
    target.newdetail_address_toast = null;
    target.newdetail_address_bnt = null;
    target.newdetail_address_detail_linear = null;

    view2131755252.setOnClickListener(null);
    view2131755252 = null;
    view2131755171.setOnClickListener(null);
    view2131755171 = null;
    view2131755249.setOnClickListener(null);
    view2131755249 = null;

    this.target = null;
  }
}
