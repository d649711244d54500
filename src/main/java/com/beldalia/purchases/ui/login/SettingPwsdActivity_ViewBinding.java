/*
 * Binds SettingPwsdActivity's four view fields and forwards clicks on the password button and
 * title_back to its clicks method, using ButterKnife's helpers. unbind undoes both steps and
 * throws if it runs twice.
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

public class SettingPwsdActivity_ViewBinding<T extends SettingPwsdActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listeners. title_back has a listener but no field on the
   * activity.
   */
  private View view2131755324;

  private View view2131755171;

  @UiThread
  public SettingPwsdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
    target.settingpwsd_pwsd = Utils.findRequiredViewAsType(source, R.id.settingpwsd_pwsd, "field 'settingpwsd_pwsd'", ClearEditText.class);
    // The button is both a field and a click target, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.settingpwsd_bnt, "field 'settingpwsd_bnt' and method 'clicks'");
    target.settingpwsd_bnt = Utils.castView(view, R.id.settingpwsd_bnt, "field 'settingpwsd_bnt'", TextView.class);
    view2131755324 = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_name = null;
    target.title_right = null;
    target.settingpwsd_pwsd = null;
    target.settingpwsd_bnt = null;

    // Removing the listeners ends the anonymous listener classes' hold on the activity.
    view2131755324.setOnClickListener(null);
    view2131755324 = null;
    view2131755171.setOnClickListener(null);
    view2131755171 = null;

    this.target = null;
  }
}
