/*
 * Binds ForgetActivity's title, input and code-request views and sends three clickable views to
 * clicks, releasing them in unbind. forget_get is both a field and a click target, so it is found
 * once, cast, and kept in view2131755216 for later listener removal. unbind may run only once.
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

public class ForgetActivity_ViewBinding<T extends ForgetActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields keep the clickable views only so unbind can clear their listeners.
   */
  private View view2131755216;

  private View view2131755171;

  private View view2131755217;

  @UiThread
  public ForgetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view has another type.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
    target.forget_accout = Utils.findRequiredViewAsType(source, R.id.forget_accout, "field 'forget_accout'", ClearEditText.class);
    target.forget_code = Utils.findRequiredViewAsType(source, R.id.forget_code, "field 'forget_code'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.forget_get, "field 'forget_get' and method 'clicks'");
    target.forget_get = Utils.castView(view, R.id.forget_get, "field 'forget_get'", TextView.class);
    view2131755216 = view;
    // Debounced, so repeated taps before the re-enable are dropped and one tap sends one code
    // request.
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
    view = Utils.findRequiredView(source, R.id.forget_bnt, "method 'clicks'");
    view2131755217 = view;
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
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_name = null;
    target.title_right = null;
    target.forget_accout = null;
    target.forget_code = null;
    target.forget_get = null;

    // Listeners reference target, so they are cleared before the view references.
    view2131755216.setOnClickListener(null);
    view2131755216 = null;
    view2131755171.setOnClickListener(null);
    view2131755171 = null;
    view2131755217.setOnClickListener(null);
    view2131755217 = null;

    this.target = null;
  }
}
