/*
 * Binds one row per seller group in the shopping list: the company name in brackets, a select-all
 * toggle and a nested goods list. The toggle's icon is chosen from every goods item's "sts" value.
 * Tapping it rewrites "sts" on every item, stores the list back in the group map, calls setItem
 * and reports to the listener. The nested vertical list gets a new ShoppingAdapter on each bind,
 * which is given the group's position so its item callbacks can name their group.
 */
package com.beldalia.purchases.ui.shop;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldalia.purchases.R;
import com.beldalia.purchases.ui.main.MainUi;
import com.prisavia.baselib.baselib.base.CustomAdapter;
import com.prisavia.baselib.baselib.base.ViHolder;
import com.prisavia.baselib.baselib.baseuntil.CallBackListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShopOneAdater extends CustomAdapter {
    MainUi context;
    CallBackListener listener;
    ShoppingFra fra;
    /**
     * Reassigned on every bind, so it holds only the adapter of the group bound most recently.
     */
    ShoppingAdapter adapter1;
    public ShopOneAdater(MainUi context, ShoppingFra fra, CallBackListener listener){
        super(context, R.layout.fra_shop_item);
        this.context=context;
        this.fra=fra;
        this.listener=listener;
    }
    @Override
    public void bindItemHolder(ViHolder holder, final Map<String, Object> datas, final int position) {
        holder.setText(R.id.fra_shop_item_tv,"【"+datas.get("company")+"】");
        // Unchecked cast; a missing list gives null, which isAllSelected reports as not all
        // selected and setAllSts replaces with an empty list.
        final List<Map<String, Object>> goods_list = (List<Map<String, Object>>) datas.get("goods_list");
        // allSelected is captured at bind time, so the header click toggles from the state shown,
        // not from any change made since the last bind.
        final boolean allSelected = isAllSelected(goods_list);
        if (allSelected) {
            holder.setImageResource(R.id.fra_shop_item_stat,R.mipmap.collect_select);
        }else{
            holder.setImageResource(R.id.fra_shop_item_stat,R.mipmap.collect_select_no);
        }
        holder.setOnClickListener(R.id.fra_shop_item_stat, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sts = null;
                if (allSelected) {
                    sts = "0";
                } else {
                    sts = "1";
                }
                // Every goods item in the group gets the opposite of allSelected as a String, so
                // the header selects all or clears all.
                List<Map<String, Object>> st = setAllSts(goods_list, sts);
                datas.put("goods_list", st);
                setItem(position, datas);
                // Code 5 marks this group-wide toggle, apart from the per-item codes 1 and 3 that
                // ShoppingAdapter sends.
                listener.callBack(5, 1, null, null);
            }
        });


        RecyclerView listv= (RecyclerView) holder.getView(R.id.fra_shop_item_lv);
        // A new layout manager on each bind, since one LayoutManager instance can be attached to
        // only one RecyclerView.
        listv.setLayoutManager(getLayoutManager());
        adapter1=new ShoppingAdapter(fra,context, position,listener);
        listv.setAdapter(adapter1);
        adapter1.addList(goods_list);
        adapter1.notifyDataSetChanged();

    }
    /**
     * Writes the status into each goods map in place and returns the same list; for null it
     * returns a new empty list, so the group map never gets null back.
     */
    private  List<Map<String,Object>> setAllSts(List<Map<String,Object>> list,String status){
        if (list!=null) {
            for (Map<String, Object> goods : list) {
                goods.put("sts", status);
            }
        }else {
            list=new ArrayList<>();
        }
        return list;
    }
    /**
     * Example: "sts" values "1","1" give count 2 equal to size 2, so true; "1","0" breaks at the
     * second with count 1, so false. An empty list gives 0 == 0 and so true. Any value other than
     * "0" counts as selected, including a missing key read as "null".
     */
    private boolean isAllSelected(List<Map<String,Object>> goods_list){
            boolean result=false;
            if (goods_list!=null) {
                int count=0;
                for(Map<String,Object> goods:goods_list){
                    //若发现有一个属性是0,未选中，直接跳出循环
                    if((goods.get("sts")+"").equals("0")){
                        result=false;
                        break;
                    }
                    count++;
                }
                //判断是否之前每个属性都是1，若无，则算是未选中，若有则是选中了
                if (count==goods_list.size()){
                    result=true;
                }
            }
            return result;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext){
            // Returning false keeps the nested list from taking vertical scrolls, so they go to
            // the outer list.
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }
}
