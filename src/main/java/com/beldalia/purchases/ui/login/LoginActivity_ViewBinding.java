/*
 * ButterKnife binding for LoginActivity. The constructor sets the account and password fields on
 * the target and routes the register, forget and login views to onClicks. unbind undoes all of it.
 */
package com.beldalia.purchases.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.purchases.R;
import com.prisavia.baselib.baselib.view.ClearEditText;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View view2131755226;

  private View view2131755227;

  private View view2131755228;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes findRequiredViewAsType throw, naming the field.
    target.login_pwsd = Utils.findRequiredViewAsType(source, R.id.login_pwsd, "field 'login_pwsd'", ClearEditText.class);
    target.login_accout = Utils.findRequiredViewAsType(source, R.id.login_accout, "field 'login_accout'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.login_reister, "method 'onClicks'");
    view2131755226 = view;
    // Each listener forwards the tapped view to onClicks, which can tell the three apart by id.
    // The debounce keeps a fast double tap from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forget, "method 'onClicks'");
    view2131755227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_bnt, "method 'onClicks'");
    view2131755228 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.login_pwsd = null;
    target.login_accout = null;

    // Listeners are removed so the views no longer reach the target after unbind.
    view2131755226.setOnClickListener(null);
    view2131755226 = null;
    view2131755227.setOnClickListener(null);
    view2131755227 = null;
    view2131755228.setOnClickListener(null);
    view2131755228 = null;

    // With target null, a second unbind throws.
    this.target = null;
  }
}
