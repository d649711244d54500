/*
 * Binds one goods row inside a store's card on the order page. Each row shows the thumbnail at a
 * square size taken from a dimension resource, and the title. Unless order_type is "4", it also
 * shows price and count, plus a spec line when submit_order_type is 1. For order_type "4" those
 * views are hidden and the libao view is shown instead. The divider is hidden on the last row
 * only, and both type values are fixed per adapter by the constructor.
 */
package com.beldalia.purchases.ui.shop;

import android.text.TextUtils;
import android.view.View;

import com.beldalia.purchases.R;
import com.beldalia.purchases.base.SActivity;
import com.beldalia.purchases.until.Units;
import com.prisavia.baselib.baselib.base.CustomAdapter;
import com.prisavia.baselib.baselib.base.ViHolder;
import com.prisavia.baselib.baselib.baseuntil.BaseUnits;

import java.util.List;
import java.util.Map;

public class NewSubmitOrderItemAdapter extends CustomAdapter {

    private String order_type;
    private int submit_order_type;

    public NewSubmitOrderItemAdapter(SActivity context, List<Map<String, Object>> list, String order_type, int submit_order_type) {
        super(context, list, R.layout.newsubmit_order_item_item);
        this.order_type = order_type;
        this.submit_order_type = submit_order_type;
    }

    @Override
    public void bindItemHolder(ViHolder holder, Map<String, Object> data, int position) {
        String url = data.get("thumb_img") + "";
        int size = (int) mContext.getResources().getDimension(R.dimen.dimen_96px);
        url = Units.checkUlr(url);
        holder.setImageUrl(R.id.newsubmit_order_item_item_img, url, size, size, R.mipmap.default_img4);
        holder.setText(R.id.newsubmit_order_item_item_name, "" + data.get("title"));
        if (!order_type.equals("4")) {
            if (submit_order_type == 1) {
                // A missing key turns into the text "null" through the string concatenation, which
                // is why getAttr checks for that text as well as for empty.
                String spec_info = getAttr(data.get("attribute") + "", data.get("attribute_name") + "");
                String s = BaseUnits.checkStr(spec_info);
                holder.setText(R.id.newsubmit_order_item_item_content, "" + s);
                holder.setVisible(R.id.newsubmit_order_item_item_content, true);
            } else {
                holder.setVisible(R.id.newsubmit_order_item_item_content, false);
            }

            holder.setText(R.id.newsubmit_order_item_item_price, "￥" + data.get("price"));
            holder.setText(R.id.newsubmit_order_item_item_count, "x" + data.get("amount"));
            // This uses the int overload with View.INVISIBLE, which hides the view but keeps its
            // space in the layout.
            holder.setVisible(R.id.newsubmit_order_item_item_libao, View.INVISIBLE);
        } else {
            holder.setVisible(R.id.newsubmit_order_item_item_content, false);
            holder.setVisible(R.id.newsubmit_order_item_item_price, false);
            holder.setVisible(R.id.newsubmit_order_item_item_count, false);
            holder.setVisible(R.id.newsubmit_order_item_item_libao, View.VISIBLE);
        }

        if (getItemCount() - 1 == position) {
            holder.setVisible(R.id.newsubmit_order_item_item_linss, false);
        } else {
            holder.setVisible(R.id.newsubmit_order_item_item_linss, true);
        }
    }

    /**
     * Returns "name:value", each side falling back to a fixed label when it is empty or the text
     * "null". For example, attribute "红" with a missing attribute_name gives "规格:红".
     */
    private String getAttr(String attribute, String attribute_name) {
        attribute_name= TextUtils.isEmpty(attribute_name)||attribute_name.equals("null") ? "规格" : attribute_name;
        attribute=TextUtils.isEmpty(attribute)||attribute.equals("null")?"无":attribute;
        return attribute_name+":"+attribute;
    }
}
