/*
 * Connects NewVersionUi's fields to the views of its layout and forwards clicks on the update
 * button and the back arrow to NewVersionUi.clicks. The constructor needs the inflated layout so
 * every lookup finds its view. unbind then clears the fields and listeners, and it may be called
 * only once.
 */
package com.beldalia.purchases.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.purchases.R;

public class NewVersionUi_ViewBinding<T extends NewVersionUi> implements Unbinder {
  protected T target;

  /**
   * This reference is kept so that unbind can detach the listener set on the update button.
   */
  private View view2131755255;

  private View view2131755171;

  @UiThread
  public NewVersionUi_ViewBinding(final T target, View source) {
    this.target = target;

    // A required lookup throws IllegalStateException when the id is missing or the view has
    // another type. The quoted text names the field in that message.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
    target.version_img = Utils.findRequiredViewAsType(source, R.id.version_img, "field 'version_img'", ImageView.class);
    target.version_size = Utils.findRequiredViewAsType(source, R.id.version_size, "field 'version_size'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.newversion_bnt, "field 'newversion_bnt' and method 'clicks'");
    target.newversion_bnt = Utils.castView(view, R.id.newversion_bnt, "field 'newversion_bnt'", Button.class);
    view2131755255 = view;
    // The debouncing listener drops a click that arrives before the main thread has handled the
    // previous one, so a quick double tap reaches clicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    target.version_content = Utils.findRequiredViewAsType(source, R.id.version_content, "field 'version_content'", TextView.class);
    target.version_title = Utils.findRequiredViewAsType(source, R.id.version_title, "field 'version_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'clicks'");
    view2131755171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of dereferencing views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_name = null;
    target.title_right = null;
    target.version_img = null;
    target.version_size = null;
    target.newversion_bnt = null;
    target.version_content = null;
    target.version_title = null;

    view2131755255.setOnClickListener(null);
    view2131755255 = null;
    view2131755171.setOnClickListener(null);
    view2131755171 = null;

    this.target = null;
  }
}
