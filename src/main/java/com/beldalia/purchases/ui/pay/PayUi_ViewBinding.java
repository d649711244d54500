/*
 * Extends the list screen's binding with PayUi's title views, its price view and two click sources
 * that both call clicks. The superclass constructor runs first and binds the inherited list views.
 * unbind reads target before calling super.unbind, so it still holds the activity even if the
 * superclass clears that field.
 */
package com.beldalia.purchases.ui.pay;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.purchases.R;
import com.beldalia.purchases.base.BaseListUi_ViewBinding;

public class PayUi_ViewBinding<T extends PayUi> extends BaseListUi_ViewBinding<T> {
  private View view2131755171;

  private View view2131755284;

  @UiThread
  public PayUi_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
    // Every lookup is required, so a missing id or a wrong view type throws here, before any
    // listener is attached.
    target.title_right_img = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'title_right_img'", ImageView.class);
    target.pay_count = Utils.findRequiredViewAsType(source, R.id.pay_count, "field 'pay_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'clicks'");
    view2131755171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_bnt, "method 'clicks'");
    view2131755284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The superclass part is released before this class's own fields and listeners.
    super.unbind();

    target.title_name = null;
    target.title_right = null;
    target.title_right_img = null;
    target.pay_count = null;

    // Detaching the listeners drops the anonymous classes' hold on the final target.
    view2131755171.setOnClickListener(null);
    view2131755171 = null;
    view2131755284.setOnClickListener(null);
    view2131755284 = null;
  }
}
