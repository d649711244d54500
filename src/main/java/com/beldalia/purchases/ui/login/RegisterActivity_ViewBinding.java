/*
 * Connects RegisterActivity's annotated fields to views in the given layout and sends clicks on
 * four views to its clicks method, using ButterKnife's helpers. The constructor must run before
 * the activity touches any bound field. unbind reverses the work and may be called only once. A
 * view that is both a field and a click target is looked up once and used for both roles.
 */
package com.beldalia.purchases.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.purchases.R;
import com.prisavia.baselib.baselib.view.ClearEditText;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Cleared in unbind. Once it is null, the bindings are gone.
   */
  protected T target;

  /**
   * These four fields keep each clicked view so that unbind can detach its listener. They are
   * filled in the same order the listeners are attached.
   */
  private View view2131755171;

  private View view2131755290;

  private View view2131755291;

  private View view2131755292;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is not in source. A layout
    // missing any of these ids therefore fails at binding time rather than later.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'clicks'");
    target.title_back = Utils.castView(view, R.id.title_back, "field 'title_back'", ImageView.class);
    view2131755171 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one is
    // handled. It then forwards the view to clicks, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.register_agree_tv = Utils.findRequiredViewAsType(source, R.id.register_agree_tv, "field 'register_agree_tv'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
    target.register_accout = Utils.findRequiredViewAsType(source, R.id.register_accout, "field 'register_accout'", ClearEditText.class);
    target.register_code = Utils.findRequiredViewAsType(source, R.id.register_code, "field 'register_code'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.register_get, "field 'register_get' and method 'clicks'");
    target.register_get = Utils.castView(view, R.id.register_get, "field 'register_get'", TextView.class);
    view2131755290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    // register_bnt and register_agree have no fields on the activity. They are looked up only to
    // carry listeners.
    view = Utils.findRequiredView(source, R.id.register_bnt, "method 'clicks'");
    view2131755291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_agree, "method 'clicks'");
    view2131755292 = view;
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
    // A second unbind throws here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_back = null;
    target.register_agree_tv = null;
    target.title = null;
    target.title_name = null;
    target.title_right = null;
    target.register_accout = null;
    target.register_code = null;
    target.register_get = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    view2131755171.setOnClickListener(null);
    view2131755171 = null;
    view2131755290.setOnClickListener(null);
    view2131755290 = null;
    view2131755291.setOnClickListener(null);
    view2131755291 = null;
    view2131755292.setOnClickListener(null);
    view2131755292 = null;

    // Cleared last, so the guard above trips on the next call.
    this.target = null;
  }
}
