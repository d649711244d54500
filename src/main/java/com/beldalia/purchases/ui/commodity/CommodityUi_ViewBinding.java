/*
 * Connects a CommodityUi screen to the views inside a given root view, and routes their taps to
 * one handler. The constructor looks up each view by its resource id in the root, stores most of
 * them in fields on the target, and attaches a debouncing click listener to thirteen of them, each
 * of which calls target.clicks with the tapped view. Those thirteen views are also kept in private
 * fields here, so that unbind can later detach their listeners. unbind reverses this work, and the
 * binding must not be used after it runs.
 */
package com.beldalia.purchases.ui.commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.purchases.R;
import com.prisavia.baselib.baselib.view.CircleView;
import com.prisavia.baselib.baselib.view.DetailVerticalView;
import com.prisavia.baselib.baselib.view.MyWebView;
import com.prisavia.baselib.baselib.view.NoScrollListView;
import com.yyydjk.library.BannerLayout;

/**
 * T is bounded by CommodityUi, so this binding can also serve a subclass of that screen: the field
 * writes and the clicks call need only CommodityUi's members.
 */
public class CommodityUi_ViewBinding<T extends CommodityUi> implements Unbinder {
  /**
   * Holds the bound screen until unbind sets it to null; a null value here is what marks this
   * binding as already cleared.
   */
  protected T target;

  /**
   * Each private View field stores a view that has a click listener, whether or not the target
   * also keeps a field for it, because unbind needs the view itself to remove the listener.
   */
  private View usershopTab3View;

  private View shopInfoCollectsView;

  private View commodityCanshuClickView;

  private View tvTalentDetailOpenView;

  private View shopInfoClicksView;

  private View shopInfoBntView;

  private View titleRightImgView;

  /**
   * The tab1, tab2, title back, title right image, usershop, kefus and cards views are tapped but
   * have no field on the target; these private fields are the only references kept to them.
   */
  private View usershopTab1View;

  private View usershopTab2View;

  private View commodityUsershopView;

  private View titleBackView;

  private View shopInfoKefusView;

  private View shopInfoCardsView;

  /**
   * Must run on the main thread. Lookups run in the order written, so the first id that is missing
   * or has the wrong type stops binding with an exception, and every field after it stays unset.
   */
  @UiThread
  public CommodityUi_ViewBinding(final T target, View source) {
    this.target = target;

    // One scratch variable is reused for each view that needs both a lookup and a listener; it is
    // reassigned before each use, so no value carries over from one view to the next.
    View view;
    // findRequiredView throws if source contains no view with this id; the quoted text is only the
    // description used in that error.
    target.shop_info_scroll_lines = Utils.findRequiredView(source, R.id.shop_info_scroll_lines, "field 'shop_info_scroll_lines'");
    // findRequiredViewAsType also checks that the view is a LinearLayout, so a layout that changes
    // this element's type fails here at bind time instead of later.
    target.shop_info_comment_bnt = Utils.findRequiredViewAsType(source, R.id.shop_info_comment_bnt, "field 'shop_info_comment_bnt'", LinearLayout.class);
    target.shop_info_scroll_line = Utils.findRequiredView(source, R.id.shop_info_scroll_line, "field 'shop_info_scroll_line'");
    // Here the description names both the field and the clicks method, so a missing view reports
    // both uses in its error.
    view = Utils.findRequiredView(source, R.id.usershop_tab3, "field 'usershop_tab3' and method 'clicks'");
    // castView checks the type of a view that is already found, so the same View object can serve
    // both as the typed field and as the listener host.
    target.usershop_tab3 = Utils.castView(view, R.id.usershop_tab3, "field 'usershop_tab3'", LinearLayout.class);
    // The reference is kept so that unbind can call setOnClickListener(null) on this exact view.
    usershopTab3View = view;
    // The debouncing listener drops a repeated tap that arrives too soon after the last accepted
    // one, and only then calls doClick. This keeps a quick double tap from running clicks twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All thirteen listeners call the same method, so clicks has to tell the source apart by
        // p0's id. The listener captures the constructor's final parameter rather than
        // this.target, so it keeps working after unbind; it just can no longer be reached once it
        // is detached.
        target.clicks(p0);
      }
    });
    target.commodity_root = Utils.findRequiredViewAsType(source, R.id.commodity_root, "field 'commodity_root'", LinearLayout.class);
    target.usershop_tab1_tv = Utils.findRequiredViewAsType(source, R.id.usershop_tab1_tv, "field 'usershop_tab1_tv'", TextView.class);
    target.usershop_tab2_tv = Utils.findRequiredViewAsType(source, R.id.usershop_tab2_tv, "field 'usershop_tab2_tv'", TextView.class);
    target.usershop_tab3_tv = Utils.findRequiredViewAsType(source, R.id.usershop_tab3_tv, "field 'usershop_tab3_tv'", TextView.class);
    target.usershop_tab1_vw = Utils.findRequiredView(source, R.id.usershop_tab1_vw, "field 'usershop_tab1_vw'");
    target.usershop_tab2_vw = Utils.findRequiredView(source, R.id.usershop_tab2_vw, "field 'usershop_tab2_vw'");
    target.usershop_tab3_vw = Utils.findRequiredView(source, R.id.usershop_tab3_vw, "field 'usershop_tab3_vw'");
    target.shop_info_scroll = Utils.findRequiredViewAsType(source, R.id.shop_info_scroll, "field 'shop_info_scroll'", TextView.class);
    target.shop_info_count = Utils.findRequiredViewAsType(source, R.id.shop_info_count, "field 'shop_info_count'", CircleView.class);
    view = Utils.findRequiredView(source, R.id.shop_info_collects, "field 'shop_info_collects' and method 'clicks'");
    target.shop_info_collects = Utils.castView(view, R.id.shop_info_collects, "field 'shop_info_collects'", ImageView.class);
    shopInfoCollectsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.shop_info_name = Utils.findRequiredViewAsType(source, R.id.shop_info_name, "field 'shop_info_name'", TextView.class);
    target.shop_info_price = Utils.findRequiredViewAsType(source, R.id.shop_info_price, "field 'shop_info_price'", TextView.class);
    target.shop_info_yunfei = Utils.findRequiredViewAsType(source, R.id.shop_info_yunfei, "field 'shop_info_yunfei'", TextView.class);
    target.shop_info_yuexiao = Utils.findRequiredViewAsType(source, R.id.shop_info_yuexiao, "field 'shop_info_yuexiao'", TextView.class);
    target.shop_info_address = Utils.findRequiredViewAsType(source, R.id.shop_info_address, "field 'shop_info_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commodity_canshu_click, "field 'commodity_canshu_click' and method 'clicks'");
    target.commodity_canshu_click = Utils.castView(view, R.id.commodity_canshu_click, "field 'commodity_canshu_click'", LinearLayout.class);
    commodityCanshuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.shop_info_url = Utils.findRequiredViewAsType(source, R.id.shop_info_url, "field 'shop_info_url'", ImageView.class);
    target.shop_info_names = Utils.findRequiredViewAsType(source, R.id.shop_info_names, "field 'shop_info_names'", TextView.class);
    target.tv_talent_detail_lv = Utils.findRequiredViewAsType(source, R.id.tv_talent_detail_lv, "field 'tv_talent_detail_lv'", RecyclerView.class);
    target.nlv_good_detial_imgs = Utils.findRequiredViewAsType(source, R.id.nlv_good_detial_imgs, "field 'nlv_good_detial_imgs'", NoScrollListView.class);
    view = Utils.findRequiredView(source, R.id.tv_talent_detail_open, "field 'tv_talent_detail_open' and method 'clicks'");
    target.tv_talent_detail_open = Utils.castView(view, R.id.tv_talent_detail_open, "field 'tv_talent_detail_open'", TextView.class);
    tvTalentDetailOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.shop_info_canshu = Utils.findRequiredViewAsType(source, R.id.shop_info_canshu, "field 'shop_info_canshu'", TextView.class);
    target.shop_info_canshus = Utils.findRequiredViewAsType(source, R.id.shop_info_canshus, "field 'shop_info_canshus'", RecyclerView.class);
    target.commodity_canshu_click_img = Utils.findRequiredViewAsType(source, R.id.commodity_canshu_click_img, "field 'commodity_canshu_click_img'", ImageView.class);
    target.sv_container = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'sv_container'", DetailVerticalView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerLayout.class);
    view = Utils.findRequiredView(source, R.id.shop_info_clicks, "field 'shop_info_clicks' and method 'clicks'");
    target.shop_info_clicks = Utils.castView(view, R.id.shop_info_clicks, "field 'shop_info_clicks'", LinearLayout.class);
    shopInfoClicksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.shop_info_clicks_tv = Utils.findRequiredViewAsType(source, R.id.shop_info_clicks_tv, "field 'shop_info_clicks_tv'", TextView.class);
    target.nlv_good_detial_web = Utils.findRequiredViewAsType(source, R.id.nlv_good_detial_web, "field 'nlv_good_detial_web'", MyWebView.class);
    view = Utils.findRequiredView(source, R.id.shop_info_bnt, "field 'shop_info_bnt' and method 'clicks'");
    target.shop_info_bnt = Utils.castView(view, R.id.shop_info_bnt, "field 'shop_info_bnt'", TextView.class);
    shopInfoBntView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.shop_info_canshu_line = Utils.findRequiredView(source, R.id.shop_info_canshu_line, "field 'shop_info_canshu_line'");
    // With the text "method 'clicks'" only, this view is never stored on the target; it is bound
    // just for its tap handler.
    view = Utils.findRequiredView(source, R.id.title_right_img, "method 'clicks'");
    titleRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.usershop_tab1, "method 'clicks'");
    usershopTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.usershop_tab2, "method 'clicks'");
    usershopTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commodity_usershop, "method 'clicks'");
    commodityUsershopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "method 'clicks'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_info_kefus, "method 'clicks'");
    shopInfoKefusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_info_cards, "method 'clicks'");
    shopInfoCardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // The field is read into a local once, so the null check and the field clearing that follows
    // both work on the same object.
    T target = this.target;
    // A second call finds target null and throws instead of failing silently, which shows that the
    // binding's lifecycle code runs twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The view fields on the target are set to null so the screen no longer holds the view
    // hierarchy after unbind. Any later use of these fields by CommodityUi will find null.
    target.shop_info_scroll_lines = null;
    target.shop_info_comment_bnt = null;
    target.shop_info_scroll_line = null;
    target.usershop_tab3 = null;
    target.commodity_root = null;
    target.usershop_tab1_tv = null;
    target.usershop_tab2_tv = null;
    target.usershop_tab3_tv = null;
    target.usershop_tab1_vw = null;
    target.usershop_tab2_vw = null;
    target.usershop_tab3_vw = null;
    target.shop_info_scroll = null;
    target.shop_info_count = null;
    target.shop_info_collects = null;
    target.shop_info_name = null;
    target.shop_info_price = null;
    target.shop_info_yunfei = null;
    target.shop_info_yuexiao = null;
    target.shop_info_address = null;
    target.commodity_canshu_click = null;
    target.shop_info_url = null;
    target.shop_info_names = null;
    target.tv_talent_detail_lv = null;
    target.nlv_good_detial_imgs = null;
    target.tv_talent_detail_open = null;
    target.shop_info_canshu = null;
    target.shop_info_canshus = null;
    target.commodity_canshu_click_img = null;
    target.sv_container = null;
    target.banner = null;
    target.shop_info_clicks = null;
    target.shop_info_clicks_tv = null;
    target.nlv_good_detial_web = null;
    target.shop_info_bnt = null;
    target.shop_info_canshu_line = null;

    // Each listener holds the target, so removing it from its view breaks the link from the view
    // hierarchy back to the screen. The fields are then cleared so this binding drops the views as
    // well.
    usershopTab3View.setOnClickListener(null);
    usershopTab3View = null;
    shopInfoCollectsView.setOnClickListener(null);
    shopInfoCollectsView = null;
    commodityCanshuClickView.setOnClickListener(null);
    commodityCanshuClickView = null;
    tvTalentDetailOpenView.setOnClickListener(null);
    tvTalentDetailOpenView = null;
    shopInfoClicksView.setOnClickListener(null);
    shopInfoClicksView = null;
    shopInfoBntView.setOnClickListener(null);
    shopInfoBntView = null;
    titleRightImgView.setOnClickListener(null);
    titleRightImgView = null;
    usershopTab1View.setOnClickListener(null);
    usershopTab1View = null;
    usershopTab2View.setOnClickListener(null);
    usershopTab2View = null;
    commodityUsershopView.setOnClickListener(null);
    commodityUsershopView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    shopInfoKefusView.setOnClickListener(null);
    shopInfoKefusView = null;
    shopInfoCardsView.setOnClickListener(null);
    shopInfoCardsView = null;

    // Cleared last, after all other cleanup has worked, so a failure partway through leaves target
    // set and the already-cleared check does not fire on a retry.
    this.target = null;
  }
}
