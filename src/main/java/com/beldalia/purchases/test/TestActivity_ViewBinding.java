/*
 * ButterKnife binding for TestActivity. The constructor finds test_tv in the source view and sets
 * it on the target, and unbind clears it again.
 */
package com.beldalia.purchases.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldalia.purchases.R;

public class TestActivity_ViewBinding<T extends TestActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TestActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.test_tv = Utils.findRequiredViewAsType(source, R.id.test_tv, "field 'test_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice finds target null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.test_tv = null;

    this.target = null;
  }
}
