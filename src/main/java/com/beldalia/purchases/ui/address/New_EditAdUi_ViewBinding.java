/*
 * Wires an address-editing screen to its layout. The constructor looks up seven views in source
 * and stores them in target's fields, and it gives four views a click listener that forwards to
 * target.clicks. unbind must run at most once, after the constructor. It nulls those fields,
 * removes the listeners and drops target, so the screen's views are no longer held here.
 */
package com.beldalia.purchases.ui.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.purchases.R;
import com.prisavia.baselib.baselib.view.ClearEditText;

public class New_EditAdUi_ViewBinding<T extends New_EditAdUi> implements Unbinder {
  /**
   * Set in the constructor and nulled last in unbind; a null here is how a second unbind call is
   * detected.
   */
  protected T target;

  private View view2131755198;

  private View view2131755200;

  private View view2131755171;

  private View view2131755201;

  @UiThread
  public New_EditAdUi_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source has no view with that id or the view has another type,
    // so the layout must contain every id bound here.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
    target.new_address_name = Utils.findRequiredViewAsType(source, R.id.new_address_name, "field 'new_address_name'", ClearEditText.class);
    target.new_address_tel = Utils.findRequiredViewAsType(source, R.id.new_address_tel, "field 'new_address_tel'", ClearEditText.class);
    // The view is looked up once and serves as both the field and the click source; it is also
    // kept in a field so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.new_address_address, "field 'new_address_address' and method 'clicks'");
    target.new_address_address = Utils.castView(view, R.id.new_address_address, "field 'new_address_address'", TextView.class);
    view2131755198 = view;
    // The debouncing listener drops a second click that arrives before the main thread resets it,
    // so a double tap reaches clicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.new_address_address_qu = Utils.findRequiredViewAsType(source, R.id.new_address_address_qu, "field 'new_address_address_qu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.new_address_address_detail, "field 'new_address_address_detail' and method 'clicks'");
    target.new_address_address_detail = Utils.castView(view, R.id.new_address_address_detail, "field 'new_address_address_detail'", TextView.class);
    view2131755200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    // The back control only gets a listener, with no field in target.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'clicks'");
    view2131755171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_address_bnt, "method 'clicks'");
    view2131755201 = view;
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
    // A second unbind fails here instead of touching views that were already set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_name = null;
    target.title_right = null;
    target.new_address_name = null;
    target.new_address_tel = null;
    target.new_address_address = null;
    target.new_address_address_qu = null;
    target.new_address_address_detail = null;

    // Each listener is removed before its reference is dropped, so these views stop calling into
    // target.
    view2131755198.setOnClickListener(null);
    view2131755198 = null;
    view2131755200.setOnClickListener(null);
    view2131755200 = null;
    view2131755171.setOnClickListener(null);
    view2131755171 = null;
    view2131755201.setOnClickListener(null);
    view2131755201 = null;

    this.target = null;
  }
}
