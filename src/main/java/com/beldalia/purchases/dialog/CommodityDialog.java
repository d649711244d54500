/*
 * Shows the spec and quantity picker for a goods detail payload. builder reads goods,
 * attribute_list and color_list from the map. build inflates dialog_goods_sele, fills the header,
 * adds one radio button per spec and wires the quantity buttons. Both action buttons report
 * through onClick, which reads the checked spec and the current num. num is shared by the plus and
 * minus handlers and keeps its value across show calls on the same instance.
 */
package com.beldalia.purchases.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.beldalia.purchases.R;
import com.beldalia.purchases.base.SActivity;
import com.beldalia.purchases.until.Units;
import com.prisavia.baselib.baselib.baseuntil.CallBackListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 商品详情的规格数量选择 (底部弹出): 加入购物车回调 (4, 0, 规格id, 数量), 立即购买回调 (3, 0, 规格id,
 * 数量); 由调用方关闭。先 builder() 再 show()。
 */
public class CommodityDialog implements View.OnClickListener {
    protected SActivity activity;
    protected CallBackListener listener;
    protected Dialog dialog;
    protected View view;
    /**
     * Starts at 1 and the minus button never takes it below 1; plus has no upper limit.
     */
    protected int num = 1;
    private Map<String, Object> datas;
    private List<Map<String, Object>> values;
    private RadioGroup attrs;
    private TextView numTv;

    public CommodityDialog(SActivity activity, Map<String, Object> datas, CallBackListener listener) {
        this.activity = activity;
        this.datas = datas;
        this.listener = listener;
    }

    public CommodityDialog builder() {
        Map<String, Object> goods = (Map<String, Object>) datas.get("goods");
        // 与详情页一样: 有属性列表用属性, 否则用颜色列表
        Map<String, Object> list = (Map<String, Object>) datas.get("attribute_list");
        List<Map<String, Object>> value = (List<Map<String, Object>>) list.get("value");
        // An empty attribute list falls back to color_list, so a product that has only colors
        // offers its color names as the choices.
        if (value == null || value.size() == 0) {
            list = (Map<String, Object>) datas.get("color_list");
            value = (List<Map<String, Object>>) list.get("value");
        }
        // Passing null as selectId makes the first spec start checked.
        build("" + goods.get("thumb_img"), "" + goods.get("title"), "" + goods.get("price"),
                "" + list.get("name"), value, null);
        return this;
    }

    /**
     * 建对话框: 商品图、名称、价格, 规格单选 (选中 id 为 selectId 的一项, 为 null 时选第一项), 数量加减
     */
    protected void build(String img, String title, String price, String attrName,
                         List<Map<String, Object>> value, String selectId) {
        // A null list becomes an empty one, so the loop and attr() still work on it.
        values = value == null ? new ArrayList<Map<String, Object>>() : value;
        view = LayoutInflater.from(activity).inflate(R.layout.dialog_goods_sele, null);
        // Full screen width, so the bottom sheet spans the display.
        view.setMinimumWidth(activity.getResources().getDisplayMetrics().widthPixels);
        // The image is requested at a square size taken from the dimen resource.
        int d = (int) activity.getResources().getDimension(R.dimen.dimen_160px);
        Units.loadImage(activity, img, d, d, (ImageView) view.findViewById(R.id.goods_sele_img), R.mipmap.default_img4);
        ((TextView) view.findViewById(R.id.goods_sele_title)).setText(title);
        ((TextView) view.findViewById(R.id.goods_sele_price)).setText("￥" + price);
        TextView nameTv = view.findViewById(R.id.goods_sele_attr_name);
        attrs = view.findViewById(R.id.goods_sele_attrs);
        // With no specs, the label and the group are hidden, and attr() later returns null.
        if (values.size() == 0) {
            nameTv.setVisibility(View.GONE);
            attrs.setVisibility(View.GONE);
        }
        nameTv.setText(attrName);
        for (int i = 0; i < values.size(); i++) {
            RadioButton rb = new RadioButton(activity);
            // 按钮 id 是规格下标加 1
            rb.setId(i + 1);
            rb.setText("" + values.get(i).get("name"));
            attrs.addView(rb);
            // Ids are compared as strings. With selectId "12", only the spec whose id prints as
            // "12" is checked; if none matches, no button starts checked.
            if (selectId == null ? i == 0 : selectId.equals("" + values.get(i).get("id"))) {
                // Checking by i + 1 matches the id just set on the button.
                attrs.check(i + 1);
            }
        }
        numTv = view.findViewById(R.id.goods_sele_num);
        numTv.setText("" + num);
        view.findViewById(R.id.goods_sele_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From 1, minus keeps 1; from 3, it gives 2.
                num = Math.max(1, num - 1);
                numTv.setText("" + num);
            }
        });
        view.findViewById(R.id.goods_sele_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num++;
                numTv.setText("" + num);
            }
        });
        view.findViewById(R.id.goods_sele_bnt1).setOnClickListener(this);
        view.findViewById(R.id.goods_sele_bnt2).setOnClickListener(this);
        dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        // LEFT|BOTTOM together with the full-width view anchors the sheet to the bottom edge.
        dialog.getWindow().setGravity(Gravity.LEFT | Gravity.BOTTOM);
    }

    /**
     * 选中的规格, 没有时为 null
     */
    protected Map<String, Object> attr() {
        int id = attrs.getCheckedRadioButtonId();
        // getCheckedRadioButtonId returns -1 when nothing is checked, which id > 0 excludes.
        // Otherwise id 3 maps back to values index 2.
        return id > 0 ? values.get(id - 1) : null;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        Map<String, Object> attr = attr();
        // Any clicked view other than bnt1 sends 3. A missing spec is sent as an empty string, num
        // is boxed to an Integer, and the dialog stays open.
        listener.callBack(v.getId() == R.id.goods_sele_bnt1 ? 4 : 3, 0, attr == null ? "" : "" + attr.get("id"), num);
    }
}
