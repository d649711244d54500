/*
 * Shows a paged list of messages for the one category chosen by the "type" extra: "1" and "3" use
 * the event row layout, "2" the logistics row, and any other value a notice row. onResume and
 * onRefresh reload from page 1, onLoadMore asks for the next page, and each load goes through
 * MessItemPr with the current index. bindItemHolders fills the layout that getItemLayoutId picked
 * for the same type, so both must branch alike.
 */
package com.beldalia.purchases.ui.mess;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldalia.purchases.R;
import com.beldalia.purchases.base.BaseListUi;
import com.beldalia.purchases.ui.main.MainUi;
import com.beldalia.purchases.until.Units;
import com.prisavia.baselib.baselib.base.ViHolder;
import com.prisavia.baselib.baselib.baseuntil.TimeUntil;

import java.util.Map;

public class MessItemUi extends BaseListUi {

    @BindView(R.id.title_name)
    TextView title_name;

    @BindView(R.id.title_right)
    TextView title_right;

    @BindView(R.id.title_right_img)
    ImageView title_right_img;

    private MessItemPr mMessPr;

    /**
     * Read once from the intent in initData and used by every later method; values other than "1",
     * "2" or "3" leave the empty text unset and the title blank, and rows use the notice layout.
     */
    private String type;

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        if (type.equals("1")){
            initEmptView("您还没有任何系统消息", R.mipmap.state_kong,new Intent(this, MainUi.class));
        }else if (type.equals("2")){
            initEmptView("您还没有任何物流消息", R.mipmap.state_kong,new Intent(this, MainUi.class));
        }else if (type.equals("3")){
            initEmptView("您还没有任何反馈消息", R.mipmap.state_kong,new Intent(this, MainUi.class));
        }
        super.initData(savedInstanceState);
        initTitle();
        title_right.setVisibility(View.GONE);
        title_right_img.setVisibility(View.GONE);
        mMessPr = new MessItemPr(this,this);
    }

    private void initTitle() {
        String name = "";
        if (type.equals("1")){
            name = "系统消息";
        }else if (type.equals("2")){
            name = "物流消息";
        }else if (type.equals("3")){
            name = "反馈消息";
        }
        title_name.setText(name);
    }

    @Override
    protected void onResume() {
        // Resets to page 1 on every resume, so coming back to the screen reloads the first page.
        index = 1;
        getMessItemList();
        super.onResume();
    }

    private void getMessItemList() {
        // The index is pushed to the presenter before each request because getMessItem sends the
        // presenter's own index.
        mMessPr.setIndex(index);
        mMessPr.getMessItem(type);
    }

    @OnClick(R.id.title_back)
    void clicks(View v){
        switch (v.getId()){
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    public int getItemLayoutId() {
        return type.equals("1") || type.equals("3") ? R.layout.mess_event_item :
                type.equals("2") ?
                R.layout.mess_goods_item :R.layout.mess_noti_item;
    }

    @Override
    public void bindItemHolders(ViHolder holder, Map<String, Object> data, int position) {
        // Values come from a map, so ""+value turns a missing key into the text "null" instead of
        // failing.
        String time = ""+data.get("create_time");
        // The dimension is converted to pixels and truncated to int, then used as both width and
        // height for the image loads below.
        int d = (int) getResources().getDimension(R.dimen.dimen_95px);
        if (type.equals("1") || type.equals("3")){
            holder.setText(R.id.mess_event_item_time,time);
            String url = ""+data.get("url");
            // A url of "1", a missing url (read as "null") or an empty one shows the plain title
            // and text block; any other url switches the row to the service-request block filled
            // from content.
            if (url.equals("1") || url.equals("null") || TextUtils.isEmpty(url)){
                holder.setVisible(R.id.mess_event_item_linear1,true);
                holder.setVisible(R.id.mess_event_item_linear2,false);
                holder.setText(R.id.mess_event_item_mess,""+data.get("content"));
                holder.setText(R.id.mess_event_item_title,""+data.get("title"));

            }else {
                // content is "name&&service number&&timestamp in seconds"
                String content = ""+data.get("content");
                String[] conStr = new String[0];
                if (!TextUtils.isEmpty(content) && !content.equals("null")){
                    // Example: "Item&&S100&&60" splits into three parts, giving name Item, number
                    // S100 and a time built from 60 seconds times 1000, that is 60000 ms.
                    conStr = content.split("&&");
                }
                holder.setVisible(R.id.mess_event_item_linear1,false);
                holder.setVisible(R.id.mess_event_item_linear2,true);
                holder.setText(R.id.refusal_mess_item_title,""+data.get("title"));
                String is_write = ""+data.get("is_write");
                if (!TextUtils.isEmpty(is_write) && !is_write.equals("null") && !is_write.equals("1")){
                    holder.setOnClickListener(R.id.refusal_mess_item_title, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                }
                // Fewer than three parts empties the name, number and time fields.
                if (conStr.length > 2){
                    holder.setText(R.id.refusal_mess_item_name,conStr[0]);
                    holder.setText(R.id.refusal_mess_item_num,"服务单号："+conStr[1]);
                    // The third part is in seconds and is scaled to milliseconds before
                    // formatting; a non-numeric value makes Long.parseLong throw.
                    String timeS = TimeUntil.timeStampToDate(Long.parseLong(""+conStr[2]) * 1000);
                    holder.setText(R.id.refusal_mess_item_times,"申请时间:"+timeS);
                }else{
                    holder.setText(R.id.refusal_mess_item_name,"");
                    holder.setText(R.id.refusal_mess_item_num,"");
                    holder.setText(R.id.refusal_mess_item_times,"");
                }
            }
        }else  if (type.equals("2")){
            holder.setText(R.id.mess_goods_item_time,time);
            holder.setText(R.id.mess_goods_item_mess,""+data.get("content"));
            holder.setText(R.id.mess_goods_item_stat,""+data.get("title"));
            holder.setText(R.id.mess_goods_item_come,""+data.get("delivery_name"));
            holder.setText(R.id.mess_goods_item_num,"运单编号:"+data.get("express"));
            String url = ""+data.get("view_img");
            // The logistics image path goes through Units.checkUlr before loading, while the
            // notice row below loads its path as is.
            url = Units.checkUlr(url);
            holder.setImageUrl(R.id.mess_goods_item_img,url,d,d,R.mipmap.default_img4);
            // goods_count is joined directly, so a missing value shows as "null件商品".
            holder.setText(R.id.mess_goods_item_cou,data.get("goods_count")+"件商品");
        }else {
            holder.setText(R.id.mess_noti_item_time,time);
            holder.setText(R.id.mess_noti_item_mess,""+data.get("content"));
            holder.setImageUrl(R.id.mess_noti_item_img,""+data.get("path"),d,d,R.mipmap.default_img4);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mess_item;
    }

    @Override
    public void onRefresh() {
        index = 1;
        getMessItemList();
    }

    @Override
    public void onLoadMore() {
        // The incremented index is the page requested next; for example 1 becomes 2 after the
        // first load-more.
        index ++;
        getMessItemList();
    }
}
