/*
 * Shows one product's detail page, with a picture banner, price and sales, store, specification
 * rows, an embedded web page of details, and optional comments. initData reads auto_status, sets
 * up the tabs and the WebView, then asks CommodityP for the product and its detail page, using the
 * comm_id intent extra. setInfos stores the product map in datas and fills every section; the
 * favourite, cart and attribute actions do nothing until datas is set. Results of favourite, cart
 * and buy requests come back through stop by flag, and dialog choices come back through callBack
 * by code. Closing goes through deleteView, which tears down the WebView before finish.
 */
package com.beldalia.purchases.ui.commodity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldalia.purchases.AppAppliction;
import com.beldalia.purchases.R;
import com.beldalia.purchases.adapter.CanShuAdapter;
import com.beldalia.purchases.base.SActivity;
import com.beldalia.purchases.bean.ShareItem;
import com.beldalia.purchases.constance.UpdataContent;
import com.beldalia.purchases.dialog.CommodityDialog;
import com.beldalia.purchases.dialog.ShareDialog;
import com.beldalia.purchases.ui.login.LoginActivity;
import com.beldalia.purchases.ui.main.MainUi;
import com.beldalia.purchases.ui.shop.NewSubmitOrderUi;
import com.beldalia.purchases.until.Units;
import com.prisavia.baselib.baselib.bean.ToastBean;
import com.prisavia.baselib.baselib.pre_img.PreviewActivity;
import com.prisavia.baselib.baselib.shareutil.ShareConfig;
import com.prisavia.baselib.baselib.shareutil.ShareManager;
import com.prisavia.baselib.baselib.shareutil.ShareUtil;
import com.prisavia.baselib.baselib.shareutil.share.ShareListener;
import com.prisavia.baselib.baselib.view.CircleView;
import com.prisavia.baselib.baselib.view.DetailVerticalView;
import com.prisavia.baselib.baselib.view.MyToast;
import com.prisavia.baselib.baselib.view.MyWebView;
import com.prisavia.baselib.baselib.view.NoScrollListView;
import com.yyydjk.library.BannerLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A ButterKnife-bound activity; the bound fields below exist only after SActivity has bound the
 * layout from getLayoutId.
 */
public class CommodityUi extends SActivity {

    /**
     * Toggle for the specification list: 0 means it is hidden and 1 means it is shown; the
     * commodity_canshu_click branch flips it.
     */
    int click = 0;
    @BindView(R.id.sv_container)
    com.prisavia.baselib.baselib.view.DetailVerticalView sv_container;
    @BindView(R.id.banner)
    BannerLayout banner;
    @BindView(R.id.shop_info_name)
    TextView shop_info_name;
    @BindView(R.id.shop_info_price)
    TextView shop_info_price;
    @BindView(R.id.shop_info_yunfei)
    TextView shop_info_yunfei;
    @BindView(R.id.shop_info_yuexiao)
    TextView shop_info_yuexiao;
    @BindView(R.id.shop_info_address)
    TextView shop_info_address;
    @BindView(R.id.shop_info_url)
    ImageView shop_info_url;
    @BindView(R.id.shop_info_names)
    TextView shop_info_names;

    @BindView(R.id.shop_info_clicks_tv)
    TextView shop_info_clicks_tv;

    @BindView(R.id.shop_info_canshu)
    TextView shop_info_canshu;
    @BindView(R.id.shop_info_canshus)
    RecyclerView shop_info_canshus;
    @BindView(R.id.shop_info_comment_bnt)
    LinearLayout shop_info_comment_bnt;
    @BindView(R.id.shop_info_scroll)
    TextView shop_info_scroll;
    @BindView(R.id.shop_info_count)
    CircleView shop_info_count;
    @BindView(R.id.shop_info_collects)
    ImageView shop_info_collects;
    @BindView(R.id.shop_info_bnt)
    TextView shop_info_bnt;
    @BindView(R.id.usershop_tab1_tv)
    TextView usershop_tab1_tv;
    @BindView(R.id.usershop_tab1_vw)
    View usershop_tab1_vw;
    @BindView(R.id.usershop_tab2_tv)
    TextView usershop_tab2_tv;
    @BindView(R.id.usershop_tab2_vw)
    View usershop_tab2_vw;
    @BindView(R.id.usershop_tab3_tv)
    TextView usershop_tab3_tv;
    @BindView(R.id.usershop_tab3_vw)
    View usershop_tab3_vw;
    @BindView(R.id.usershop_tab3)
    LinearLayout usershop_tab3;
    @BindView(R.id.shop_info_canshu_line)
    View shop_info_canshu_line;
    @BindView(R.id.shop_info_clicks)
    LinearLayout shop_info_clicks;


    @BindView(R.id.shop_info_scroll_line)
    View shop_info_scroll_line;
    @BindView(R.id.shop_info_scroll_lines)
    View shop_info_scroll_lines;
    @BindView(R.id.commodity_canshu_click)
    LinearLayout commodity_canshu_click;
    @BindView(R.id.commodity_canshu_click_img)
    ImageView commodity_canshu_click_img;

    @BindView(R.id.nlv_good_detial_web)
    MyWebView nlv_good_detial_web;
    @BindView(R.id.nlv_good_detial_imgs)
    NoScrollListView nlv_good_detial_imgs;
    @BindView(R.id.tv_talent_detail_open)
    TextView tv_talent_detail_open;
    @BindView(R.id.tv_talent_detail_lv)
    RecyclerView tv_talent_detail_lv;
    @BindView(R.id.commodity_root)
    LinearLayout commodity_root;


    /**
     * Presenter built in initData with this activity; each network request is sent through it with
     * comm_id.
     */
    CommodityP commodityP;
    /**
     * tvs and vw are parallel arrays in tab order 0 to 2, and setTitles relies on them having the
     * same length and order.
     */
    private TextView[] tvs;
    private View[] vw;
    /**
     * Product id from the "comm_id" intent extra, sent with every CommodityP request and with the
     * order intent in setPays.
     */
    private String comm_id;
    /**
     * Built only by the shop_info_bnt and shop_info_clicks branches; callBack codes 3 and 4
     * dismiss it, so they expect one of those taps to have happened first.
     */
    CommodityDialog dialog;
    private int type = 1;
    private int old = 1;

    private boolean istr = false;


    private CanShuAdapter mShuAdapter;
    /**
     * The whole product map from setInfos, and null until it arrives; toCollect, setISclicks,
     * toShare and the dialog branches check it before use.
     */
    Map<String, Object> datas;

    /**
     * num and sizeattr_id are stored by callBack code 3 and read later by setPays, once the
     * purchase request has answered with flag 3.
     */
    String num = "0";
    String sizeattr_id = "";


    private MyToast mToast;

    /**
     * Steps run in order: the tab arrays must exist before the scroll listener can call setTitles,
     * and initweb must run before setDeteil loads a page.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // Defaults to 3 when nothing is stored; only the value 5 shows the comments sections (see
        // setTabs).
        auto_status = abApplication.until.getInt("auto_status", 3);

        tvs = new TextView[]{usershop_tab1_tv, usershop_tab2_tv, usershop_tab3_tv};
        vw = new View[]{usershop_tab1_vw, usershop_tab2_vw, usershop_tab3_vw};

        setTabs();
            initweb();

        comm_id = getIntent().getStringExtra("comm_id");
        commodityP = new CommodityP(this);
        commodityP.getComminfo(comm_id);
        commodityP.getTextPic(comm_id);
        // getLayoutManager returns a fresh manager on each call, because one LayoutManager cannot
        // be attached to two RecyclerViews; this line and the tv_talent_detail_lv line each get
        // their own.
        shop_info_canshus.setLayoutManager(getLayoutManager());

        UpdataContent.instance().self = 1;





        tv_talent_detail_lv.setLayoutManager(getLayoutManager());


        mShuAdapter = new CanShuAdapter(CommodityUi.this);
        shop_info_canshus.setAdapter(mShuAdapter);
        // Keeps the tab highlight in step with manual scrolling, not only with tab taps.
        sv_container.setScrollChangeListener(new DetailVerticalView.ScrollChangeListener() {
            @Override
            public void scrollY(int y) {
            }

            @Override
            public void onScollStateChange(int type) {
                // State 2 highlights the second tab (index 1) and state 1 the first (index 0); any
                // other state leaves the highlight as it is, so the third tab is only highlighted
                // by tapping it.
                if (2 == type) {
                    setTitles(1);
                } else if (1 == type) {
                    setTitles(0);
                }
            }
        });

    }

    private int auto_status;
    /**
     * Only auto_status 5 shows tab 3, the comment anchor, its divider, the comment list and the
     * comment button; any other value, including the default 3, hides all five with GONE so they
     * take no space.
     */
    private void setTabs() {
        if (auto_status != 5){
            usershop_tab3.setVisibility(View.GONE);
            shop_info_scroll.setVisibility(View.GONE);
            tv_talent_detail_lv.setVisibility(View.GONE);
            shop_info_scroll_line.setVisibility(View.GONE);
            shop_info_comment_bnt.setVisibility(View.GONE);
        } else {
            usershop_tab3.setVisibility(View.VISIBLE);
            shop_info_scroll.setVisibility(View.VISIBLE);
            tv_talent_detail_lv.setVisibility(View.VISIBLE);
            shop_info_scroll_line.setVisibility(View.VISIBLE);
            shop_info_comment_bnt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returning null from shouldInterceptRequest lets the WebView fetch every resource itself, and
     * returning false from shouldOverrideUrlLoading keeps each followed link inside this WebView,
     * logging the URL first.
     */
    private void initweb() {
        nlv_good_detial_web.setWebViewClient( new WebViewClient() {

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return null;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("sda", url);
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
            }
        });

        nlv_good_detial_web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

        });

        // JavaScript and DOM storage are switched on for the detail page, and zoom and its
        // controls are off.
        WebSettings websettings = nlv_good_detial_web.getSettings();

        // 允许使用JavaScript脚本
        websettings.setJavaScriptEnabled(true);
        // 设置支持缩放
        websettings.setSupportZoom(false);
        nlv_good_detial_web.setScrollContainer(false);
        nlv_good_detial_web.setScrollbarFadingEnabled(false);
        nlv_good_detial_web.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // SINGLE_COLUMN with useWideViewPort false and overview mode true fits the page content to
        // the view's width.
        websettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        websettings.setCacheMode(WebSettings.LOAD_DEFAULT);//使用缓存

        websettings.setDomStorageEnabled(true); // 开启本地DOM存储
        websettings.setUseWideViewPort(false);
        websettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        websettings.setDisplayZoomControls(false);// 不显示缩放比例
        websettings.setBlockNetworkImage(false);// 是否显示网络图像
        websettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        // A web screen closed before paused the timers of every WebView; this page runs them again.
        nlv_good_detial_web.resumeTimers();

    }

    /**
     * Highlights one tab in white (its text and its underline) and greys the rest with a
     * transparent underline. For example, setTitles(1) whitens tab 2 only; an index outside 0 to 2
     * leaves every tab grey.
     */
    private void setTitles(int index) {
        for (int i = 0; i < vw.length; i++) {
            if (index == i) {
                tvs[i].setTextColor(getResources().getColor(android.R.color.white));
                vw[i].setBackgroundColor(getResources().getColor(android.R.color.white));

            } else {
                tvs[i].setTextColor(getResources().getColor(R.color.name_color));
                vw[i].setBackgroundColor(getResources().getColor(android.R.color.transparent));
            }

        }
    }


    /**
     * Builds a new vertical LinearLayoutManager on each call.
     */
    public RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_commoditys;
    }

    /**
     * One handler for every listed view id, dispatched by the id of the tapped view.
     */
    @OnClick({R.id.shop_info_scroll, R.id.title_back, R.id.shop_info_kefus, R.id.shop_info_collects, R.id.shop_info_cards, R.id.shop_info_bnt, R.id.tv_talent_detail_open, R.id.usershop_tab1, R.id.usershop_tab2, R.id.usershop_tab3, R.id.title_right_img, R.id.commodity_canshu_click, R.id.shop_info_clicks})
    void clicks(View v) {
        if (v.getId() == R.id.title_back) {
            deleteView();
        } else if (v.getId() == R.id.shop_info_kefus) {
            // Customer chat needs a login; otherwise LoginActivity opens with the extra type 5,
            // the same extra every login redirect in this class sends.
            if (abApplication.islogin()) {
                Units.toChat(CommodityUi.this);
            } else {
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("type", 5);
                startActivity(intent);
            }
        } else if (v.getId() == R.id.shop_info_collects) { //点击收藏
            toCollect();
        } else if (v.getId() == R.id.shop_info_cards) {//点击购物车图标

            // Sets the shared shops flag to 1 before opening MainUi.
            UpdataContent.instance().shops = 1;
            startActivity(new Intent(this, MainUi.class));

        } else if (v.getId() == R.id.shop_info_bnt) {

            // Opens the spec dialog only after the product has loaded and when goods.sold_out,
            // read as text, is anything but "N"; a missing key reads as "null" and so also opens
            // it.
            if (datas != null) {
                Map<String, Object> goods = (Map<String, Object>) datas.get("goods");
                if (!(goods.get("sold_out") + "").equals("N")) {
                    dialog = new CommodityDialog(this, datas, this);
                    dialog.builder().show();

                }

            }

        } else if (v.getId() == R.id.tv_talent_detail_open) {
        } else if (v.getId() == R.id.commodity_canshu_click) {//更多属性
            // Only the list visibility and click change; the same image resource is set in both
            // branches.
            if (click == 0) {
                click = 1;
                shop_info_canshus.setVisibility(View.VISIBLE);
                commodity_canshu_click_img.setImageResource(R.mipmap.appley);
            } else {
                click = 0;
                shop_info_canshus.setVisibility(View.GONE);
                commodity_canshu_click_img.setImageResource(R.mipmap.appley);
            }
        } else if (v.getId() == R.id.usershop_tab1) {
            // Tab 1 scrolls to the top and records part 1 on the container.
            sv_container.scrollToTop();
            type = 1;
            sv_container.partInView = 1;
            setTitles(0);
        } else if (v.getId() == R.id.usershop_tab2) {
            // Tab 2 scrolls to the top of the container's second child, so the container must hold
            // at least two children.
            sv_container.scrollTo(0, sv_container.getChildAt(1).getTop());
            type = 2;
            sv_container.partInView = 2;
            setTitles(1);

        } else if (v.getId() == R.id.usershop_tab3) {
            // Tab 3 sets type and partInView to 1, the same as tab 1, while scrolling to the
            // comments anchor and highlighting index 2.
            type = 1;
            sv_container.partInView = 1;
            sv_container.scrollTo(0, shop_info_scroll.getTop());
            setTitles(2);
        } else if (R.id.title_right_img == v.getId()) {
            // The share dialog's choice comes back through callBack code 5, which reads value1 as
            // a ShareItem.
            showShareDialog();
        } else if (v.getId() == R.id.shop_info_clicks) {
            // The attribute row opens the same dialog, but only when goods.is_shelf reads exactly
            // "1".
            if (datas != null) {
                Map<String, Object> goods = (Map<String, Object>) datas.get("goods");
                if ((goods.get("is_shelf") + "").equals("1")) {
                    dialog = new CommodityDialog(this, datas, this);
                    dialog.builder().show();
                }
            }
        }
    }


    /**
     * A favourite status of "0" sends an add-favourite request, and any other text, including
     * "null" for a missing key, sends a delete. Replies come back through stop as flag 2 or 6.
     */
    private void toCollect() {
        if (datas != null) {

            Map<String, Object> collect = (Map<String, Object>) datas.get("collect");
            if ((collect.get("status") + "").equals("0")) {
                commodityP.collectGoods(comm_id);
            } else {
                commodityP.deletecollectGoods(comm_id);
            }


        }
    }

    /**
     * Turns each of the four share outcomes into a toast: success uses the OK type, a missing app
     * and failure use ERREY, and cancel uses NOTI.
     */
    ShareListener shareListener = new ShareListener() {
        @Override
        public void shareSuccess() {
            showMess("分享成功", -1, MyToast.Types.OK, null);
        }

        @Override
        public void shareNotInstall() {
            showMess("你没有安装应用", -1, MyToast.Types.ERREY, null);
        }

        @Override
        public void shareFailure(Exception e) {
            showMess("分享失败", -1, MyToast.Types.ERREY, null);
        }

        @Override
        public void shareCancel() {
            showMess("分享取消", -1, MyToast.Types.NOTI, null);
        }
    };

    private void showShareDialog() {
        List<ShareItem> list = Units.getShareItemList();
        new ShareDialog(this, this).setShareMedia(list)
                .builder().show();
    }

    /**
     * Normalises every banner URL through Units.checkUlr into a new ArrayList, then opens
     * PreviewActivity at the tapped position with both values as extras.
     */
    private void preview(List<String> preview, int pos) {
        ArrayList<String> imgs = new ArrayList<>();
        for (String s : preview) {
            s = Units.checkUlr(s);
            imgs.add(s);
        }
        Intent in = new Intent(this, PreviewActivity.class);
        in.putExtra("DATAS_PHOTO_INDEX", pos);
        in.putExtra("DATAS_PHOTO_URLS", imgs);
        startActivity(in);
    }

    /**
     * Expects these keys in data: preview, goods, store, cart_count, collect, goods_data,
     * attribute_list and color_list; share is read later by toShare.
     */
    public void setInfos(Map<String, Object> data) {
        commodity_root.setVisibility(View.VISIBLE);
        // datas is assigned before the setters below run because setISclicks reads its lists from
        // datas, not from the argument.
        this.datas = data;
        List<String> preview = (List<String>) data.get("preview");
        Map<String, Object> goods = (Map<String, Object>) data.get("goods");
        Map<String, Object> store = (Map<String, Object>) data.get("store");

        // Concatenating with "" turns a missing cart_count into the text "null", which
        // setShopCounts counts as 0.
        String cartCount = data.get("cart_count") + "";

        Map<String, Object> collect = (Map<String, Object>) data.get("collect");
        List<Map<String, Object>> goodsdata = (List<Map<String, Object>>) data.get("goods_data");


        setBannerValues(preview);
        setGoodsInfo(goods);
        setGoodsData(goodsdata);
        setStoreValue(store);
        setCollects(collect);
        setShopCounts(cartCount + "");
        setISclicks();

    }

    /**
     * Only a status that reads "1" shows the filled heart; any other value, including a missing
     * one, shows the empty heart.
     */
    private void setCollects(Map<String, Object> collect) {
        setCollectBg((collect.get("status") + "").equals("1"));

    }

    /**
     * The adapter always gets the list, even when it is null; the expand row shows only for a
     * non-empty list.
     */
    private void setGoodsData(List<Map<String, Object>> goodsdata) {
        mShuAdapter.setList(goodsdata);
        mShuAdapter.notifyDataSetChanged();

        if (goodsdata != null && goodsdata.size() > 0) {
            commodity_canshu_click.setVisibility(View.VISIBLE);
        } else {
            commodity_canshu_click.setVisibility(View.GONE);
        }
    }

    /**
     * The store logo loads as a square of dimen_80px on each side, using default_img4 as the
     * fallback image.
     */
    private void setStoreValue(Map<String, Object> store) {
        int d = (int) getResources().getDimension(R.dimen.dimen_80px);
        Units.loadImage(CommodityUi.this, store.get("logo") + "", d, d, shop_info_url, R.mipmap.default_img4);
        shop_info_names.setText(store.get("company") + "");
    }

    /**
     * An is_shelf of "0" shows the off-shelf label on an attr_color background; any other value,
     * including a missing one, shows the add-to-cart label on its image background.
     */
    private void setGoodsInfo(Map<String, Object> goods) {

        if ((goods.get("is_shelf") + "").equals("0")) {
            shop_info_bnt.setText("已下架");
            shop_info_bnt.setBackgroundColor(getResources().getColor(R.color.attr_color));
        } else {
            shop_info_bnt.setText("加入购物车");
            shop_info_bnt.setBackgroundResource(R.mipmap.shop_info_bnt);
        }

        shop_info_name.setText(goods.get("title") + "");
        // The price is shown after a yen sign; a missing price shows as "￥null".
        shop_info_price.setText("￥" + goods.get("price"));
        String sale = goods.get("sales") + "";
        // Missing sales read as "null" and display as 0kg; for example sales 12 displays as
        // 月销12kg.
        if (TextUtils.isEmpty(sale) || sale.equals("null")) {
            shop_info_yuexiao.setText("月销" + "0kg");
        } else {
            shop_info_yuexiao.setText("月销" + sale + "kg");
        }

        String add = goods.get("place") + "";

        shop_info_address.setText("" + add);
    }


    private void setBannerValues(List<String> preview) {
        List<Map<String, Object>> st = new ArrayList<>();
        if (preview != null) {
            for (String s : preview) {
                Map<String, Object> da = new HashMap<>();
                da.put("ad_img", s);
                st.add(da);
            }
        }

        // The banner is shown only for a non-empty preview list; otherwise it is set to GONE.
        if (preview != null && preview.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            banner.setImageLoader(new BannerLayout.ImageLoader() {
                @Override
                public void displayImage(Context context, String path, ImageView imageView) {
                    // Each banner image loads as a dimen_479px square.
                    int sw = (int) getResources().getDimension(R.dimen.dimen_479px);
                    Units.loadImage(CommodityUi.this, path, sw, sw, imageView, R.mipmap.default_img4);
                }
            });

            banner.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The preview list captured here is used by the click, so a tap opens the
                    // full-screen viewer at the same index.
                    preview(preview, position);
                }
            });

            // A single picture does not auto-play; two or more cycle automatically.
            if (preview.size() == 1) {
                banner.setAutoPlay(false);
            } else {
                banner.setAutoPlay(true);
            }

            banner.setViewUrls(preview);


        } else {
            banner.setVisibility(View.GONE);
        }
    }

    /**
     * attribute_list wins over color_list: when attribute values exist, color_list is ignored. A
     * list with entries but no name gets the fallback label; for example, two attribute values
     * with a null name show 属性.
     */
    private void setISclicks() {
        if (datas != null) {
            Map<String, Object> attributes = (Map<String, Object>) datas.get("attribute_list");
            Map<String, Object> colors = (Map<String, Object>) datas.get("color_list");
            // Both attribute_list and color_list must be present as maps; only their "value" lists
            // may be null.
            List<Map<String, Object>> attributeValues = (List<Map<String, Object>>) attributes.get("value");
            List<Map<String, Object>> colorValues = (List<Map<String, Object>>) colors.get("value");
            String names = "";
            if (attributeValues != null && attributeValues.size() > 0) {
                shop_info_clicks.setVisibility(View.VISIBLE);
                shop_info_canshu_line.setVisibility(View.VISIBLE);
                names = attributes.get("name") + "";
                if (TextUtils.isEmpty(names) || names.equals("null")) {
                    names = "属性";
                }
            } else if (colorValues != null && colorValues.size() > 0) {
                shop_info_clicks.setVisibility(View.VISIBLE);
                shop_info_canshu_line.setVisibility(View.VISIBLE);
                names = colors.get("name") + "";
                if (TextUtils.isEmpty(names) || names.equals("null")) {
                    names = "颜色";
                }
            }
            // When neither list has entries, names stays empty and this hides the row and its
            // line; otherwise it re-shows them and sets the label.
            if (TextUtils.isEmpty(names) || names.equals("null")) {
                shop_info_clicks.setVisibility(View.GONE);
                shop_info_canshu_line.setVisibility(View.GONE);
            } else {
                shop_info_clicks.setVisibility(View.VISIBLE);
                shop_info_canshu_line.setVisibility(View.VISIBLE);
                shop_info_clicks_tv.setText("" + names);
            }


        }
    }

    /**
     * Updates the collect map inside datas so the next toCollect tap picks the opposite request.
     * For example, after flag 2 the status becomes "1", so the next tap deletes.
     */
    private void setCollect(String status, String id, boolean isCollected) {
        Map<String, Object> collect = (Map<String, Object>) datas.get("collect");
        collect.put("status", "" + status);
        collect.put("collect_id", "" + id);
        datas.put("collect", collect);
        setCollectBg(isCollected);
    }

    @Override
    public void stop(ToastBean bean) {
        if (bean.getFlag() == 2) { //收藏商品
            setCollect("1", "" + bean.getObj(), true);
        } else if (bean.getFlag() == 4) {//增加购物车
            // The returned object is turned into text and parsed by setShopCounts, so a
            // non-numeric reply hides the badge.
            setShopCounts(bean.getObj() + "");
            UpdataContent.instance().shops = 1;
            UpdataContent.instance().shop = 1;
        } else if (bean.getFlag() == 3) {//直接购买
            setPays(bean.getObj());
        } else if (bean.getFlag() == 6) {
            setCollect("0", "", false);
        }
    }

    /**
     * Builds the order from comm_id plus the num and sizeattr_id saved by callBack, then finishes
     * this page; without a login it opens LoginActivity instead.
     */
    public void setPays(Object obj) {
        if (AppAppliction.applictions.islogin()) {
            Intent in = NewSubmitOrderUi.cbulidIntent(comm_id, "" + num, sizeattr_id, this, 1, 1);
            UpdataContent.instance().shops = 1;
            startActivity(in);
            finish();
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("type", 5);
            startActivity(intent);
        }

    }

    private void setShopCounts(String s) {
        // The cart count comes from String concatenation. A missing value gives the text "null",
        // which counts as 0; a decimal like "3.0" counts as its whole part.
        int count = s.matches("[0-9]+(\\.[0-9]*)?") ? (int) Double.parseDouble(s) : 0;
        // Any count above 0 shows the badge; zero or unparsable text makes it INVISIBLE, which
        // keeps its layout space. Digits too large for an int clamp to Integer.MAX_VALUE when the
        // double is cast.
        if (count > 0) {
            shop_info_count.setVisibility(View.VISIBLE);
            shop_info_count.setText("" + count);
        } else {
            shop_info_count.setVisibility(View.INVISIBLE);
            shop_info_count.setText("0");
        }
    }

    /**
     * true shows the filled favourite icon and false the empty one.
     */
    private void setCollectBg(boolean isTrue) {
        if (isTrue) {
            shop_info_collects.setImageResource(R.mipmap.loves);
        } else {
            shop_info_collects.setImageResource(R.mipmap.no_loves);
        }
    }

    /**
     * 这是点击事件的回调
     *
     * @param code   3 为立即购买，4 为加入购物车，5 为分享
     * @param stat
     * @param value1 传递数据或要做判断的值
     * @param value2
     */
    @Override
    public void callBack(long code, long stat, Object value1, Object value2) {
        // For codes 3 and 4, value1 is sent as the size or attribute id and value2 as the
        // quantity, both as text. Code 3 stores them before the login check so setPays can use
        // them after the reply.
        if (code == 3) {//立即购买
            dialog.dismiss();
            num = value2 + "";
            sizeattr_id = value1 + "";
            if (AppAppliction.applictions.islogin()) {
                commodityP.commpelePay(comm_id, value2 + "", value1 + "");
            } else {
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("type", 5);
                startActivity(intent);
            }


        } else if (code == 4) {//加入购物车
            // Code 4 keeps stat as text in stats, then sends the add-to-cart request when logged
            // in; the reply arrives as flag 4.
            stats = stat + "";
            dialog.dismiss();
            if (AppAppliction.applictions.islogin()) {
                commodityP.toShopp(comm_id, value2 + "", value1 + "");
            } else {
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("type", 5);
                startActivity(intent);
            }

        } else if (code == 5) { //分享
            // Code 5 hands the chosen share target to toShare.
            toShare((ShareItem) value1);
        }

    }

    private String stats;

    /**
     * ShareManager is initialised again on each share, before the share map is read.
     */
    private void toShare(ShareItem shareItem) {
        if (datas != null) {
            ShareConfig config =
                    ShareConfig.instance().wxId("WX_APP_ID_PLACEHOLDER");
            ShareManager.init(config);

            // The share map supplies title, goods_name, url and thumb_img; any missing key becomes
            // the text "null".
            Map<String, Object> share = (Map<String, Object>) datas.get("share");

            String title = share.get("title") + "";
            String summary = share.get("goods_name") + "";
            String targetUrl = share.get("url") + "";
            String thumb = share.get("thumb_img") + "";
            thumb = Units.checkUlr(thumb);

            // Each media_type maps to a different shareMedia code: 1 to 3, 2 to 4, 3 to 5, 4 to 1
            // and 5 to 2. Any other value shares nothing.
            switch (shareItem.media_type) {
                case 1://微信好友
                    ShareUtil.shareMedia(this, 3, title, summary, targetUrl, thumb, shareListener);

                    break;
                case 2:
                    ShareUtil.shareMedia(this, 4, title, summary, targetUrl, thumb, shareListener);
                    break;
                case 3://qq好友
                    ShareUtil.shareMedia(this, 5, title, summary, targetUrl, thumb, shareListener);
                    break;
                case 4://微信朋友圈
                    ShareUtil.shareMedia(this, 1, title, summary, targetUrl, thumb, shareListener);

                    break;
                case 5://Q Q空间
                    ShareUtil.shareMedia(this, 2, title, summary, targetUrl, thumb, shareListener);

                    break;
            }

        } else {
            // Tapping share before the product has loaded only shows a notice.
            showMess("没有数据哦!", -1, MyToast.Types.NOTI, null);
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a back press triggers teardown, so a held key does not
        // repeat it. The method returns false for every key.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            // 这是在按返回键
            deleteView();
        }
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.ECLAIR_MR1)
    private void deleteView() {
        if (nlv_good_detial_web != null) {
            nlv_good_detial_web.removeAllViews();
            nlv_good_detial_web.clearHistory();
            nlv_good_detial_web.clearCache(true);
            nlv_good_detial_web.freeMemory();
            // pauseTimers acts on every WebView in the process, not just this one. Any other
            // WebView that is still open stops running JavaScript timers until a web screen opens
            // again and calls resumeTimers.
            nlv_good_detial_web.pauseTimers();
            nlv_good_detial_web = null;
        }
        finish();
    }


    /**
     * Normalises the detail address with Units.checkUlr and loads it into the WebView configured
     * by initweb.
     */
    public void setDeteil(Object data) {
        String url = Units.checkUlr(data + "");
        nlv_good_detial_web.loadUrl(url + "");
    }
}
