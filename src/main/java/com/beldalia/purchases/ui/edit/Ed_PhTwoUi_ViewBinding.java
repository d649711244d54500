/*
 * Connects an Ed_PhTwoUi to its inflated layout. The constructor looks up each required view in
 * source, stores it in the activity's field and attaches listeners that forward text changes to
 * change and clicks to clicks. Each view that receives a listener is also kept in a private field,
 * so unbind can detach exactly those listeners. unbind clears the activity's fields, removes the
 * watchers and click listeners, and drops target; a second call throws IllegalStateException.
 */
package com.beldalia.purchases.ui.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.purchases.R;
import com.prisavia.baselib.baselib.view.ClearEditText;
import com.prisavia.baselib.baselib.view.PinEntryEditText;

public class Ed_PhTwoUi_ViewBinding<T extends Ed_PhTwoUi> implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what marks the bindings as cleared.
   */
  protected T target;

  private View view2131755206;

  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added.
   */
  private TextWatcher view2131755206TextWatcher;

  private View view2131755208;

  private TextWatcher view2131755208TextWatcher;

  private View view2131755207;

  private View view2131755209;

  private View view2131755171;

  @UiThread
  public Ed_PhTwoUi_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception Utils throws when the view is missing, so a
    // layout without this view fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.edit_phonetwo_num, "field 'edit_phonetwo_num' and method 'change'");
    target.edit_phonetwo_num = Utils.castView(view, R.id.edit_phonetwo_num, "field 'edit_phonetwo_num'", ClearEditText.class);
    view2131755206 = view;
    view2131755206TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.change();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131755206TextWatcher);
    // The pin field gets its own watcher, so typing in either field calls change.
    view = Utils.findRequiredView(source, R.id.edit_phonetwo_code, "field 'edit_phonetwo_code' and method 'change'");
    target.edit_phonetwo_code = Utils.castView(view, R.id.edit_phonetwo_code, "field 'edit_phonetwo_code'", PinEntryEditText.class);
    view2131755208 = view;
    view2131755208TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.change();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131755208TextWatcher);
    view = Utils.findRequiredView(source, R.id.edit_phonetwo_down, "field 'edit_phonetwo_down' and method 'clicks'");
    target.edit_phonetwo_down = Utils.castView(view, R.id.edit_phonetwo_down, "field 'edit_phonetwo_down'", TextView.class);
    view2131755207 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so one tap does not send the code twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_phonetwo_bnt, "field 'edit_phonetwo_bnt' and method 'clicks'");
    target.edit_phonetwo_bnt = Utils.castView(view, R.id.edit_phonetwo_bnt, "field 'edit_phonetwo_bnt'", Button.class);
    view2131755209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    // Title views get no listener, so no private reference is kept for them.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
    // title_back has no field on the activity; only its click is wired, and the view is kept for
    // unbind.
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
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise call methods on the already cleared
    // view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's fields are nulled first so it no longer holds views from this layout.
    target.edit_phonetwo_num = null;
    target.edit_phonetwo_code = null;
    target.edit_phonetwo_down = null;
    target.edit_phonetwo_bnt = null;
    target.title_name = null;
    target.title_right = null;

    ((TextView) view2131755206).removeTextChangedListener(view2131755206TextWatcher);
    // Cleared only after the watcher was removed from the view, because removal needs this exact
    // instance.
    view2131755206TextWatcher = null;
    view2131755206 = null;
    ((TextView) view2131755208).removeTextChangedListener(view2131755208TextWatcher);
    view2131755208TextWatcher = null;
    view2131755208 = null;
    // Click listeners are detached before the references are dropped, so the views no longer call
    // into the activity.
    view2131755207.setOnClickListener(null);
    view2131755207 = null;
    view2131755209.setOnClickListener(null);
    view2131755209 = null;
    view2131755171.setOnClickListener(null);
    view2131755171 = null;

    // Setting target to null arms the double-unbind check above.
    this.target = null;
  }
}
