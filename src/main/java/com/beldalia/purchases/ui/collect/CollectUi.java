/*
 * Shows the user's saved products as a paged list and lets them select and delete entries.
 * CollectP does the loading and deleting, using the inherited page index. Each row map carries a
 * "stat" string, "1" for selected and "0" for not. The two 0/1 flags edit_stat and colledct_stat
 * decide whether the row selectors and the bottom select-all/delete bar show, and how they look. A
 * confirmed delete passes the whole adapter list to CollectP.delete. setDeleteCommplete then
 * resets both flags and reloads from page 1.
 */
package com.beldalia.purchases.ui.collect;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class CollectUi extends BaseListUi {
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.title_right)
    TextView title_right;
    @BindView(R.id.colloect_bottom)
    LinearLayout colloect_bottom ;//底部
    @BindView(R.id.colloect_bottom_img)
    ImageView colloect_bottom_img ;//底部
    @BindView(R.id.colloect_bottom_tv)
    TextView colloect_bottom_tv ;//底部
    /**
     * Select-all flag, 1 or 0. It is toggled by the bottom click, forced to 0 when edit mode is
     * entered or a delete completes, and recomputed from the rows by setAllStat.
     */
    private int colledct_stat=0;//全选
    /**
     * Edit-mode flag, 1 or 0. bindItemHolders reads it on every bind. It takes effect because
     * every path through setIsEdit ends in setStat, which calls notifyDataSetChanged.
     */
    private int edit_stat=0;//编辑状态

    private CollectP mCollectP;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initEmptView("您暂未收藏任何商品",R.mipmap.state_kong,new Intent(CollectUi.this, MainUi.class));
        title_name.setText("商品收藏");
       mCollectP = new CollectP(this,this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect;
    }

    /**
     * Reloads with whatever index was last requested, not page 1, so coming back from a product
     * page refetches that page.
     */
    @Override
    protected void onResume() {
        getCollect();
        super.onResume();
    }

    private void getCollect() {
        mCollectP.setIndex(index);
        mCollectP.getCollectList();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.collect_item;
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void bindItemHolders(ViHolder holder, Map<String, Object> data, int position) {
        if (data!=null) {
            View collect_lines = holder.getView(R.id.collect_lines);//分割线
            holder.setText(R.id.collect_item_name, "" + data.get("title"));//商品名称
            holder.setText(R.id.collect_item_price, "￥" + data.get("price"));//商品金额
            // create_time is treated as seconds and scaled to milliseconds, so 1700 becomes
            // 1700000. A missing value becomes the text "null", and Long.parseLong throws on it.
            String time = TimeUntil.timeStampToDate(Long.parseLong("" + data.get("create_time")) * 1000);//平时时间
            holder.setText(R.id.collect_item_time, "" + time);//商品时间

            String url = "" + data.get("thumb_img");
            int d = (int) getResources().getDimension(R.dimen.dimen_95px);
            url = Units.checkUlr(url);
            holder.setImageUrl(R.id.collect_item_img, url, d, d, R.mipmap.default_img4);//商品图片

            ImageView collect_item_stat = holder.getView(R.id.collect_item_stat);//选择状态
            collect_item_stat.setVisibility(edit_stat==1 ? View.VISIBLE : View.GONE);

            // Anything other than exactly "1" shows as unselected, including a missing key, which
            // concatenates to "null".
            String stats = "" + data.get("stat");
            collect_item_stat.setImageResource(stats.equals("1") ? R.mipmap.collect_select : R.mipmap.collect_select_no);//商品选择状态

            //设置点击事件
            collect_item_stat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // stats was captured when the row was bound. notifyDataSetChanged rebinds the
                    // row, so the next click starts from the fresh value. Select-all is then
                    // recomputed from all rows.
                    data.put("stat",stats.equals("1") ? "0" : "1");
                    adapter.setItem(position,data);
                    adapter.notifyDataSetChanged();
                    setAllStat();
                }
            });

            //判断最后一条数据是否显示横线
            if (position == adapter.getItemCount() - 1) {
                collect_lines.setVisibility(View.GONE);
            } else {
                collect_lines.setVisibility(View.VISIBLE);
            }
            //设置点击事件
            holder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent in = new Intent(CollectUi.this, CommodityUi.class);
                    in.putExtra("comm_id", "" + data.get("goods_id"));
                    startActivity(in);
                }
            });
        }else{
            holder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMess("该商品不存在", -1, MyToast.Types.NOTI,null);
                }
            });
        }

    }
    /**
     * Shows select-all as on only when every non-null row has stat "1"; the first "0" switches it
     * off and stops the scan. Null rows are skipped without being counted, so any null row keeps
     * selected below list.size() and the "all selected" look is never applied. An empty list gives
     * selected==0==size, so it shows as all selected.
     */
    private void setAllStat() {
        List<Map<String,Object>> list=adapter.getList();
        int selected=0;
        for (Map<String, Object> inf : list) {
            if (inf==null) continue;
            if (inf.get("stat").equals("0")){
                colledct_stat=0;
                colloect_bottom_tv.setTextColor(Color.parseColor("#4b4b4b"));
                colloect_bottom_img.setImageResource(R.mipmap.collect_select_no);
                break;
            }
            selected=selected+1;
        }
        if (selected==list.size()){
            colledct_stat=1;
            colloect_bottom_tv.setTextColor(getResources().getColor(R.color.reds_color));
            colloect_bottom_img.setImageResource(R.mipmap.collect_select);
        }
    }

    @OnClick({R.id.title_back,R.id.title_right,R.id.colloect_bottom_click,R.id.colloect_bottom_bnt})
    void clicks(View v){
        switch (v.getId()){
            case R.id.title_back:finish();
                break;
            case R.id.title_right:
                // Edit mode can be toggled only when there is at least one item; otherwise a
                // notice is shown and edit_stat is unchanged.
                if(adapter.getItemCount()>0) {
                    edit_stat = edit_stat == 1 ? 0 : 1;
                    setIsEdit();//设置是否在编辑状态
                }else{
                    showMess("没有可编辑的数据", -1, MyToast.Types.NOTI,null);

                }
                break;
            case R.id.colloect_bottom_click://设置全选
                colledct_stat= colledct_stat==1 ? 0 : 1;
                setIsAllCollect();
                setStat(colledct_stat);//设置全部的数据状态。
                break;
            case R.id.colloect_bottom_bnt://删除
                // An empty string or the literal text "null" from Units.getCollectId both count as
                // nothing selected. On confirm, the whole list, not this id, is passed to
                // CollectP.delete.
                String id= Units.getCollectId(adapter.getList());
                if (TextUtils.isEmpty(id) || id.equals("null")){
                    showMess("没有选中项", -1, MyToast.Types.NOTI,null);

                }else {
                    MyToastDialog dialog=new MyToastDialog(CollectUi.this, new CallBackListener() {
                        @Override
                        public void callBack(long code, long stat, Object value1, Object value2) {
                            List<Map<String, Object>> list=adapter.getList();
                            mCollectP.delete(list);
                        }
                    }, null,1,"提示","你确定删除选择的收藏数据吗?");
                    dialog.show();
                }
                break;
        }
    }

    /**
     * Entering edit mode clears select-all, and with it every row's stat, before the bar appears.
     * Leaving hides the bar and clears every stat, so no selection survives into normal viewing.
     */
    private void setIsEdit() {
        if (edit_stat==1){
            title_right.setText("完成");
            colledct_stat=0;
            setIsAllCollect();
            colloect_bottom.setVisibility(View.VISIBLE);
        }else{
            title_right.setText("编辑");
            colloect_bottom.setVisibility(View.GONE);
            setStat(0);//设置全部的数据状态。
        }
    }
    /**
     * Updates the bottom control's colour and icon to match colledct_stat and writes the same
     * value into every row, so 1 selects all rows and 0 clears them.
     */
    private void setIsAllCollect() {
        if (colledct_stat==1){
            colloect_bottom_tv.setTextColor(getResources().getColor(R.color.reds_color));
            colloect_bottom_img.setImageResource(R.mipmap.collect_select);
            setStat(1);//设置全部的数据状态。
        }else{
            colloect_bottom_tv.setTextColor(Color.parseColor("#4b4b4b"));
            colloect_bottom_img.setImageResource(R.mipmap.collect_select_no);
            setStat(0);//设置全部的数据状态。
        }
    }

    /**
     * Writes the same stat string, such as 1 becoming "1", into every non-null row. Null rows are
     * left null. The list is then reassigned and the whole adapter refreshed.
     */
    private void setStat(int stat) {
        List<Map<String,Object>> list=adapter.getList();
        for (int i = 0; i < list.size(); i++) {
            Map<String, Object> info = list.get(i);
            if (info!=null) {
                    info.put("stat", "" + stat);
            }
            list.set(i,info);
        }
        adapter.setList(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // A refresh restarts at page 1, while load-more advances the index by one before fetching.
        index=1;
        getCollect();
    }

    @Override
    public void onLoadMore() {
        index=index+1;
        getCollect();
    }

    /**
     * Sets the shared UpdataContent flag self to 1. Because edit_stat is 0 before setIsEdit runs,
     * the bar is hidden and all stats are cleared. The list is then reloaded from page 1.
     */
    public void setDeleteCommplete() {
        UpdataContent.instance().self = 1;
        hideBottom();
        colledct_stat=0;
        edit_stat=0;
        setIsEdit();
        setIsAllCollect();
        title_right.setText("编辑");
        index=1;
        getCollect();
    }
    public void hideBottom(){
        colloect_bottom.setVisibility(View.GONE);
    }

    /**
     * When the list is empty, both the bar and the edit control are hidden. Otherwise only the
     * edit control is made visible and the bar's visibility is left unchanged.
     */
    public void updateEditButton() {
        if (adapter.getItemCount() == 0) {
            colloect_bottom.setVisibility(View.GONE);
            title_right.setVisibility(View.GONE);
        }else{
            title_right.setVisibility(View.VISIBLE);
        }
    }
}
