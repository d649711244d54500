/*
 * ButterKnife binding for Ed_PhOneUi. The constructor sets five view fields on the target and
 * sends taps on the resend, back and confirm views to its clicks method. unbind clears the fields
 * and removes those three listeners.
 */
package com.beldalia.purchases.ui.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.purchases.R;
import com.prisavia.baselib.baselib.view.PinEntryEditText;

public class Ed_PhOneUi_ViewBinding<T extends Ed_PhOneUi> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept in its own field so unbind can detach its listener.
   */
  private View view2131755212;

  private View view2131755171;

  private View view2131755213;

  @UiThread
  public Ed_PhOneUi_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
    target.edit_phoneone_phone = Utils.findRequiredViewAsType(source, R.id.edit_phoneone_phone, "field 'edit_phoneone_phone'", TextView.class);
    target.edit_phoneone_code = Utils.findRequiredViewAsType(source, R.id.edit_phoneone_code, "field 'edit_phoneone_code'", PinEntryEditText.class);
    // This view is both a field and a click target. It is found once and cast to TextView with
    // castView, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.edit_phoneone_down, "field 'edit_phoneone_down' and method 'clicks'");
    target.edit_phoneone_down = Utils.castView(view, R.id.edit_phoneone_down, "field 'edit_phoneone_down'", TextView.class);
    view2131755212 = view;
    // All three listeners call clicks, which tells them apart by view id. The debouncing base
    // drops a repeat tap that arrives before the first one is handled.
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
    view = Utils.findRequiredView(source, R.id.edit_phoneone_bnt, "method 'clicks'");
    view2131755213 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_name = null;
    target.title_right = null;
    target.edit_phoneone_phone = null;
    target.edit_phoneone_code = null;
    target.edit_phoneone_down = null;

    // Removing each listener drops its anonymous class's hold on the target.
    view2131755212.setOnClickListener(null);
    view2131755212 = null;
    view2131755171.setOnClickListener(null);
    view2131755171 = null;
    view2131755213.setOnClickListener(null);
    view2131755213 = null;

    // Clearing target last makes a later unbind throw instead of touching the views again.
    this.target = null;
  }
}
