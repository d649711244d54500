/*
 * Binds one goods row inside a seller group; a group row creates this adapter and passes its own
 * index as grouppo. Each row has two blocks, item1 for display and item2 with count and attribute
 * tap areas, and fra.editMode picks which one is shown. Selection lives in the map's "sts" key.
 * Tapping the check flips it and reports code 1 with the group index, the whole list and the
 * changed map. Tapping the count or the attribute area reports code 3 with the row position.
 * Tapping the row itself opens CommodityUi with the item's id.
 */
package com.beldalia.purchases.ui.shop;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.beldalia.purchases.R;
import com.beldalia.purchases.ui.commodity.CommodityUi;
import com.beldalia.purchases.ui.main.MainUi;
import com.beldalia.purchases.until.Units;
import com.prisavia.baselib.baselib.base.CustomAdapter;
import com.prisavia.baselib.baselib.base.ViHolder;
import com.prisavia.baselib.baselib.baseuntil.CallBackListener;

import java.util.Map;

public class ShoppingAdapter extends CustomAdapter {
    /**
     * Typed as MainUi; inside this class it hides the inherited mContext that the other adapters
     * use.
     */
    MainUi mContext;
    CallBackListener listener;
     /**
      * Index of the owning group row, sent back as the second callback argument so the listener
      * knows which group changed.
      */
     int grouppo;
     ShoppingFra fra;
    public ShoppingAdapter(ShoppingFra fra,MainUi context, int grouppo,CallBackListener listener) {
        super(context, R.layout.shooping_item_item);
        this.mContext=context;
        this.listener=listener;
        this.grouppo=grouppo;
        this.fra=fra;
    }
    @Override
    public void bindItemHolder(ViHolder holder, final Map<String, Object> datas, final int position) {
        // fra.editMode picks which of two layouts is shown; editMode 1 shows the item2 block (count
        // and attribute taps), any other value shows the item1 block.
        if (fra.editMode==1) {
            holder.setVisible(R.id.shopping_item_item1_linear,false);
            holder.setVisible(R.id.shopping_item_item2_linear,true);
        }else {
            holder.setVisible(R.id.shopping_item_item1_linear,true);
            holder.setVisible(R.id.shopping_item_item2_linear,false);
        }
        String attr =Units.getAttr(datas.get("color")+"",datas.get("attribute_name")+"",datas.get("attribute")+"");
        // Parsed through +"", so both the String "0"/"1" set by the group toggle and the Integer
        // set below are read alike; a missing key gives "null" and parseInt throws.
        int sts=Integer.parseInt(datas.get("sts")+"");
        if (sts==0){
            holder.setImageResource(R.id.shopping_item_item_stat,R.mipmap.collect_select_no);
        }else {
            holder.setImageResource(R.id.shopping_item_item_stat,R.mipmap.collect_select);
        }
        holder.setOnClickListener(R.id.shopping_item_item_stat, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int newSts;
                // Reads the map again at click time, not the value from bind, so a second tap
                // before any rebind still flips the current state.
                int sts=Integer.parseInt(datas.get("sts")+"");
                if(sts==1){
                    newSts=0;

                }else {
                    newSts=1;
                }

                // Stored as an Integer, while the group toggle stores Strings; isAllSelected
                // compares through +"", so both forms match "0".
                datas.put("sts", newSts);
                setItem(position,datas);
                listener.callBack(1,grouppo,getList(),datas);

            }
        });
        int imageSize = (int) mContext.getResources().getDimension(R.dimen.dimen_135px);
        String url=datas.get("thumb_img")+"";
        url= Units.checkUlr(url);
        holder.setImageUrl(R.id.shopping_item_item_head, url+"",  imageSize, imageSize, R.mipmap.default_img4);
        holder.setText(R.id.shopping_item_item1_title,datas.get("title")+"");
        // Example: amount "3" becomes 3.0f and is formatted to "3.00", which both count views
        // show.
        float amount= Float.parseFloat(datas.get("amount")+"");
        String amountText = String.format("%.2f", amount);
        holder.setText(R.id.shopping_item_item1_count, "x"+ amountText);
        // attr is also compared with the text "null", which the attribute fields can give because
        // they were read through +"".
        if(!TextUtils.isEmpty(attr)&&!attr.equals("null")){
            holder.setVisible(R.id.shopping_item_item1_attribute,true);
            holder.setText(R.id.shopping_item_item1_attribute, attr+"");
        }else {
            holder.setVisible(R.id.shopping_item_item1_attribute,false);
        }

        holder.setText(R.id.shopping_item_item1_price, "￥"+datas.get("price"));
        final TextView shopping_item_item2_count= (TextView) holder.getView(R.id.shopping_item_item2_count);
        shopping_item_item2_count.setText(amountText+"");
        shopping_item_item2_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count text and the attribute area both send code 3 with the row position,
                // not the map, so the listener reads the row from the list it is given.
                listener.callBack(3,grouppo,getList(),position);
            }
        });
        holder.setOnClickListener(R.id.shopping_item_item2_click, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.callBack(3,grouppo,getList(),position);
            }
        });
        holder.setText(R.id.shopping_item_item2_attribute, attr+"");
        // This hides the attribute tap area when there is no attribute and shows it again
        // otherwise, so a reused holder shows it for a row that has an attribute.
        if(TextUtils.isEmpty(attr)){
            holder.setVisible(R.id.shopping_item_item2_click_line,TextView.INVISIBLE);
            holder.setVisible(R.id.shopping_item_item2_click,TextView.GONE);
        }else{
            holder.setVisible(R.id.shopping_item_item2_click_line,TextView.VISIBLE);
            holder.setVisible(R.id.shopping_item_item2_click,TextView.VISIBLE);
        }
        holder.setText(R.id.shopping_item_item2_price, "￥"+datas.get("price"));
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, CommodityUi.class);
                intent.putExtra("comm_id",datas.get("id")+"");
                mContext.startActivity(intent);
            }
        });
        // Set without a condition on every bind, so each row shows the same hidden marker and
        // fixed colors, whatever state the reused holder had before.
        holder.setVisible(R.id.shopping_item_item_head_stat,false);
        holder.setTextColor(R.id.shopping_item_item1_title,mContext.getResources().getColor(R.color.name_color));
        holder.setTextColor(R.id.shopping_item_item1_price,mContext.getResources().getColor(R.color.reds_color));
        holder.setTextColor(R.id.shopping_item_item2_attribute,mContext.getResources().getColor(R.color.name_color));
        holder.setTextColor(R.id.shopping_item_item2_price,mContext.getResources().getColor(R.color.reds_color));
        holder.setTextColor(R.id.shopping_item_item2_count,mContext.getResources().getColor(R.color.name_color));

    }
}
