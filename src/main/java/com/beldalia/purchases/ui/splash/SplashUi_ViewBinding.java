/*
 * ButterKnife binding for SplashUi. The constructor sets splash_img on the target from source, and
 * unbind clears it.
 */
package com.beldalia.purchases.ui.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldalia.purchases.R;

public class SplashUi_ViewBinding<T extends SplashUi> implements Unbinder {
  protected T target;

  @UiThread
  public SplashUi_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if splash_img is missing from source or is not an ImageView.
    target.splash_img = Utils.findRequiredViewAsType(source, R.id.splash_img, "field 'splash_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.splash_img = null;

    this.target = null;
  }
}
