/*
 * ButterKnife binding for AddressMaUi, built on the base list binding. It assigns the title and
 * add-button views to the activity's fields and routes clicks on the add button and the back
 * button to clicks through debouncing listeners. unbind runs the base unbind first, then clears
 * those fields and detaches both listeners.
 */
package com.beldalia.purchases.ui.address;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.purchases.R;
import com.beldalia.purchases.base.BaseListUi_ViewBinding;

public class AddressMaUi_ViewBinding<T extends AddressMaUi> extends BaseListUi_ViewBinding<T> {
  private View view2131755227;

  private View view2131755171;

  @UiThread
  public AddressMaUi_ViewBinding(final T target, View source) {
    super(target, source);

    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
    View view;
    // The add button is looked up once as a plain View so the same instance fills the field and
    // carries the click listener.
    view = Utils.findRequiredView(source, R.id.ma_address_bnt, "field 'ma_address_bnt' and method 'clicks'");
    target.ma_address_bnt = Utils.castView(view, R.id.ma_address_bnt, "field 'ma_address_bnt'", TextView.class);
    view2131755227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    // The back button has no field in the activity, so it is kept only here so that unbind can
    // detach its listener.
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
    T target = this.target;

    super.unbind();
    target.title_name = null;
    target.title_right = null;
    target.ma_address_bnt = null;

    // Removing the listeners drops the anonymous classes that capture the activity.
    view2131755227.setOnClickListener(null);
    view2131755227 = null;
    view2131755171.setOnClickListener(null);
    view2131755171 = null;
  }
}
