/*
 * Connects MainUi's annotated fields and click method to the views in its layout, and disconnects
 * them again. The constructor looks up each required view, assigns it to the target's field and,
 * for the four tab images, sets a debouncing listener that forwards to clicks(). The tab views are
 * also kept here so unbind can remove those listeners. unbind may be called only once.
 */
package com.beldalia.purchases.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.purchases.R;
import com.prisavia.baselib.baselib.view.CircleView;
import com.prisavia.baselib.baselib.view.IndexViewPager;

public class MainUi_ViewBinding<T extends MainUi> implements Unbinder {
  protected T target;

  /**
   * Each of the four view fields holds one tab image so its click listener can be removed in
   * unbind.
   */
  private View view2131755231;

  private View view2131755232;

  private View view2131755233;

  private View view2131755235;

  @UiThread
  public MainUi_ViewBinding(final T target, View source) {
    this.target = target;

    target.main_pager = Utils.findRequiredViewAsType(source, R.id.main_pager, "field 'main_pager'", IndexViewPager.class);
    // A single lookup serves both the field and the click binding; the message names both so a
    // missing view is reported against each use.
    View view = Utils.findRequiredView(source, R.id.main_tab1_img, "field 'main_tab1_img' and method 'clicks'");
    target.main_tab1_img = Utils.castView(view, R.id.main_tab1_img, "field 'main_tab1_img'", ImageView.class);
    view2131755231 = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding the view to
    // MainUi.clicks, which picks the tab by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab2_img, "field 'main_tab2_img' and method 'clicks'");
    target.main_tab2_img = Utils.castView(view, R.id.main_tab2_img, "field 'main_tab2_img'", ImageView.class);
    view2131755232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab3_img, "field 'main_tab3_img' and method 'clicks'");
    target.main_tab3_img = Utils.castView(view, R.id.main_tab3_img, "field 'main_tab3_img'", ImageView.class);
    view2131755233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab4_img, "field 'main_tab4_img' and method 'clicks'");
    target.main_tab4_img = Utils.castView(view, R.id.main_tab4_img, "field 'main_tab4_img'", ImageView.class);
    view2131755235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    // The badge is only assigned, not given a listener, so unbind needs no stored reference for
    // it.
    target.main_tab_count = Utils.findRequiredViewAsType(source, R.id.main_tab_count, "field 'main_tab_count'", CircleView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.main_pager = null;
    target.main_tab1_img = null;
    target.main_tab2_img = null;
    target.main_tab3_img = null;
    target.main_tab4_img = null;
    target.main_tab_count = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the old target.
    view2131755231.setOnClickListener(null);
    view2131755231 = null;
    view2131755232.setOnClickListener(null);
    view2131755232 = null;
    view2131755233.setOnClickListener(null);
    view2131755233 = null;
    view2131755235.setOnClickListener(null);
    view2131755235 = null;

    this.target = null;
  }
}
