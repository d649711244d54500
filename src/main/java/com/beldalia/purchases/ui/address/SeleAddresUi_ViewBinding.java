/*
 * Binds SeleAddresUi's two title views and sends clicks on the back control and the add-address
 * button to its clicks method, on top of what BaseListUi_ViewBinding binds. unbind undoes both
 * after running the base unbind.
 */
package com.beldalia.purchases.ui.address;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.purchases.R;
import com.beldalia.purchases.base.BaseListUi_ViewBinding;

public class SeleAddresUi_ViewBinding<T extends SeleAddresUi> extends BaseListUi_ViewBinding<T> {
  /**
   * Kept only so unbind can detach this view's listener.
   */
  private View view2131755171;

  private View view2131755227;

  @UiThread
  public SeleAddresUi_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Each lookup throws when the layout lacks the id or the view is not a TextView.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'clicks'");
    view2131755171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ma_address_bnt, "method 'clicks'");
    view2131755227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied first, so the fields below are still cleared if super.unbind resets
    // this.target.
    T target = this.target;
    super.unbind();

    target.title_name = null;
    target.title_right = null;

    view2131755171.setOnClickListener(null);
    view2131755171 = null;
    view2131755227.setOnClickListener(null);
    view2131755227 = null;
  }
}
