/*
 * Attaches SettingPayPwsdActivity's views to its annotated fields by id and sends clicks on the
 * submit button and the title back button to onClicks. Construction must come before any field
 * use. unbind reverses every step: it nulls the fields, detaches both listeners and drops the
 * target.
 */
package com.beldalia.purchases.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.purchases.R;
import com.prisavia.baselib.baselib.view.PinEntryEditText;

public class SettingPayPwsdActivity_ViewBinding<T extends SettingPayPwsdActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the submit button's click listener.
   */
  private View view2131755322;

  private View view2131755171;

  @UiThread
  public SettingPayPwsdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type.
    target.setting_paypwsd_toast1 = Utils.findRequiredViewAsType(source, R.id.setting_paypwsd_toast1, "field 'setting_paypwsd_toast1'", TextView.class);
    target.setting_paypwsd_toast2 = Utils.findRequiredViewAsType(source, R.id.setting_paypwsd_toast2, "field 'setting_paypwsd_toast2'", TextView.class);
    target.setting_paypwsd_code = Utils.findRequiredViewAsType(source, R.id.setting_paypwsd_code, "field 'setting_paypwsd_code'", PinEntryEditText.class);
    // The submit button is both a field and a click target, so it is looked up once, cast for the
    // field, and given the listener.
    view = Utils.findRequiredView(source, R.id.setting_paypwsd_bnt, "field 'setting_paypwsd_bnt' and method 'onClicks'");
    target.setting_paypwsd_bnt = Utils.castView(view, R.id.setting_paypwsd_bnt, "field 'setting_paypwsd_bnt'", TextView.class);
    view2131755322 = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so one tap cannot
    // submit the password twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
    // The back button has no field; it is looked up only to receive the click listener.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClicks'");
    view2131755171 = view;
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
    // target is nulled at the end of unbind, so a second call fails here rather than touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.setting_paypwsd_toast1 = null;
    target.setting_paypwsd_toast2 = null;
    target.setting_paypwsd_code = null;
    target.setting_paypwsd_bnt = null;
    target.title_name = null;
    target.title_right = null;

    view2131755322.setOnClickListener(null);
    view2131755322 = null;
    view2131755171.setOnClickListener(null);
    view2131755171 = null;

    this.target = null;
  }
}
