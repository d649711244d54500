/*
 * Connects FailureActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up three required TextViews and attaches debounced listeners to two views that
 * both call Clicks. It keeps those two views in fields so that unbind can detach them. unbind
 * clears the target's fields, the listeners and the target, and it can succeed only once.
 */
package com.beldalia.purchases.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.purchases.R;

public class FailureActivity_ViewBinding<T extends FailureActivity> implements Unbinder {
  protected T target;

  private View view2131755211;

  private View view2131755171;

  @UiThread
  public FailureActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, so binding fails at once instead of leaving a field null.
    target.fail_content = Utils.findRequiredViewAsType(source, R.id.fail_content, "field 'fail_content'", TextView.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
    view = Utils.findRequiredView(source, R.id.empt_bnt, "method 'Clicks'");
    view2131755211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "method 'Clicks'");
    view2131755171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fail_content = null;
    target.title_name = null;
    target.title_right = null;

    // Removing the listeners drops the anonymous classes' hold on the final target parameter.
    view2131755211.setOnClickListener(null);
    view2131755211 = null;
    view2131755171.setOnClickListener(null);
    view2131755171 = null;

    this.target = null;
  }
}
