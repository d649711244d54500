/*
 * Reuses the product picker to edit one cart row in place. builder() fills the picker from the row
 * at position and leaves a single confirm button. onClick writes the chosen count and spec into
 * that same map, then reports it. The list is the caller's own object, so the row has already
 * changed when the callback arrives.
 */
package com.beldalia.purchases.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.beldalia.purchases.R;
import com.beldalia.purchases.base.SActivity;
import com.prisavia.baselib.baselib.baseuntil.CallBackListener;

import java.util.List;
import java.util.Map;

/**
 * 购物车里改一件商品的规格和数量: 确定后写回该行 (amount, attr_id, attribute) 并回调
 * (4, group, 列表, position); 不选就关闭时回调 (4, group, 列表, -1)。
 */
public class GoodsMessSeleDialog extends CommodityDialog {
    /**
     * The caller's list itself, held so that edits land in the caller's rows.
     */
    private List<Map<String, Object>> list;
    private int position;
    private int group;

    /**
     * @param list 该组商品列表, 每行可带规格列表 attribute_list (id, name)
     */
    public GoodsMessSeleDialog(SActivity activity, Object list, CallBackListener listener, int position, int group) {
        super(activity, null, listener);
        this.list = (List<Map<String, Object>>) list;
        this.position = position;
        this.group = group;
    }

    @Override
    public GoodsMessSeleDialog builder() {
        Map<String, Object> item = list.get(position);
        // amount is parsed as a float and then cast, so "2.0" and "2.7" both give 2. A missing
        // amount becomes the text null, and parseFloat throws on it.
        num = (int) Float.parseFloat("" + item.get("amount"));
        build("" + item.get("thumb_img"), "" + item.get("title"), "" + item.get("price"), "" + item.get("attribute_name"),
                (List<Map<String, Object>>) item.get("attribute_list"), "" + item.get("attr_id"));
        // Only the second button stays, and it now reads confirm.
        view.findViewById(R.id.goods_sele_bnt1).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.goods_sele_bnt2)).setText("确定");
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                // Position -1 tells the listener that the row was left unchanged.
                listener.callBack(4, group, list, -1);
            }
        });
        return this;
    }

    @Override
    public void onClick(View v) {
        Map<String, Object> item = list.get(position);
        // The count goes back as text: num 3 is stored as "3".
        item.put("amount", "" + num);
        Map<String, Object> attr = attr();
        // With no spec chosen, attr_id and attribute keep their old values.
        if (attr != null) {
            item.put("attr_id", attr.get("id"));
            item.put("attribute", attr.get("name"));
        }
        listener.callBack(4, group, list, position);
    }
}
