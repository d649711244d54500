/*
 * Shows the user's orders for one status tab as a paged list, each row giving shop, total, status,
 * goods and the actions allowed for that status. The tab comes from the launching intent's type
 * extra and selects both the title and the filter OrderP sends. onResume, onRefresh and onLoadMore
 * set the page number in index and call getOrder, and OrderP calls onRefresh again after a cancel
 * or receipt confirmation succeeds. Row buttons open the payment, goods or pickup-address screens,
 * or ask through a dialog before OrderP cancels or confirms. Back navigation depends on the twing
 * extra.
 */
package com.beldalia.purchases.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldalia.purchases.R;
import com.beldalia.purchases.base.BaseListUi;
import com.beldalia.purchases.constance.UpdataContent;
import com.beldalia.purchases.dialog.MyToastDialog;
import com.beldalia.purchases.ui.main.MainUi;
import com.beldalia.purchases.ui.other.GoodsUi;
import com.beldalia.purchases.ui.pay.PayUi;
import com.beldalia.purchases.until.Units;
import com.prisavia.baselib.baselib.base.CustomAdapter;
import com.prisavia.baselib.baselib.base.ViHolder;
import com.prisavia.baselib.baselib.baseuntil.BaseUnits;
import com.prisavia.baselib.baselib.baseuntil.CallBackListener;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class OrderUi extends BaseListUi {
    private OrderP mOrderP;
    @BindView(R.id.title_right)
    TextView title_right;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.title_right_img)
    ImageView title_right_img;
    /**
     * Five titles indexed by type, so type must be 0 to 4 or processExtraData throws
     * ArrayIndexOutOfBoundsException.
     */
    private String[] titles;
    /**
     * Status tab read from the intent, 0 when absent; passed unchanged to OrderP, which maps 0 to
     * 5.
     */
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void onResume() {
        // Restarts from page 1 each time the screen comes back into view; mOrderP must already
        // exist, which initData ensures.
        index = 1;
        getOrder();
        super.onResume();
    }

    private void getOrder() {
        // The presenter reads the page from its own index, so it is copied across before every
        // request.
        mOrderP.setIndex(index);
        mOrderP.getOrderInfo(type);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initEmptView("您暂时没有订单", R.mipmap.order_empt, new Intent(this, MainUi.class));
        titles = new String[]{"所有订单", "待付款", "待发货", "待收货", "待评价"};
        // title_right_img is made visible here, but processExtraData, called below, hides it
        // again, so it ends up hidden.
        title_right.setVisibility(View.GONE);
        title_right_img.setVisibility(View.VISIBLE);
        // Created here because getOrder, run from onResume, uses it.
        mOrderP = new OrderP(this, this);
        processExtraData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent so processExtraData reads its extras;
        // Android calls onResume afterwards, which reloads page 1 with the new type.
        setIntent(intent);
        processExtraData();
    }

    private void processExtraData() {
        type = getIntent().getIntExtra("type", 0);
        twing = getIntent().getIntExtra("twing", 0);
        title_name.setText(titles[type]);
        title_right_img.setVisibility(View.GONE);
    }

    @OnClick(R.id.title_back)
    void clicks(View v) {
        // Only title_back is wired to this method, so this id check is its only case.
        if (v.getId() == R.id.title_back) {
            backs();
        }
    }

    /**
     * Back behaviour from the intent, 0 when absent: 0 finishes this screen, while 1 and any other
     * value open MainUi, differing only in which shared flag they set.
     */
    int twing;

    private void backs() {
        if (twing == 0) {
            UpdataContent.instance().self = 1;
            finish();
        } else if (twing == 1) {
            UpdataContent.instance().selfs = 2;
            startActivity(new Intent(this, MainUi.class));
        } else {
            UpdataContent.instance().self = 1;
            startActivity(new Intent(this, MainUi.class));
        }

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.order_item;
    }

    @Override
    public void bindItemHolders(ViHolder holder, Map<String, Object> data, int position) {
        holder.setText(R.id.order_item_title, "" + data.get("company"));
        // The price is parsed and reformatted to two decimals, e.g. 12.5 becomes "12.50"; a
        // missing value becomes the text "null", and parseFloat throws NumberFormatException.
        float price = Float.parseFloat("" + data.get("order_price"));
        String priceText = String.format("%.2f", price);
        holder.setText(R.id.order_item_content1, "￥" + priceText);
        holder.setText(R.id.order_item_content2, "（含运费￥" + data.get("delivery_price") + "）");
        // Rows are recycled, so all action buttons are hidden first and only the ones for this
        // status are shown again below, in their container, which some statuses hide.
        holder.setVisible(R.id.order_item_bntss, true);
        holder.setVisible(R.id.order_item_bnt1, false);
        holder.setVisible(R.id.order_item_bnt2, false);
        holder.setVisible(R.id.order_item_bnt3, false);
        holder.setVisible(R.id.order_item_bnt4, false);
        holder.setVisible(R.id.order_item_bnt5, false);
        TextView order_item_stat = holder.getView(R.id.order_item_stat);
        holder.setText(R.id.order_item_count, "共" + data.get("amount") + "件商品");
        // Status selects the label and buttons: 1 shows bnt1 and bnt2, 3 shows bnt4 plus bnt3 or
        // bnt5 depending on jump_type, and 0, 2 and 4 or more hide the whole button row.
        int stat = Integer.parseInt("" + data.get("status"));
        // One listener per row holds this row's data; setClicks picks the action from the clicked
        // button's id.
        View.OnClickListener listeners = setClicks(data);
        if (stat == 1) {
            order_item_stat.setText("未付款");
            holder.setVisible(R.id.order_item_bnt1, true).setOnClickListener(R.id.order_item_bnt1, listeners);
            holder.setVisible(R.id.order_item_bnt2, true).setOnClickListener(R.id.order_item_bnt2, listeners);
        } else if (stat == 2) {
            order_item_stat.setText("商家处理中");
            holder.setVisible(R.id.order_item_bntss, false);
        } else if (stat == 3) {
            order_item_stat.setText("商家已发货");
            Map<String, Object> jump = (Map<String, Object>) data.get("jump");
            // jump_type is turned into text before comparing, so any value whose string form is
            // "1" or "2" selects a button.
            String jump_type = "" + jump.get("jump_type");
            if (jump_type.equals("1")) {
                holder.setVisible(R.id.order_item_bnt3, true).setOnClickListener(R.id.order_item_bnt3, listeners);
            } else if (jump_type.equals("2")) {
                holder.setVisible(R.id.order_item_bnt5, true).setOnClickListener(R.id.order_item_bnt5, listeners);
            } else {
                holder.setVisible(R.id.order_item_bnt5, false);
                holder.setVisible(R.id.order_item_bnt3, false);
            }
            holder.setVisible(R.id.order_item_bnt4, true).setOnClickListener(R.id.order_item_bnt4, listeners);
        } else if (stat >= 4) {
            order_item_stat.setText("交易成功");
            holder.setVisible(R.id.order_item_bntss, false);
        } else if (stat == 0) {
            order_item_stat.setText("交易关闭");
            holder.setVisible(R.id.order_item_bntss, false);
        }
        RecyclerView order_recycle = holder.getView(R.id.order_recycle);
        // Each bind installs a fresh layout manager and adapter on the inner list, because a
        // recycled row still carries the previous order's goods.
        order_recycle.setLayoutManager(getLayoutManager());
        order_recycle.setNestedScrollingEnabled(false);
        List<Map<String, Object>> goods = (List<Map<String, Object>>) data.get("goods");
        order_recycle.setAdapter(new CustomAdapter(this, goods, R.layout.order_item_item) {
            @Override
            public void bindItemHolder(ViHolder holders, Map<String, Object> datas, int position) {
                TextView order_item_conents = holders.getView(R.id.order_item_conents);
                String url = "" + datas.get("goods_image");
                url = Units.checkUlr(url);
                // getDimension returns pixels as a float, which is truncated to int and used for
                // both the width and the height of the thumbnail.
                int size = (int) getResources().getDimension(R.dimen.dimen_116px);
                holders.setImageUrl(R.id.order_item_img, url, size, size, R.mipmap.default_img4);
                holders.setText(R.id.order_item_mess, "" + datas.get("goods_name"));
                holders.setText(R.id.order_item_price, "￥" + datas.get("goods_price"));
                holders.setText(R.id.order_item_count, "x" + datas.get("goods_number"));
                holders.setOnClickListener(R.id.order_item_click, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.order_item_click) {
                            Intent ins = new Intent(OrderUi.this, OrderInfoUi.class);
                            // Uses the outer row's data, so tapping any goods line opens the
                            // detail of the whole order, not of that item.
                            ins.putExtra("id", (Serializable) data.get("id"));
                            startActivity(ins);
                        }
                    }
                });
                String goods_attr = "" + datas.get("spec_name");
                String spec = BaseUnits.checkStr(goods_attr);
                order_item_conents.setText(spec);
                // The concatenation above turns a missing spec_name into the text "null", so that
                // text is treated as empty as well.
                if (TextUtils.isEmpty(spec) || spec.equals("null")) {
                    order_item_conents.setVisibility(View.GONE);
                } else {
                    order_item_conents.setVisibility(View.VISIBLE);
                }

                // The divider is hidden only under the last goods line: with 3 goods, position 2
                // hides it.
                if (getItemCount() - 1 == position) {
                    holders.setVisible(R.id.order_item_item_lines, false);
                } else {
                    holders.setVisible(R.id.order_item_item_lines, true);
                }
            }

        });
        // The same rule applies to the outer list, using the adapter held by the base list screen.
        if (adapter.getItemCount() - 1 == position) {
            holder.setVisible(R.id.order_item_lines, false);
        } else {
            holder.setVisible(R.id.order_item_lines, true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled on the first down event only, so auto-repeat does not run backs twice;
        // false is returned for every key.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {//按返回按钮
            backs();
        }
        return false;
    }

    private View.OnClickListener setClicks(final Map<String, Object> info) {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time from the row's map, so it matches the data bound to that row.
                final String order_id = "" + info.get("id");
                switch (v.getId()) {
                    case R.id.order_item_bnt1://取消
                        // The callback ignores its arguments, so whenever the dialog calls it the
                        // cancel request is sent; OrderP reloads the list on success.
                        MyToastDialog dialog = new MyToastDialog(OrderUi.this, new CallBackListener() {
                            @Override
                            public void callBack(long code, long stat, Object value1, Object value2) {
                                mOrderP.cancelorder(order_id);
                            }
                        }, null, 1, "提示", "你确定取消订单吗?");
                        dialog.show();
                        break;
                    case R.id.order_item_bnt2://支付
                        // PayUi receives the order's price, its id and the constant 3.
                        Intent intents1 = PayUi.buildIntent(OrderUi.this, "" + info.get("order_price"), "" + order_id, 3);
                        startActivity(intents1);
                        break;
                    case R.id.order_item_bnt4://确定收货
                        MyToastDialog dialog4 = new MyToastDialog(OrderUi.this, new CallBackListener() {
                            @Override
                            public void callBack(long code, long stat, Object value1, Object value2) {
                                mOrderP.Okorder("" + order_id);
                            }
                        }, null, 1, "提示", "   你确定收货吗?  ");
                        dialog4.show();
                        break;
                    case R.id.order_item_bnt3:
                        Map<String, Object> jumps = (Map<String, Object>) info.get("jump");
                        // Rechecks jump_type, mirroring the bind step that showed bnt3 only for
                        // type "1"; bnt5 below does the same for "2".
                        if (("" + jumps.get("jump_type")).equals("1")) {
                            Intent in3 = new Intent(OrderUi.this, GoodsUi.class);
                            in3.putExtra("order_id", "" + jumps.get("jump_id"));
                            startActivity(in3);
                        }
                        break;
                    case R.id.order_item_bnt5://自提地址
                        Map<String, Object> jump = (Map<String, Object>) info.get("jump");
                        if (("" + jump.get("jump_type")).equals("2")) {
                            Intent in5 = new Intent(OrderUi.this, SinceAddressActivity.class);
                            in5.putExtra("sence_id", "" + jump.get("jump_id"));
                            startActivity(in5);
                        }
                        break;
                }
            }
        };
        return clickListener;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1, while onLoadMore advances index by one, so after two
        // loads the request carries page 3.
        index = 1;
        getOrder();
    }

    @Override
    public void onLoadMore() {
        index += 1;
        getOrder();
    }


}
