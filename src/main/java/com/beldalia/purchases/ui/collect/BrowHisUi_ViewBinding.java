/*
 * Binds BrowHisUi's two title views and sends clicks on the back control and on title_right to its
 * clicks method, in addition to the BaseListUi_ViewBinding bindings. unbind clears these after the
 * base unbind.
 */
package com.beldalia.purchases.ui.collect;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.purchases.R;
import com.beldalia.purchases.base.BaseListUi_ViewBinding;

public class BrowHisUi_ViewBinding<T extends BrowHisUi> extends BaseListUi_ViewBinding<T> {
  /**
   * Kept only so unbind can detach this view's listener.
   */
  private View view2131755173;

  private View view2131755171;

  @UiThread
  public BrowHisUi_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    // title_right is looked up once and serves as both the field and the view whose listener
    // unbind later removes; the lookup throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'title_right' and method 'clicks'");
    target.title_right = Utils.castView(view, R.id.title_right, "field 'title_right'", TextView.class);
    view2131755173 = view;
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
  public void unbind() {
    // target is copied first, so the fields below are still cleared if super.unbind resets
    // this.target.
    T target = this.target;
    super.unbind();

    target.title_name = null;
    target.title_right = null;

    view2131755173.setOnClickListener(null);
    view2131755173 = null;
    view2131755171.setOnClickListener(null);
    view2131755171 = null;
  }
}
