/*
 * ButterKnife binding for AgreementUi. The constructor sets four view fields on the target and
 * routes the back button to its onClick. unbind clears those same fields and removes the listener.
 */
package com.beldalia.purchases.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.purchases.R;

public class AgreementUi_ViewBinding<T extends AgreementUi> implements Unbinder {
  protected T target;

  /**
   * Holds the back button so unbind can detach its listener.
   */
  private View view2131755171;

  @UiThread
  public AgreementUi_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // and its message names the field.
    target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.agreeent_tv = Utils.findRequiredViewAsType(source, R.id.agreeent_tv, "field 'agreeent_tv'", TextView.class);
    target.agreeent_web = Utils.findRequiredViewAsType(source, R.id.agreeent_web, "field 'agreeent_web'", WebView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view2131755171 = view;
    // The debouncing listener drops further clicks until the first one has been handled, so a
    // quick double tap on back calls onClick once.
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

    target.title_right = null;
    target.title_name = null;
    target.agreeent_tv = null;
    target.agreeent_web = null;

    // Removing the listener drops the anonymous class's reference to the target.
    view2131755171.setOnClickListener(null);
    view2131755171 = null;

    this.target = null;
  }
}
