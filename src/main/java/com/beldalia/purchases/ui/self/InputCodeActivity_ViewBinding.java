/*
 * ButterKnife binding for InputCodeActivity. The constructor sets five view fields on the target
 * and sends taps on the get-code, back and confirm views to onClicks. unbind clears the fields and
 * the three listeners.
 */
package com.beldalia.purchases.ui.self;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.purchases.R;
import com.prisavia.baselib.baselib.view.PinEntryEditText;

public class InputCodeActivity_ViewBinding<T extends InputCodeActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are held here so unbind can remove their listeners.
   */
  private View view2131755241;

  private View view2131755171;

  private View view2131755242;

  @UiThread
  public InputCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
    // findRequiredViewAsType throws when the id is missing or the type differs, and the message
    // names the field.
    target.inputcode_code = Utils.findRequiredViewAsType(source, R.id.inputcode_code, "field 'inputcode_code'", PinEntryEditText.class);
    target.inputcode_toast = Utils.findRequiredViewAsType(source, R.id.inputcode_toast, "field 'inputcode_toast'", TextView.class);
    // inputcode_get is both a field and a click target. The view is found once and cast to
    // TextView for the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.inputcode_get, "field 'inputcode_get' and method 'onClicks'");
    target.inputcode_get = Utils.castView(view, R.id.inputcode_get, "field 'inputcode_get'", TextView.class);
    view2131755241 = view;
    // The debouncing listener ignores taps until the first has been handled, so a fast double tap
    // on get sends a single onClicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClicks'");
    view2131755171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inputcode_bnt, "method 'onClicks'");
    view2131755242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_name = null;
    target.title_right = null;
    target.inputcode_code = null;
    target.inputcode_toast = null;
    target.inputcode_get = null;

    // Listeners come off before target is cleared, and after that a second unbind throws.
    view2131755241.setOnClickListener(null);
    view2131755241 = null;
    view2131755171.setOnClickListener(null);
    view2131755171 = null;
    view2131755242.setOnClickListener(null);
    view2131755242 = null;

    this.target = null;
  }
}
