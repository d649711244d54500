/*
 * ButterKnife binding for MainWebUi. The constructor sets the web view and the two title views on
 * the target and routes the back button to onClick. unbind clears them and removes that listener.
 */
package com.beldalia.purchases.ui.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.purchases.R;

public class MainWebUi_ViewBinding<T extends MainWebUi> implements Unbinder {
  protected T target;

  /**
   * Holds the back button so unbind can detach its listener.
   */
  private View view2131755171;

  @UiThread
  public MainWebUi_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if any of these ids is missing or its view has another type.
    target.myweb_web = Utils.findRequiredViewAsType(source, R.id.myweb_web, "field 'myweb_web'", WebView.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view2131755171 = view;
    // The debouncing listener ignores taps until the first is handled, so a quick double tap on
    // back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myweb_web = null;
    target.title_name = null;
    target.title_right = null;

    view2131755171.setOnClickListener(null);
    view2131755171 = null;

    // target goes null last, so unbinding again throws.
    this.target = null;
  }
}
