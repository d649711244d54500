/*
 * ButterKnife binding for FirstShowUi. The constructor looks up the LinearLayout viewGroup and the
 * ViewPager viewpager in source and sets them on the target. unbind sets both back to null.
 */
package com.beldalia.purchases.ui.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldalia.purchases.R;

public class FirstShowUi_ViewBinding<T extends FirstShowUi> implements Unbinder {
  protected T target;

  @UiThread
  public FirstShowUi_ViewBinding(T target, View source) {
    this.target = target;

    // If either view is missing or of another type, the lookup throws.
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewGroup'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind sees target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewGroup = null;
    target.viewpager = null;

    this.target = null;
  }
}
