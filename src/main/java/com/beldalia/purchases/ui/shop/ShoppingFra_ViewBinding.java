/*
 * Connects ShoppingFra's annotated fields and click handler to views in the inflated layout, after
 * the base class binding runs. Each required lookup throws if its id is missing, and the message
 * names the field or method. Five views get a DebouncingOnClickListener that forwards to onClick,
 * and this class keeps those views so it can detach their listeners later. unbind nulls the
 * fragment's fields, removes the listeners and drops its own references.
 */
package com.beldalia.purchases.ui.shop;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.purchases.R;
import com.beldalia.purchases.base.BaseListFr_ViewBinding;

public class ShoppingFra_ViewBinding<T extends ShoppingFra> extends BaseListFr_ViewBinding<T> {
  /**
   * Views that carry click listeners, kept only so unbind can remove those listeners.
   */
  private View view2131755173;
  private View view2131755825;
  private View view2131755831;
  private View view2131755829;
  private View view2131755833;

  @UiThread
  public ShoppingFra_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // title_right is both a bound field and a click target, so one lookup serves both purposes.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'title_right' and method 'onClick'");
    target.title_right = Utils.castView(view, R.id.title_right, "field 'title_right'", TextView.class);
    view2131755173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_right_img = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'title_right_img'", ImageView.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.title_back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'title_back'", ImageView.class);
    target.shoping_bottom1 = Utils.findRequiredViewAsType(source, R.id.shoping_bottom1, "field 'shoping_bottom1'", LinearLayout.class);
    target.shoping_bottom1_count = Utils.findRequiredViewAsType(source, R.id.shoping_bottom1_count, "field 'shoping_bottom1_count'", TextView.class);
    target.shoping_bottom1_price = Utils.findRequiredViewAsType(source, R.id.shoping_bottom1_price, "field 'shoping_bottom1_price'", TextView.class);
    target.shoping_bottom_img = Utils.findRequiredViewAsType(source, R.id.shoping_bottom_img, "field 'shoping_bottom_img'", ImageView.class);
    target.shoping_bottom2 = Utils.findRequiredViewAsType(source, R.id.shoping_bottom2, "field 'shoping_bottom2'", LinearLayout.class);
    target.shoping_bottom2_img = Utils.findRequiredViewAsType(source, R.id.shoping_bottom2_img, "field 'shoping_bottom2_img'", ImageView.class);
    // These four views have no field in the fragment and serve only as click targets. All of them
    // share onClick, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.shoping_bottom1_click, "method 'onClick'");
    view2131755825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoping_bottom2_click, "method 'onClick'");
    view2131755831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoping_bottom1_bnt, "method 'onClick'");
    view2131755829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoping_bottom2_bnt, "method 'onClick'");
    view2131755833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The fragment reference goes into a local before the base unbind runs, and that local is used
   * for all the clearing below.
   */
  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.title_right = null;
    target.title_right_img = null;
    target.title_name = null;
    target.title_back = null;
    target.shoping_bottom1 = null;
    target.shoping_bottom1_count = null;
    target.shoping_bottom1_price = null;
    target.shoping_bottom_img = null;
    target.shoping_bottom2 = null;
    target.shoping_bottom2_img = null;

    // Removing the listeners stops the released views from calling into the fragment after unbind.
    view2131755173.setOnClickListener(null);
    view2131755173 = null;
    view2131755825.setOnClickListener(null);
    view2131755825 = null;
    view2131755831.setOnClickListener(null);
    view2131755831 = null;
    view2131755829.setOnClickListener(null);
    view2131755829 = null;
    view2131755833.setOnClickListener(null);
    view2131755833 = null;
  }
}
