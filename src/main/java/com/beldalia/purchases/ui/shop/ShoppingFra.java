/*
 * Shows the cart as an outer list of groups: a group of type "1" holds selectable goods in a
 * ShopOneAdater, and any other group holds goods in a ShopTwoAdater with a header that clears
 * them. Loading, editing, deleting and ordering go through the ShoppingP presenter, which answers
 * through callBack and stop. callBack copies the inner adapter's list back into outer row 0 so
 * both levels agree. The stat field (select-all) and editMode (normal or edit bar) are shared by
 * onClick, setValues and setPrice. The shown total is recomputed from items whose sts is "1". Code
 * that touches adapter1 assumes the type "1" group sits at outer position 0 and has already been
 * bound.
 */
package com.beldalia.purchases.ui.shop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldalia.purchases.AppAppliction;
import com.beldalia.purchases.R;
import com.beldalia.purchases.base.BaseListFr;
import com.beldalia.purchases.constance.UpdataContent;
import com.beldalia.purchases.dialog.GoodsMessSeleDialog;
import com.beldalia.purchases.dialog.MyToastDialog;
import com.beldalia.purchases.ui.login.LoginActivity;
import com.beldalia.purchases.ui.main.MainUi;
import com.prisavia.baselib.baselib.base.ViHolder;
import com.prisavia.baselib.baselib.baseuntil.CallBackListener;
import com.prisavia.baselib.baselib.bean.ToastBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The lint check for fragments with non-default constructors is suppressed because the MainUi
 * constructor is used. The no-argument constructor leaves mShoppingP and baseUi null until
 * getShopingList and onAttach fill them.
 */
@SuppressLint("ValidFragment")
public class ShoppingFra extends BaseListFr implements CallBackListener {

    /**
     * shoping_bottom1 is the normal bar with select-all icon, total and order button.
     * shoping_bottom2 is the edit bar with its own select-all icon and delete button.
     * ShoppingFra_ViewBinding fills these fields.
     */
    @BindView(R.id.title_right)
    TextView title_right;
    @BindView(R.id.title_right_img)
    ImageView title_right_img;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.title_back)
    ImageView title_back;
    @BindView(R.id.shoping_bottom1)
    LinearLayout shoping_bottom1;
    @BindView(R.id.shoping_bottom1_count)
    TextView shoping_bottom1_count;
    @BindView(R.id.shoping_bottom1_price)
    TextView shoping_bottom1_price;
    @BindView(R.id.shoping_bottom_img)
    ImageView shoping_bottom_img;
    @BindView(R.id.shoping_bottom2)
    LinearLayout shoping_bottom2;
    @BindView(R.id.shoping_bottom2_img)
    ImageView shoping_bottom2_img;
    /**
     * Select-all flag, 1 or 0. The select-all clicks toggle it, and setValues overwrites it from
     * the items' sts values.
     */
    public int stat = 0;
    /**
     * 0 shows the normal bar and 1 shows the edit bar. The total is recomputed only in mode 0.
     */
    public int editMode = 0;
    /**
     * Both point at the inner adapters created by the latest bindItemHolders call for each group
     * type. adapter1 stays null until a type "1" group is bound, and callBack codes 1, 4 and 5 and
     * setToPayOrders dereference it.
     */
    public ShopOneAdater adapter1;
    public ShopTwoAdater adapter2;
    private ShoppingP mShoppingP;
    /**
     * Any message posted here reloads the cart. onAttach hands this handler to MainUi so the
     * activity can request a refresh. The no-argument Handler constructor ties it to the Looper of
     * the thread that creates the fragment.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            loadDatas();
        }
    };

    MainUi baseUi;

    /**
     * Creates the presenter at once, passing this fragment as both its view and its callback
     * listener.
     */
    public ShoppingFra(MainUi baseUi) {
        super(baseUi);
        this.baseUi = baseUi;
        mShoppingP = new ShoppingP(this, this);
    }

    public ShoppingFra() {

    }

    /**
     * A value of 1 in UpdataContent's shop field marks a pending refresh. When the page becomes
     * visible with that flag set, the cart reloads, or is emptied when logged out.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            if (UpdataContent.instance().shop == 1) {
                if (AppAppliction.applictions.islogin()) {
                    getShopingList();
                } else {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                    showStatus(1);
                    stopReLoad();
                    toResult("0");
                }
                // The flag is cleared after either branch, so the refresh runs once until
                // something sets it back to 1.
                UpdataContent.instance().shop = 0;
            }
            // This runs on every visible transition while logged out, not only after a refresh
            // flag, so the login screen opens with type 4 each time the tab is shown.
            if (!AppAppliction.applictions.islogin()) {//未登录
                toResult("0");
                Intent in = new Intent(mActivity, LoginActivity.class);
                in.putExtra("type", 4);
                startActivity(in);
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * The handler and pull-to-refresh both land here. When logged out, the list is emptied, the
     * empty state is shown with showStatus(1) and the refresh spinner is stopped.
     */
    @Override
    public void loadDatas() {
        if (AppAppliction.applictions.islogin()) {
            getShopingList();
        } else {
            adapter.clear();
            adapter.notifyDataSetChanged();
            showStatus(1);
            stopReLoad();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shopping;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Sets the empty-cart view's message, image, button label and the intent to MainUi, then
        // lets the base class set up the list.
        initEmptView("购物车是空的,赶快选购吧", R.mipmap.shop_empt, new Intent(mActivity, MainUi.class), "选购商品");
        super.initData(savedInstanceState);
        title_name.setText("购物车");
        title_back.setVisibility(View.GONE);
        // edit_list must exist before setDefault runs, because setDefault clears it.
        edit_list = new ArrayList<>();
        title_right_img.setVisibility(View.GONE);
        setDefault();
    }

    /**
     * This cast requires the host activity to be MainUi; any other host throws ClassCastException
     * here.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        baseUi = (MainUi) activity;
        baseUi.setShopHandler(mHandler);
    }

    /**
     * Creates the presenter lazily on the no-argument constructor path, then requests the page
     * held in the base list's index.
     */
    private void getShopingList() {
        if (mShoppingP == null) {
            mShoppingP = new ShoppingP(this, this);
        }
        mShoppingP.setIndex(index);
        mShoppingP.getShopingList();
    }

    /**
     * Pull-to-refresh is on and load-more is off, so the cart is fetched as a single page.
     */
    @Override
    public void setIsResh() {
        list_recycler.setPullRefreshEnabled(true);
        list_recycler.setLoadingMoreEnabled(false);
    }

    @OnClick({R.id.shoping_bottom1_click, R.id.title_right, R.id.shoping_bottom2_click, R.id.shoping_bottom1_bnt, R.id.shoping_bottom2_bnt})
    void onClick(View v) {
        // Select-all in the normal bar flips stat and its icon, then setList pushes the new state
        // to every item. The total is recalculated only outside edit mode.
        if (v.getId() == R.id.shoping_bottom1_click) {
            if (stat == 0) {
                stat = 1;
                shoping_bottom_img.setImageResource(R.mipmap.collect_select);
            } else {
                stat = 0;
                shoping_bottom_img.setImageResource(R.mipmap.collect_select_no);
            }
            setList();
            if (editMode == 0) {
                setPrice();
            }
        } else if (v.getId() == R.id.title_right) {
            if (editMode == 0) {
                title_right.setText("完成");
                editMode = 1;
                shoping_bottom2.setVisibility(View.VISIBLE);
                shoping_bottom1.setVisibility(View.GONE);
            } else {
                if (edit_list != null && edit_list.size() > 0)
                    mShoppingP.editList(edit_list);
                else {
                    setDefault();
                }
            }
            adapter.notifyDataSetChanged();
            setValues();
        } else if (v.getId() == R.id.shoping_bottom2_click) {
            if (stat == 0) {
                stat = 1;
                shoping_bottom2_img.setImageResource(R.mipmap.collect_select);
            } else {
                stat = 0;
                shoping_bottom2_img.setImageResource(R.mipmap.collect_select_no);
            }
            setList();
        } else if (R.id.shoping_bottom2_bnt == v.getId()) {
            if (null != adapter1) {
                mShoppingP.deleteshop(adapter1.getList());
            }
        } else if (R.id.shoping_bottom1_bnt == v.getId()) {
            if (null != adapter1) {
                mShoppingP.setOrder(adapter1.getList());

            }
        }

    }

    /**
     * Asks the presenter to derive a new item list from adapter1's items and stat ("0" or "1"). It
     * stores that list under the "goods" key of outer row 0, but only when that row is the type
     * "1" group, then redraws. Without adapter1, or with an empty outer list, it does nothing.
     */
    private void setList() {
        if (adapter1 != null) {
            List<Map<String, Object>> list = mShoppingP.getList(adapter1.getList(), stat + "");
            List<Map<String, Object>> lists = adapter.getList();
            if (lists.size() > 0) {
                Map<String, Object> good = lists.get(0);
                if (("" + good.get("type")).equals("1")) {
                    good.put("goods", list);
                    lists.set(0, good);
                    adapter.setList(lists);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Returns to normal mode: it drops pending edits, clears select-all, restores the title
     * button's label, shows the normal bar and resets the total to "￥0". The normal-bar icon is
     * left for setValues to set.
     */
    public void setDefault() {
        edit_list.clear();
        stat = 0;
        shoping_bottom2_img.setImageResource(R.mipmap.collect_select_no);
        title_right.setText("编辑");
        editMode = 0;
        shoping_bottom1.setVisibility(View.VISIBLE);
        shoping_bottom2.setVisibility(View.GONE);
        shoping_bottom1_count.setText("￥0");
    }

    /**
     * Called for each outer row. The row's "good" list feeds a freshly created inner adapter,
     * which replaces the matching adapter1 or adapter2 field each time.
     */
    @Override
    public void bindItemHolders(ViHolder holder, Map<String, Object> data, final int position) {
        String type = "" + data.get("type");
        List<Map<String, Object>> good = (List<Map<String, Object>>) data.get("good");
        RecyclerView fra_shop_items_rv = holder.getView(R.id.fra_shop_items_rv);
        fra_shop_items_rv.setLayoutManager(getLayoutManagers());
        if (type.equals("1")) {
            holder.setVisible(R.id.fra_shop_items_tv, false);
            fra_shop_items_rv.setAdapter(adapter1 = new ShopOneAdater(baseUi, this, this));
            adapter1.addList(good);
            adapter1.notifyDataSetChanged();
        } else {
            holder.setVisible(R.id.fra_shop_items_tv, true);
            fra_shop_items_rv.setAdapter(adapter2 = new ShopTwoAdater(baseUi));
            adapter2.addList(good);
            adapter2.notifyDataSetChanged();
            holder.setOnClickListener(R.id.fra_shop_items_tv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapter2.getItemCount() > 0) {
                        MyToastDialog dialog = new MyToastDialog(mActivity, new CallBackListener() {
                            @Override
                            public void callBack(long code, long stat, Object value1, Object value2) {
                                mShoppingP.deleWuxiao(adapter2.mList);
                            }
                        }, null, 1, "提示", "确认清空失效商品?");
                        dialog.show();
                    }
                }
            });
        }
        // Runs after every bind so the select-all icon and total follow the newly bound data.
        setValues();
    }

    /**
     * Each inner RecyclerView gets its own new manager. Vertical scrolling is disabled so the
     * outer list does the scrolling and the inner list lays out in full.
     */
    public RecyclerView.LayoutManager getLayoutManagers() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.fra_shop_items;
    }

    /**
     * Recomputes stat from isAllSelected and sets the icon of whichever bar the current mode
     * shows, then refreshes the total in normal mode.
     */
    public void setValues() {
        boolean allSelected = isAllSelected();
        Log.i("json", allSelected + "");
        if (allSelected) {
            stat = 1;
            if (editMode == 1) {
                shoping_bottom2_img.setImageResource(R.mipmap.collect_select);
            } else {
                shoping_bottom_img.setImageResource(R.mipmap.collect_select);
            }
        } else {
            stat = 0;
            if (editMode == 1) {
                shoping_bottom2_img.setImageResource(R.mipmap.collect_select_no);
            } else {
                shoping_bottom_img.setImageResource(R.mipmap.collect_select_no);
            }
        }
        if (editMode == 0) {
            setPrice();
        }
    }

    /**
     * Receives results from the inner adapter, the attribute dialog and the presenter. Codes 1 and
     * 4 replace "goods_list" of the item at index stats in adapter1, record the changed entry in
     * edit_list, then write adapter1's whole list back as "good" of outer row 0. Code 5 does only
     * that write-back. Code 3 opens the attribute dialog, and other codes are ignored.
     */
    @Override
    public void callBack(long code, long stats, Object value1, Object value2) {
        if (code == 1) {
            int s = (int) stats;
            setEditList((Map<String, Object>) value2);
            List<Map<String, Object>> list1 = adapter1.getList();
            Map<String, Object> maps = list1.get(s);
            maps.put("goods_list", value1);
            list1.set(s, maps);
            Map<String, Object> good = adapter.getList().get(0);
            good.put("good", list1);
            adapter.setItem(0, good);
            adapter.notifyDataSetChanged();
            setValues();
        } else if (code == 3) {
            int s = (int) stats;
            // value1 carries the dialog data, value2 an int and stats the item index. The fragment
            // is passed as the dialog's listener, and code 4 below dismisses it.
            dialog = new GoodsMessSeleDialog(mActivity, value1, this, (int) value2, s);
            dialog.builder().show();
        } else if (code == 4) {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
            // value2 is the chosen index into the list in value1. An index of -1 leaves the item
            // unchanged, and this branch never calls setValues.
            int stss = (int) value2;
            if (stss != -1) {
                int s = (int) stats;
                List<Map<String, Object>> das = (List<Map<String, Object>>) value1;
                setEditList(das.get(stss));
                List<Map<String, Object>> list1 = adapter1.getList();
                Map<String, Object> map = list1.get(s);
                map.put("goods_list", value1);
                list1.set(s, map);
                Map<String, Object> good = adapter.getList().get(0);
                good.put("good", list1);
                adapter.setItem(0, good);
                adapter.notifyDataSetChanged();
            }
        } else if (code == 5) {
            List<Map<String, Object>> list1 = adapter1.getList();
            Map<String, Object> good = adapter.getList().get(0);
            good.put("good", list1);
            adapter.setItem(0, good);
            adapter.notifyDataSetChanged();
            setValues();
        }
    }

    /**
     * Pending edits, at most one per cart_id, sent to the presenter when edit mode is left and
     * cleared by setDefault.
     */
    private List<Map<String, Object>> edit_list;

    /**
     * Scans for a recorded entry whose cart_id equals val's; each recorded entry needs a non-null
     * cart_id for the comparison. On a match, that entry's attr_id, attribute, color_id, color and
     * amount are copied into val, val takes its place and the scan stops. With no match, edi ends
     * equal to the size and val is appended. Example: entries A and B, val with cart_id B gives
     * edi 1 at the match; 1 is less than 2, so nothing is appended.
     */
    private void setEditList(Map<String, Object> val) {
        int edi = 0;

        for (int i = 0; i < edit_list.size(); i++) {
            Map<String, Object> va = edit_list.get(i);
            if (!va.get("cart_id").equals(val.get("cart_id"))) {
                edi++;
            } else {
                val.put("attr_id", va.get("attr_id"));
                val.put("attribute", va.get("attribute"));
                val.put("color_id", va.get("color_id"));
                val.put("color", va.get("color"));
                val.put("amount", va.get("amount"));
                edit_list.set(i, val);
                break;
            }
        }
        if (edi == edit_list.size() || edit_list.size() == 0) {
            edit_list.add(val);
        }
    }

    /**
     * Holds the open attribute dialog so code 4 can dismiss it.
     */
    GoodsMessSeleDialog dialog;

    /**
     * Totals amount × price over items with sts "1" in outer row 0. Each BigDecimal is built from
     * the value's string form, so decimals add exactly; text that is not a number throws
     * NumberFormatException. With an empty outer list the shown total is left unchanged.
     */
    private void setPrice() {
        if (adapter.getList().size() > 0) {
            Map<String, Object> good = adapter.getList().get(0);
            if (("" + good.get("type")).equals("1")) {
                BigDecimal total = BigDecimal.ZERO;
                List<Map<String, Object>> list = (List<Map<String, Object>>) good.get("good");
                for (int i = 0; i < list.size(); i++) {
                    Map<String, Object> map = list.get(i);
                    if (map != null) {
                        List<Map<String, Object>> goods_list = (List<Map<String, Object>>) map.get("goods_list");
                        if (goods_list != null && goods_list.size() > 0) {
                            for (int j = 0; j < goods_list.size(); j++) {
                                Map<String, Object> map1 = goods_list.get(j);
                                String stss = map1.get("sts") + "";
                                if (stss.equals("1")) {
                                    BigDecimal amount = new BigDecimal(map1.get("amount") + "");
                                    BigDecimal price = new BigDecimal(map1.get("price") + "");
                                    total = total.add(amount.multiply(price));
                                    Log.i("json", total + "");
                                }
                            }
                        }
                    }
                }
                // Uses the default locale's format, grouping included, with at most two decimals
                // rounded away from zero. Amount 3 at price 1.255 gives 3.765, shown as "3.77"; a
                // total of 20 is shown as "20".
                NumberFormat nf = NumberFormat.getNumberInstance();
                nf.setMaximumFractionDigits(2);
                nf.setRoundingMode(RoundingMode.UP);
                String str = nf.format(total);
                Log.i("json", str);
                shoping_bottom1_count.setText("￥" + str);
            } else {
                shoping_bottom1_count.setText("￥0");
            }
        }
    }

    /**
     * Returns true only when at least every seen item has sts other than "0". The first "0"
     * returns false immediately. With no items, itemCount == selectedCount == 0, so this returns
     * true.
     */
    private boolean isAllSelected() {
        if (adapter1 != null) {
            int itemCount = 0;
            int selectedCount = 0;
            List<Map<String, Object>> list = adapter1.getList();
            for (int i = 0; i < list.size(); i++) {
                Map<String, Object> map = list.get(i);
                if (map != null) {
                    List<Map<String, Object>> goods_list = (List<Map<String, Object>>) map.get("goods_list");
                    if (goods_list != null && goods_list.size() > 0) {
                        itemCount += goods_list.size();
                        for (int j = 0; j < goods_list.size(); j++) {
                            Map<String, Object> map1 = goods_list.get(j);
                            String stss = map1.get("sts") + "";
                            if (stss.equals("0")) {
                                return false;
                            } else {
                                selectedCount++;
                            }
                        }
                    }
                }
            }
            if (itemCount == selectedCount) {
                return true;
            } else {
                return false;
            }
        }
        // No valid-goods group has been bound yet, so select-all shows as unchecked.
        return false;
    }

    /**
     * Flags 1 and 2 both reload from the first page; other flags are ignored.
     */
    @Override
    public void stop(ToastBean bean) {
        if (bean.getFlag() == 1) {
            setFinistWeb();
        } else if (bean.getFlag() == 2) {
            setFinistWeb();
        }
    }

    /**
     * Empties the list, leaves edit mode and fetches page 1. index is reset so the base list and
     * the presenter agree.
     */
    private void setFinistWeb() {
        adapter.clear();
        adapter.notifyDataSetChanged();
        setDefault();
        index = 1;
        mShoppingP.setIndex(index);
        mShoppingP.getShopingList();
    }

    /**
     * Builds the order screen from every item in adapter1, which must be bound when logged in; the
     * arguments 1 and 2 are passed through as they are. When logged out, LoginActivity opens with
     * type 4 instead.
     */
    public void setToPayOrders() {
        if (AppAppliction.applictions.islogin()) {
            Intent in = NewSubmitOrderUi.sbulidIntent(adapter1.getList(), mActivity, 1, 2);
            startActivity(in);
        } else {
            Intent in = new Intent(mActivity, LoginActivity.class);
            in.putExtra("type", 4);
            startActivity(in);
        }

    }

    /**
     * cartCount is the cart count passed to MainUi, presumably for a badge. An empty list hides
     * both bars and the edit button.
     */
    public void toResult(String cartCount) {
        if (adapter.getItemCount() == 0) {
            shoping_bottom1.setVisibility(View.GONE);
            shoping_bottom2.setVisibility(View.GONE);
            title_right.setVisibility(View.GONE);
        } else {
            shoping_bottom1.setVisibility(View.VISIBLE);
            shoping_bottom2.setVisibility(View.GONE);
            title_right.setVisibility(View.VISIBLE);
        }
        // baseUi comes from the constructor or from onAttach.
        baseUi.setCountS(cartCount);
    }
}
