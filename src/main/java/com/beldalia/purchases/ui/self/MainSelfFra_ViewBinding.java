/*
 * Attaches MainSelfFra's view fields to the inflated layout and detaches them again. The
 * constructor looks up each required view by id and casts it to the field's type, throwing if a
 * view is missing or of the wrong type. unbind sets every field and the target back to null. That
 * is why MainSelfFra checks list_recycler and status_view for null before using them.
 */
package com.beldalia.purchases.ui.self;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldalia.purchases.R;
import com.prisavia.baselib.baselib.statusview.MultipleStatusView;
import com.prisavia.baselib.baselib.xrecyclerview.XRecyclerView;

public class MainSelfFra_ViewBinding<T extends MainSelfFra> implements Unbinder {
  protected T target;

  @UiThread
  public MainSelfFra_ViewBinding(T target, View source) {
    this.target = target;

    // Fields are assigned directly, which is why the bound fields in MainSelfFra are
    // package-private or public rather than private.
    target.title_back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'title_back'", ImageView.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
    target.status_view = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'status_view'", MultipleStatusView.class);
    target.list_recycler = Utils.findRequiredViewAsType(source, R.id.list_recycler, "field 'list_recycler'", XRecyclerView.class);
    target.empt_view = Utils.findRequiredViewAsType(source, R.id.empt_view, "field 'empt_view'", LinearLayout.class);
    target.empt_tv = Utils.findRequiredViewAsType(source, R.id.empt_tv, "field 'empt_tv'", TextView.class);
    target.empt_img = Utils.findRequiredViewAsType(source, R.id.empt_img, "field 'empt_img'", ImageView.class);
    target.empt_bnt = Utils.findRequiredViewAsType(source, R.id.empt_bnt, "field 'empt_bnt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails with an exception instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_back = null;
    target.title_name = null;
    target.title_right = null;
    target.status_view = null;
    target.list_recycler = null;
    target.empt_view = null;
    target.empt_tv = null;
    target.empt_img = null;
    target.empt_bnt = null;

    // Dropping the target reference keeps the fragment from being held by this object after
    // unbinding.
    this.target = null;
  }
}
