/*
 * Binds CommitInfoActivity's views to its fields and sends four clickable views to its clicks
 * method, then undoes both in unbind. The constructor finds each required view in source and keeps
 * the clickable ones in the view fields so their listeners can be removed later. After unbind,
 * target is null and a second call throws.
 */
package com.beldalia.purchases.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.purchases.R;
import com.prisavia.baselib.baselib.view.ClearEditText;

public class CommitInfoActivity_ViewBinding<T extends CommitInfoActivity> implements Unbinder {
  protected T target;

  /**
   * The four view fields hold the clickable views only so unbind can detach their listeners;
   * title_back and commite_bnt have no activity field of their own.
   */
  private View view2131755186;

  private View view2131755185;

  private View view2131755171;

  private View view2131755188;

  @UiThread
  public CommitInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout mismatch fails at bind time.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
    target.commite_commany = Utils.findRequiredViewAsType(source, R.id.commite_commany, "field 'commite_commany'", ClearEditText.class);
    target.commite_name = Utils.findRequiredViewAsType(source, R.id.commite_name, "field 'commite_name'", ClearEditText.class);
    target.commite_tel = Utils.findRequiredViewAsType(source, R.id.commite_tel, "field 'commite_tel'", TextView.class);
    target.commite_address = Utils.findRequiredViewAsType(source, R.id.commite_address, "field 'commite_address'", ClearEditText.class);
    // Views that are both a field and a click target are found once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.commite_address_select, "field 'commite_address_select' and method 'clicks'");
    target.commite_address_select = Utils.castView(view, R.id.commite_address_select, "field 'commite_address_select'", TextView.class);
    view2131755186 = view;
    // DebouncingOnClickListener drops clicks until a posted re-enable runs, so a fast double tap
    // reaches clicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commite_address_type, "field 'commite_address_type' and method 'clicks'");
    target.commite_address_type = Utils.castView(view, R.id.commite_address_type, "field 'commite_address_type'", TextView.class);
    view2131755185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "method 'clicks'");
    view2131755171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commite_bnt, "method 'clicks'");
    view2131755188 = view;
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
    // Guards against a second unbind, when every reference below is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields drops its references to the views.
    target.title_name = null;
    target.title_right = null;
    target.commite_commany = null;
    target.commite_name = null;
    target.commite_tel = null;
    target.commite_address = null;
    target.commite_address_select = null;
    target.commite_address_type = null;

    // Listeners reference target, so they are removed before the view references are dropped.
    view2131755186.setOnClickListener(null);
    view2131755186 = null;
    view2131755185.setOnClickListener(null);
    view2131755185 = null;
    view2131755171.setOnClickListener(null);
    view2131755171 = null;
    view2131755188.setOnClickListener(null);
    view2131755188 = null;

    this.target = null;
  }
}
