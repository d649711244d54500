/*
 * Binds PayResultUi's four display views and its finish button. Clicks on the finish button and on
 * the title back item reach clicks through debounced listeners. The two clickable views are kept
 * in fields so that unbind can remove their listeners. unbind clears the target's fields and then
 * the target itself, so a second call throws.
 */
package com.beldalia.purchases.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.purchases.R;

public class PayResultUi_ViewBinding<T extends PayResultUi> implements Unbinder {
  protected T target;

  private View view2131755171;

  private View view2131755176;

  @UiThread
  public PayResultUi_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
    target.check_ok_img = Utils.findRequiredViewAsType(source, R.id.check_ok_img, "field 'check_ok_img'", ImageView.class);
    target.check_ok_mess = Utils.findRequiredViewAsType(source, R.id.check_ok_mess, "field 'check_ok_mess'", TextView.class);
    // pay_result_bnt is both a field and a click source, so one lookup serves both. castView
    // checks that the view is a Button, and the same view then receives the listener.
    view = Utils.findRequiredView(source, R.id.pay_result_bnt, "field 'pay_result_bnt' and method 'clicks'");
    target.pay_result_bnt = Utils.castView(view, R.id.pay_result_bnt, "field 'pay_result_bnt'", Button.class);
    view2131755176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    // title_back is only a click source, so it is looked up without a cast and is not stored on
    // the target.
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
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_name = null;
    target.title_right = null;
    target.check_ok_img = null;
    target.check_ok_mess = null;
    target.pay_result_bnt = null;

    // Clearing the listeners releases the anonymous classes' hold on the final target.
    view2131755176.setOnClickListener(null);
    view2131755176 = null;
    view2131755171.setOnClickListener(null);
    view2131755171 = null;

    this.target = null;
  }
}
