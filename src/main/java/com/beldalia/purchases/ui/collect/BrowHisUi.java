/*
 * Shows the user's browsing history as a paged list. Each row opens its product, and the title's
 * right button clears the whole history after a confirm dialog. Loading goes through BrowHisP:
 * page 1 on resume, on refresh and after a delete, and the next page on load more. Each loaded
 * page also shows or hides the clear button.
 */
package com.beldalia.purchases.ui.collect;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldalia.purchases.R;
import com.beldalia.purchases.base.BaseListUi;
import com.beldalia.purchases.constance.UpdataContent;
import com.beldalia.purchases.dialog.MyToastDialog;
import com.beldalia.purchases.ui.commodity.CommodityUi;
import com.beldalia.purchases.ui.main.MainUi;
import com.beldalia.purchases.until.Units;
import com.prisavia.baselib.baselib.base.ViHolder;
import com.prisavia.baselib.baselib.baseuntil.CallBackListener;
import com.prisavia.baselib.baselib.baseuntil.TimeUntil;
import com.prisavia.baselib.baselib.view.MyToast;

import java.util.List;
import java.util.Map;

public class BrowHisUi extends BaseListUi {

    @BindView(R.id.title_name)
    TextView title_name;

    @BindView(R.id.title_right)
    TextView title_right;

    BrowHisP mBrowHisP;
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        title_name.setText("浏览记录");
        title_right.setText("清空");
        // An empty history shows this message and image, together with an intent for MainUi.
        initEmptView("暂无浏览记录",R.mipmap.state_kong,new Intent(this,MainUi.class));
        mBrowHisP = new BrowHisP(this,this);
        // Sets the shared UpdataContent self value to 1; setDeleteCommplete sets it again after a
        // delete.
        UpdataContent.instance().self = 1;
    }

    private void setDelete(final List<Map<String,Object>> list, final int type, final String id){
        MyToastDialog dialog = new MyToastDialog(BrowHisUi.this,
                new CallBackListener() {
                    @Override
                    public void callBack(long code, long stat, Object value1, Object value2) {
                        // Runs on the dialog's callback whatever codes it receives, handing list,
                        // type and id to the presenter unchanged.
                        mBrowHisP.delete(list,type,id);
                    }
                },null,1,"提示","确认清空浏览记录？");
        dialog.show();

    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_browhis;
    }

    @Override
    protected void onResume() {
        // Starting from page 1 on each resume keeps the list current after returning from a
        // product page.
        index =1;
        getHistory();
        super.onResume();
    }

    private void getHistory(){
       mBrowHisP.setIndex(index);
       mBrowHisP.getHistory();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.browhis_item;
    }

    @Override
    public void bindItemHolders(ViHolder holder, final Map<String, Object> data, int position) {
        if(data!= null){
            holder.setText(R.id.browhis_item_name,data.get("title")+"");
            holder.setText(R.id.browhis_item_price,"￥"+data.get("price"));
            // create_time is in seconds and is scaled to milliseconds, so 60 becomes 60000. It
            // must hold a whole number, or Long.parseLong throws.
            String time = TimeUntil.timeStamp(Long.parseLong(data.get("create_time")+"")*1000);
            holder.setText(R.id.browhis_item_time,time);
            String url = data.get("thumb_img")+"";
            // The same dimension gives both width and height, so the image loads square.
            int imageSize = (int)getResources().getDimension(R.dimen.dimen_95px);
            url = Units.checkUlr(url);
            holder.setImageUrl(R.id.browhis_item_img,url,imageSize,imageSize,R.mipmap.default_img4);
            holder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent in = new Intent(BrowHisUi.this,CommodityUi.class);
                    in.putExtra("comm_id",data.get("id")+"");
                    startActivity(in);
                }
            });
            // The divider is hidden only under the last row. Rows are recycled, so the else branch
            // must turn it back on.
            if(position == adapter.getItemCount()-1){
                holder.setVisible(R.id.browhis_item_lines,false);
            }else{
                holder.setVisible(R.id.browhis_item_lines,true);
            }
        }else{
            // A null row still gets a click listener, which shows a message instead of opening a
            // product.
            holder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMess("该商品不存在",-1, MyToast.Types.NOTI,null);
                }
            });
        }
    }

    @OnClick({R.id.title_back,R.id.title_right})
    void clicks(View v){
        switch (v.getId()){
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right:
                // Only a non-empty list opens the confirm dialog. It passes type 1, so the
                // presenter builds the ids from the list.
                if(adapter.getItemCount()!=0){
                    setDelete(adapter.getList(),1,null);
                }else{
                    showMess("你点击了清除按钮",-1, MyToast.Types.NOTI,null);
                }

                break;

        }
    }

    @Override
    public void onRefresh() {
        index = 1;
        getHistory();
    }

    @Override
    public void onLoadMore() {
        index++;
        getHistory();
    }

    public void setDeleteCommplete(){
        // After a delete the list restarts at page 1, so the cleared rows disappear.
        UpdataContent.instance().self = 1;
        index = 1;
        getHistory();
    }

    public void updateClearButton(){
        // Called after each page load, so the clear button is visible only while the adapter holds
        // rows.
        if(adapter.getItemCount() == 0)
            title_right.setVisibility(View.GONE);
        else
            title_right.setVisibility(View.VISIBLE);
    }
}
