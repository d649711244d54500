/*
 * Binds a read-only goods row: thumbnail, title, quantity, attribute text and price from the row
 * map. Tapping the row opens CommodityUi with the item's id. The divider line is hidden on the
 * last row only.
 */
package com.beldalia.purchases.ui.shop;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.beldalia.purchases.R;
import com.beldalia.purchases.base.SActivity;
import com.beldalia.purchases.ui.commodity.CommodityUi;
import com.beldalia.purchases.until.Units;
import com.prisavia.baselib.baselib.base.CustomAdapter;
import com.prisavia.baselib.baselib.base.ViHolder;

import java.util.Map;

public class ShopTwoAdater extends CustomAdapter {
    public ShopTwoAdater(SActivity context) {
        super(context, R.layout.shop_two_item);
    }

    @Override
    public void bindItemHolder(ViHolder holder, final Map<String, Object> datas, final int position) {
        // Appending "" turns missing keys into the text "null", which getAttrs treats the same as
        // empty.
        String attr =getAttrs(datas.get("color")+"",datas.get("attribute_name")+"",datas.get("attribute")+"");
        // getDimension returns pixels as a float; the cast drops the fraction.
        int imageSize = (int) mContext.getResources().getDimension(R.dimen.dimen_135px);
        String url=datas.get("thumb_img")+"";
        url= Units.checkUlr(url);
        holder.setImageUrl(R.id.shopping_item_item_head, url+"",  imageSize, imageSize, R.mipmap.default_img4);
        holder.setText(R.id.shopping_item_item1_title,datas.get("title")+"");
        holder.setText(R.id.shopping_item_item1_count, "x"+datas.get("amount"));
        holder.setText(R.id.shopping_item_item1_attribute, attr+"");
        holder.setText(R.id.shopping_item_item1_price, "￥"+datas.get("price"));
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, CommodityUi.class);
                intent.putExtra("comm_id",datas.get("id")+"");
                mContext.startActivity(intent);
            }
        });
        // Visibility is set in both branches because holders are reused; a holder that was last
        // shows no divider, and it must get one back when it is bound to another row.
        if(getItemCount()-1==position){
            holder.setVisible(R.id.shoping_tow_line,false);
        }else {
            holder.setVisible(R.id.shoping_tow_line,true);
        }
    }
    /**
     * Example: color "Red" and attr "M" give "颜色:Red,尺码M"; with attr empty the result is
     * "颜色:Red,".
     */
    private String getAttr(String color,String attr){
        String result="";
        if (!TextUtils.isEmpty(color)&&!color.equals("null"))
            result=result+"颜色:"+color+",";
        if (!TextUtils.isEmpty(attr)&&!attr.equals("null"))
        result=result+"尺码"+attr;
        return result;
    }

    /**
     * The unbraced ifs nest, so each else belongs to the inner test. Example: name "Size", values
     * "M", color "Red" give "Size:M,颜色:Red". Name "null" with values "M" gives "属性:M". Empty
     * values with color "Red" give just "颜色:Red", with no leading comma.
     */
    private String getAttrs(String color,String name,String values){
        String result="";
        if (!TextUtils.isEmpty(values)&&!values.equals("null"))
            if(!TextUtils.isEmpty(name)&&!name.equals("null")){
                result=result+name+":"+values;
            }else{
                result=result+"属性:"+values;
            }
        if(!TextUtils.isEmpty(color)&&!color.equals("null"))
            if (!TextUtils.isEmpty(result)&&!result.equals("null"))
                result=result+",颜色:"+color;
            else
                result=result+"颜色:"+color;
        return result;
    }
}
