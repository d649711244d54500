/*
 * Product list screen that filters by category and origin and sorts by sales or price, loading
 * pages through MainSortP. Tab taps set order and status, recolor the tab row through
 * setTabCorImg, and then either reload from page 1 or open a multi-select popup of options
 * supplied earlier through setTabs. The popup edits a copy of the current selection. Confirming
 * it, or closing it without confirming, routes through callBack with code 2, which stores the
 * selection for that popup type and reloads from page 1. Tapping an item opens the product detail
 * screen.
 */
package com.beldalia.purchases.ui.sort;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldalia.purchases.AppAppliction;
import com.beldalia.purchases.R;
import com.beldalia.purchases.base.BaseListFr;
import com.beldalia.purchases.base.SActivity;
import com.beldalia.purchases.ui.commodity.CommodityUi;
import com.beldalia.purchases.ui.login.LoginActivity;
import com.beldalia.purchases.ui.main.MainUi;
import com.beldalia.purchases.ui.mess.MessUi;
import com.beldalia.purchases.ui.searcher.SearcherMainUi;
import com.beldalia.purchases.until.Units;
import com.prisavia.baselib.baselib.base.ViHolder;
import com.prisavia.baselib.baselib.baseuntil.BaseUnits;
import com.prisavia.baselib.baselib.baseuntil.CallBackListener;
import com.prisavia.baselib.baselib.view.CircleView;
import com.prisavia.baselib.baselib.view.MyToast;
import com.prisavia.baselib.baselib.view.PopWindoUntil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class MainSortFra extends BaseListFr {

    @BindView(R.id.fr_main_right)
    ImageView fr_main_right;

    @BindView(R.id.fr_main_ed)
    EditText fr_main_ed;


    @BindView(R.id.sorts_tab1_tv)
    TextView sorts_tab1_tv;

    @BindView(R.id.sorts_tab1_img)
    ImageView sorts_tab1_img;

    @BindView(R.id.sorts_tab3_tv)
    TextView sorts_tab3_tv;

    @BindView(R.id.sorts_tab3_img)
    ImageView sorts_tab3_img;

    @BindView(R.id.sorts_tab2_tv)
    TextView sorts_tab2_tv;

    @BindView(R.id.sorts_tab2_img)
    ImageView sorts_tab2_img;

    @BindView(R.id.sorts_tab5_tv)
    TextView sorts_tab5_tv;

    @BindView(R.id.sorts_tab5_img_up)
    ImageView sorts_tab5_img_up;

    @BindView(R.id.sorts_tab5_img_down)
    ImageView sorts_tab5_img_down;

    @BindView(R.id.sorts_tab4_tv)
    TextView sorts_tab4_tv;

    @BindView(R.id.sorts_tab4_img)
    ImageView sorts_tab4_img;

    @BindView(R.id.sorts_linears)
    View sorts_linears;


    @BindView(R.id.sorts_tab)
    View sorts_tab;

    @BindView(R.id.myself_mess_stat)
    CircleView myself_mess_stat;

    /**
     * Working selection of the open popup; the confirm button hands it to callBack as the new
     * filter.
     */
    ArrayList<HashMap<String, Object>> chosen;
    /**
     * tvs holds the five tab labels in tab order and imgs their icons. imgs[4] and imgs[5] are the
     * up and down arrows of the price tab, so imgs has one entry more than tvs.
     */
    private TextView[] tvs;
    private ImageView[] imgs;

    private List<Map<String, Object>> pop_list;
    private MainSortP mSortP;

    private List<Map<String, Object>> brand_list;
    private List<Map<String, Object>> category_list;
    private List<Map<String, Object>> addr_list;
    private String order = "sale";                //排序 综合:sale  价格 price
    private String status = "desc";                  //顺序 : asc  逆序:desc
    public MainSortFra() {
        mSortP = new MainSortP(this, this);
    }

    public MainSortFra(MainUi baseUi) {
        super(baseUi);
        this.baseUi = baseUi;
        mSortP = new MainSortP(this, this);
    }


    /**
     * onAttach replaces the presenter made by the constructor and requires the activity to be a
     * MainUi, otherwise the cast throws.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (SActivity) activity;
        baseUi = (MainUi) activity;
        mSortP = new MainSortP(this, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_sorts;
    }

    private MainUi baseUi;

    private void getSortsList() {
        // The current page index is handed to the presenter before each request, so callers set
        // index first, as the tab and popup handlers do by resetting it to 1.
        mSortP.setIndex(index);
        mSortP.getSortsList(order, status, addr, categories);
    }

    @Override
    public void setIsResh() {
        list_recycler.setPullRefreshEnabled(true);
        list_recycler.setLoadingMoreEnabled(true);

    }

    /**
     * Price sort state: 0 means price is not selected, 1 ascending, 2 descending; setTabCorImg
     * cycles it.
     */
    private int select = 0;

    @Override
    public int getItemLayoutId() {
        return R.layout.sorts_result_item;
    }

    @Override
    public void loadDatas() {
        getSortsList();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        isTrue = true;
        super.initData(savedInstanceState);

        initEmptView("没有相关商品哦~", R.mipmap.icon_search, new Intent(mActivity, MainUi.class), "随便逛逛");

        setTitles();
        // Clearing order and status overrides the field defaults, so the first load is sent with
        // empty sort values.
        order = "";
        status = "";

        sorts_tab4_tv.setTextColor(getResources().getColor(R.color.name_color));
        tvs = new TextView[]{sorts_tab1_tv, sorts_tab2_tv, sorts_tab3_tv, sorts_tab4_tv, sorts_tab5_tv};
        // The array order must match tab positions 0 to 4 as used by setTabCorImg and callBack.
        imgs = new ImageView[]{sorts_tab1_img, sorts_tab2_img, sorts_tab3_img, sorts_tab4_img, sorts_tab5_img_up, sorts_tab5_img_down};
    }

    private void setTitles() {
        fr_main_ed.setFocusable(false);
    }


    /**
     * set是否已读
     *
     * @param s
     */
    public void setUnread(String s) {
        // The view is null until the layout is bound, so an early call is ignored. s must be a
        // decimal integer, or parseInt throws.
        if (myself_mess_stat != null) {
            int unread = Integer.parseInt(s);
            if (unread > 0) {
                myself_mess_stat.setVisibility(View.VISIBLE);
            } else {
                myself_mess_stat.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void bindItemHolders(ViHolder holder, Map<String, Object> data, int position) {
        String str = "" + data.get("title");
        str = BaseUnits.ToDBC(str);

        holder.setText(R.id.sorts_result_item_tv, "" + str);
        holder.setText(R.id.sorts_result_item_price, "￥" + data.get("price"));
        // Concatenating a missing value gives the text "null", which is treated like empty and
        // shown as "0".
        String false_sales = "" + data.get("sales");
        if (TextUtils.isEmpty(false_sales) || false_sales.equals("null")) {
            false_sales = "0";
        }
        holder.setText(R.id.sorts_result_item_count, "月销量:" + false_sales + "kg");
        int d = (int) getResources().getDimension(R.dimen.dimen_160px);
        String url = "" + data.get("thumb_img");
        url = Units.checkUlr(url);
        holder.setImageUrl(R.id.sorts_result_item_img, url, d, d, R.mipmap.default_img4);

        // The listener captures this row's data, so each rebinding of the holder replaces it with
        // the current item's id.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, CommodityUi.class);
                intent.putExtra("comm_id", "" + data.get("id"));
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.fr_main_ed, R.id.fr_main_right, R.id.sorts_tab1, R.id.sorts_tab2, R.id.sorts_tab3, R.id.sorts_tab4, R.id.sorts_tab5})
    void onClick(View v) {
        if (v.getId() == R.id.fr_main_ed) {

            startActivity(new Intent(mActivity, SearcherMainUi.class));

        } else if (v.getId() == R.id.sorts_tab1) {


        } else if (v.getId() == R.id.sorts_tab2) {
            // Opening a filter popup clears the sort field, and setTabCorImg(1) leaves status at
            // "desc".
            order = "";                //排序 综合:sale  价格 price
            status = "desc";                  //顺序 : asc  逆序:desc
            setTabCorImg(1);
            pop_list = category_list;
            // The selection list is created on first use so the clone below always has a list to
            // copy.
            if (categories == null) categories = new ArrayList<>();
            // The popup works on a clone, so changes inside it do not touch categories until they
            // are confirmed through callBack.
            ArrayList<HashMap<String, Object>> data2 = (ArrayList<HashMap<String, Object>>) categories.clone();
            showPopView(sorts_tab, 1, data2, "分类");


        } else if (v.getId() == R.id.sorts_tab3) {
            order = "";                //排序 综合:sale  价格 price
            status = "desc";                  //顺序 : asc  逆序:desc
            setTabCorImg(2);
            // Same flow as the category tab, with the origin list and popup type 2.
            pop_list = addr_list;

            if (addr == null) addr = new ArrayList<>();
            ArrayList<HashMap<String, Object>> data3 = (ArrayList<HashMap<String, Object>>) addr.clone();
            showPopView(sorts_tab, 2, data3, "产地");


        } else if (v.getId() == R.id.sorts_tab4) {
            order = "sale";                //排序 综合:sale  价格 price
            status = "desc";                  //顺序 : asc  逆序:desc
            setTabCorImg(3);
            // Changing the sort starts over from page 1.
            index = 1;
            getSortsList();

        } else if (v.getId() == R.id.sorts_tab5) {
            // status is not set here because setTabCorImg(4) toggles it between asc and desc.
            order = "price";                 //排序 综合:sale  价格 price

            setTabCorImg(4);
            index = 1;
            getSortsList();

        } else if (v.getId() == R.id.fr_main_right) {//消息中心

            if (AppAppliction.applictions.islogin()) {

                startActivity(new Intent(mActivity, MessUi.class));
            } else {
                startActivity(new Intent(mActivity, LoginActivity.class));
            }


        }
    }


    /**
     * Highlights the tab at po and resets the others. status ends as "desc" unless po is 4,
     * because each pass of the loop writes it and the price tab comes last. Tapping price from
     * another tab turns select 0 into 1 with status "asc". Tapping it again turns 1 into 2 with
     * "desc", and a third tap goes back to 1 with "asc". Tapping any other tab sets select to 0.
     */
    private void setTabCorImg(int po) {

        for (int i = 0; i < tvs.length; i++) {
            if (po == i) {
                tvs[i].setTextColor(getResources().getColor(R.color.reds_color));
                if (i == 4) {
                    if (select == 0 || select == 2) {
                        select = 1;
                        status = "asc";
                        imgs[4].setImageDrawable(getBitmap(R.mipmap.icon_shuaixuan_ups));
                        imgs[5].setImageDrawable(getBitmap(R.mipmap.sear_down));
                    } else if (select == 1) {
                        select = 2;
                        status = "desc";
                        imgs[4].setImageDrawable(getBitmap(R.mipmap.updown_gray));
                        imgs[5].setImageDrawable(getBitmap(R.mipmap.icon_shuaixuan_down));
                    }

                } else {
                    status = "desc";
                    imgs[i].setImageDrawable(getBitmap(R.mipmap.icon_shaixuan_up));
                }

            } else {
                status = "desc";
                tvs[i].setTextColor(Color.parseColor("#232323"));
                if (i != 4) {
                    imgs[i].setImageResource(R.mipmap.sear_down);
                } else {
                    select = 0;
                    imgs[4].setImageDrawable(getBitmap(R.mipmap.updown_gray));
                    imgs[5].setImageDrawable(getBitmap(R.mipmap.sear_down));
                }


            }

        }

    }

    @Override
    public void callBack(long code, long stat, Object value1, Object value2) {
        // Only code 2, a popup result, is handled. It arrives from the confirm button or from
        // callBacks when the popup closes unconfirmed, and in both cases reloads from page 1.
        if (code == 2) {
            popwindow.dismiss();
            int st = (int) stat;
            // stat is 1 or 2, the popup type, so st addresses the category or origin tab views.
            imgs[st].setImageDrawable(getBitmap(R.mipmap.sear_down));
            tvs[st].setTextColor(Color.parseColor("#232323"));
            if (stat == 1) {
                categories = (ArrayList<HashMap<String, Object>>) value1;
            } else if (stat == 2) {
                addr = (ArrayList<HashMap<String, Object>>) value1;
            }
            index = 1;
            getSortsList();

        }
    }

    SortOnePopAdapter popAdapter = null;
    private PopWindoUntil popwindow;

    private ArrayList<HashMap<String, Object>> categories; //分类

    private ArrayList<HashMap<String, Object>> addr;  //产地


    boolean confirmed;

    private void showPopView(View v, int type, ArrayList<HashMap<String, Object>> data, String tabName) {

        // confirmed records whether the popup closed through its confirm button. The dismiss
        // listener uses it to decide whether to reapply the previous selection.
        confirmed = false;
        // The confirm button sends chosen, so it starts as this popup's own copy, toggled or not.
        chosen = data;
        // Nothing is shown, and nothing dimmed, when the options for this tab have not arrived or
        // are empty.
        if (pop_list != null && pop_list.size() > 0) {
            backgroundAlpha(1);

            View view = LayoutInflater.from(mActivity).inflate(R.layout.sorts_one_pop, null);

            GridView sorts_one_pop_lv = view.findViewById(R.id.sorts_one_pop_lv);
            TextView sorts_one_pop_bnt = view.findViewById(R.id.sorts_one_pop_bnt);
            // The adapter reports a tap with stat 1 to add the item and any other stat to remove
            // it; value2 carries the list being edited.
            popAdapter = new SortOnePopAdapter(mActivity, type, data, pop_list, new CallBackListener() {
                @Override
                public void callBack(long code, long stat, Object value1, Object value2) {
                    ArrayList<HashMap<String, Object>> ids = (ArrayList<HashMap<String, Object>>) value2;
                    HashMap<String, Object> item = (HashMap<String, Object>) value1;
                    if (stat == 1) {
                        // The cap is five: with five already picked, a sixth tap shows the notice
                        // and leaves the list unchanged.
                        if (ids.size() >= 5) {


                            showMess("最多可选择5个" + tabName, -1, MyToast.Types.NOTI, null);

                        } else {
                            ids.add(item);
                        }
                    } else {
                        ids.remove(item);
                    }
                    popAdapter.setIds(ids);
                    popAdapter.notifyDataSetChanged();
                    // chosen holds the latest working selection of this popup.
                    chosen = ids;
                }
            });

            sorts_one_pop_bnt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // confirmed is set before callBack so that the close listener does not reapply
                    // the old selection.
                    confirmed = true;
                    // 选完的数据 回调
                    callBack(2, type, chosen, null);
                }
            });

            sorts_one_pop_lv.setAdapter(popAdapter);


            // The popup is anchored to the tab row and offset by the x and y dimensions set below,
            // before bulider and showPopUp are called.
            popwindow = new PopWindoUntil(mActivity, view, v);
            float x = getResources().getDimension(R.dimen.dimen_479px);
            popwindow.setListener(new CallBackListener() {
                @Override
                public void callBack(long code, long stat, Object value1, Object value2) {
                    // Closing the popup removes the dim overlay and restores the default colors,
                    // icons and titles of the tab row.
                    backgroundAlpha(0);
                    imgs[0].setImageDrawable(getBitmap(R.mipmap.sear_down));
                    imgs[1].setImageDrawable(getBitmap(R.mipmap.sear_down));
                    imgs[2].setImageDrawable(getBitmap(R.mipmap.sear_down));

                    imgs[4].setImageDrawable(getBitmap(R.mipmap.updown_gray));
                    for (int i = 0; i < tvs.length; i++) {
                        tvs[i].setTextColor(Color.parseColor("#232323"));
                    }
                    sorts_tab1_tv.setText("品牌");
                    sorts_tab2_tv.setText("分类");
                    sorts_tab3_tv.setText("产地");
                    // closed without confirming: reapply the previous selection
                    if (!confirmed) {
                        if (type == 1) {
                            // categories and addr still hold the selection from before the popup
                            // opened, so this restores it and reloads page 1.
                            callBacks(2, type, categories, null);
                        } else if (type == 2) {
                            callBacks(2, type, addr, null);
                        }
                    }
                }
            });
            float y = getResources().getDimension(R.dimen.dimen_320px);
            popwindow.setX(x);
            popwindow.setY(y);
            popwindow.bulider();
            popwindow.showPopUp(PopWindoUntil.Positions.BOTTOM);

        }
    }

    /**
     * Gives the anonymous listeners a way to reach the fragment's callBack, which their own
     * callBack method would shadow if called unqualified.
     */
    private void callBacks(long code, long stat, Object value1, Object value2) {
        callBack(code, stat, value1, value2);
    }


    /**
     * @param st 0正常,1变暗
     */
    public void backgroundAlpha(int st) {
        // 1 shows the dimming overlay; any other value hides it.
        if (st == 1) {
            sorts_linears.setVisibility(View.VISIBLE);
        } else {
            sorts_linears.setVisibility(View.GONE);
        }


    }

    /**
     * The category and origin lists become pop_list when their tab is tapped. Until this is called
     * they are null, and tapping those tabs shows no popup.
     */
    public void setTabs(List<Map<String, Object>> category, List<Map<String, Object>> brand, List<Map<String, Object>> addr) {
        this.brand_list = brand;
        this.category_list = category;
        this.addr_list = addr;
    }
}
