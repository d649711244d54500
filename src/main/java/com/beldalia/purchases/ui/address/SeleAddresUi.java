/*
 * Lets the user pick a delivery address from a paged list and hands it back to the caller with
 * result code 100 under "datas". Pages load through SeleteAddressP and restart at page 1 on each
 * resume and refresh. Tapping an entry returns it at once when its "is_default" is "1"; otherwise
 * the presenter is asked to make it the default, and stop with flag 2 then returns it. The back
 * control and the back key clear info first, so toTwings falls back to the default entry or an
 * empty map, depending on type.
 */
package com.beldalia.purchases.ui.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldalia.purchases.R;
import com.beldalia.purchases.base.BaseListUi;
import com.beldalia.purchases.ui.shop.NewSubmitOrderUi;
import com.prisavia.baselib.baselib.base.ViHolder;
import com.prisavia.baselib.baselib.bean.ToastBean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SeleAddresUi extends BaseListUi {

    @BindView(R.id.title_name)
    TextView title_name;

    @BindView(R.id.title_right)
    TextView title_right;

    /**
     * Read from the "type" extra, which defaults to 1. On back, a value of 1 returns the default
     * address and any other value returns an empty map.
     */
    int type ;

    private int ty;

    SeleteAddressP mSeleteAddressP;

    Map<String,Object> info;
    @Override
    public void initData(Bundle savedInstanceState) {
        isShowEmpt = false;
        super.initData(savedInstanceState);
        title_name.setText("地址选择");
        title_right.setVisibility(View.GONE);
        mSeleteAddressP = new SeleteAddressP(this,this);
        type = getIntent().getIntExtra("type",1);
        // The result intent names NewSubmitOrderUi only when ty is 1; any other ty returns a
        // plain intent from toTwings and stop().
        ty = getIntent().getIntExtra("ty",1);
        setIsReshs();
    }

    public void setIsReshs(){
        list_recycler.setPullRefreshEnabled(true);
        list_recycler.setLoadingMoreEnabled(true);
    }

    @Override
    protected void onResume() {
        // Reloading from page 1 on every resume makes an address added in New_EditAdUi show up
        // when this screen comes back.
        index =1;
        getAddress();
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_seleteaddress;
    }

    private void getAddress(){
        mSeleteAddressP.setIndex(index);
        mSeleteAddressP.getAddress();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.seaddress_item;
    }

    @Override
    public void bindItemHolders(ViHolder holder, final Map<String, Object> data, int position) {
        holder.setText(R.id.sele_address_name,data.get("name")+"");
        holder.setText(R.id.sele_address_tel,data.get("phone")+"");
        // The address line joins province, city, area, point and detail in that order, with no
        // separator.
        String mess = data.get("province_name")+""+ data.get("city_name")+""+ data.get("area_name")+""+data.get("point_address")+""+data.get("detail_address");
        holder.setText(R.id.sele_address_address,mess);
        // The item reads "is_default" to draw its state, and toTwings reads it to decide whether
        // to return it.
        if((data.get("is_default")+"").equals("1")){
            holder.setImageResource(R.id.sele_address_default_img,R.mipmap.collect_select);
            holder.setText(R.id.sele_address_default_tv,"已选择");
            holder.setTextColor(R.id.sele_address_default_tv,getResources().getColor(R.color.reds_color));
        }else{
            holder.setImageResource(R.id.sele_address_default_img,R.mipmap.collect_select_no);
            holder.setText(R.id.sele_address_default_tv,"请选择");
            holder.setTextColor(R.id.sele_address_default_tv,getResources().getColor(R.color.name_color));
        }
        holder.getView(R.id.sele_address_default).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // info keeps the tapped map, so toTwings, and later stop after a set-default call,
                // return this entry.
                info =data;
                toTwings();
            }
        });
    }

    @OnClick({R.id.title_back,R.id.ma_address_bnt})
    void clicks(View v){
        switch (v.getId()){
            case R.id.title_back:
                // Clearing info makes toTwings take the fallback branch that type selects.
                info = null;
                toTwings();
                break;
            case R.id.ma_address_bnt:
                Intent in = new Intent(SeleAddresUi.this,New_EditAdUi.class);
                // Opens New_EditAdUi with "type" 1; the list reloads in onResume when this screen
                // returns.
                in.putExtra("type",1);
                startActivity(in);
                break;

        }
    }

    /**
     * Builds the result for the caller. Example: a tapped entry with "is_default" "1" is returned
     * at once and the screen finishes. One with "0" is not returned here; it is sent to setDefault
     * and leaves later through stop. With info null, the default entry or an empty map is
     * returned, as type decides, and the screen finishes.
     */
    private void toTwings() {
        Intent intent = new Intent();
        if(ty == 1)
            intent = new Intent(SeleAddresUi.this,NewSubmitOrderUi.class);
        if(info!= null){
            String status = info.get("is_default")+"";
            if(status.equals("1")){
                intent.putExtra("datas", (Serializable)info);
                SeleAddresUi.this.setResult(100,intent);
                finish();
            }else {
                // The screen stays open. On success the presenter passes 2 to showMess, the same
                // flag that stop answers by returning info.
                mSeleteAddressP.setDefault(info.get("id")+"");
            }
        }else {
            if(type == 1){
                // The default is the entry whose "is_default" is "1", as the list marks it.
                info = getDefaultAddress();
                intent.putExtra("datas", (Serializable)info);
                setResult(100,intent);
            }else{
                info = new HashMap<>();
                intent.putExtra("datas", (Serializable)info);
                setResult(100,intent);
            }
            finish();
        }

    }
    /**
     * Returns the list entry whose "is_default" is "1". Otherwise it returns the first entry, or an
     * empty map when the list is null or empty.
     */
    private Map<String,Object> getDefaultAddress(){
        Map<String,Object> map = null;
        List<Map<String,Object>> add = adapter.getList();
        if(add!= null && add.size()>0) {
            map = add.get(0);
            for (int i = 0; i < add.size(); i++) {
                Map<String, Object> address = add.get(i);
                // A missing "is_default" becomes "null" through the +"", so such entries are
                // skipped.
                if ((address.get("is_default") +"").equals("1")) {
                    return address;
                }
            }
        }else {
            map = new HashMap<>();
        }
        return map;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a back press is acted on, so a held key does not call
        // toTwings repeatedly.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)
                && (event.getAction() == KeyEvent.ACTION_DOWN)
                && (event.getRepeatCount() == 0)) {
            info = null;
            toTwings();
        }
        return false;
    }

    @Override
    public void onRefresh() {
        index = 1;
        getAddress();
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page; onRefresh and onResume set it back to 1.
        index ++;
        getAddress();
    }

    @Override
    public void stop(ToastBean bean) {
        // Flag 1 reloads from page 1. Flag 2 returns info as it stands, choosing the intent target
        // the same way toTwings does. Any other flag does nothing.
        if(bean.getFlag() == 1){
            onRefresh();
        }else  if(bean.getFlag() == 2){
            Intent intent = new Intent();
            if(ty == 1)
                intent = new Intent(SeleAddresUi.this,NewSubmitOrderUi.class);
            intent.putExtra("datas",(Serializable) info);
            setResult(100,intent);
            finish();
        }
    }
}
