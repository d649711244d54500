/*
 * Connects SettingUi's four view fields to its layout and routes clicks on six views to
 * SettingUi.clicks: the back arrow, the logout button and four setting rows. Every lookup is
 * required, so a layout lacking any of these ids fails in the constructor with
 * IllegalStateException. unbind nulls the fields, removes each listener and clears target, which
 * makes a second call throw.
 */
package com.beldalia.purchases.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.purchases.R;
import com.prisavia.baselib.baselib.view.CircleView;

public class SettingUi_ViewBinding<T extends SettingUi> implements Unbinder {
  protected T target;

  /**
   * Each of the six stored views holds a click listener that unbind must remove; none of them is
   * also a bound field.
   */
  private View view2131755314;

  private View view2131755318;

  private View view2131755171;

  private View view2131755312;

  private View view2131755313;

  private View view2131755317;

  @UiThread
  public SettingUi_ViewBinding(final T target, View source) {
    this.target = target;

    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
    target.setting_linear4_name = Utils.findRequiredViewAsType(source, R.id.setting_linear4_name, "field 'setting_linear4_name'", TextView.class);
    // setting_linear4_stat must be a CircleView, and SettingUi.setInfos relies on it becoming null
    // after unbind.
    target.setting_linear4_stat = Utils.findRequiredViewAsType(source, R.id.setting_linear4_stat, "field 'setting_linear4_stat'", CircleView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.setting_linear4, "method 'clicks'");
    view2131755314 = view;
    // All six listeners call the same clicks method, which switches on the view id. The debouncing
    // base class drops a click that comes before the main thread has handled the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    // A rapid second tap on logout arrives before that reset and is dropped, so only one
    // confirmation dialog opens.
    view = Utils.findRequiredView(source, R.id.setting_bnt, "method 'clicks'");
    view2131755318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "method 'clicks'");
    view2131755171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_leaner1, "method 'clicks'");
    view2131755312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_linear2, "method 'clicks'");
    view2131755313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_linear3, "method 'clicks'");
    view2131755317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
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
    target.setting_linear4_name = null;
    // After this, SettingUi.setInfos sees a null marker and only clears versioninfo.
    target.setting_linear4_stat = null;

    view2131755314.setOnClickListener(null);
    view2131755314 = null;
    view2131755318.setOnClickListener(null);
    view2131755318 = null;
    view2131755171.setOnClickListener(null);
    view2131755171 = null;
    view2131755312.setOnClickListener(null);
    view2131755312 = null;
    view2131755313.setOnClickListener(null);
    view2131755313 = null;
    view2131755317.setOnClickListener(null);
    view2131755317 = null;

    // Clearing target last marks the binding as released for the check at the top of this method.
    this.target = null;
  }
}
