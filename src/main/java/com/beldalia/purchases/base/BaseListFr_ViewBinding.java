/*
 * Looks up the six views a BaseListFr needs by id in the fragment's view and writes them into its
 * public fields; unbind nulls the same fields. Every lookup is required. A layout that lacks one
 * of the ids, or holds a view of another type there, fails at bind time with an exception naming
 * the field.
 */
package com.beldalia.purchases.base;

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

/**
 * Binds the list views of a BaseListFr fragment; unbind clears them so the target stops
 * holding views after teardown.
 */
public class BaseListFr_ViewBinding<T extends BaseListFr> implements Unbinder {
  protected T target;

  @UiThread
  public BaseListFr_ViewBinding(T target, View source) {
    this.target = target;

    target.status_view = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'status_view'", MultipleStatusView.class);
    target.list_recycler = Utils.findRequiredViewAsType(source, R.id.list_recycler, "field 'list_recycler'", XRecyclerView.class);
    target.empt_tv = Utils.findRequiredViewAsType(source, R.id.empt_tv, "field 'empt_tv'", TextView.class);
    target.empt_img = Utils.findRequiredViewAsType(source, R.id.empt_img, "field 'empt_img'", ImageView.class);
    target.empt_bnt = Utils.findRequiredViewAsType(source, R.id.empt_bnt, "field 'empt_bnt'", Button.class);
    target.empt_view = Utils.findRequiredViewAsType(source, R.id.empt_view, "field 'empt_view'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, so unbind must run once per bind. SFragment calls it from
    // onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.status_view = null;
    target.list_recycler = null;
    target.empt_tv = null;
    target.empt_img = null;
    target.empt_bnt = null;
    target.empt_view = null;

    // Clearing target is what lets a repeated unbind be detected.
    this.target = null;
  }
}
