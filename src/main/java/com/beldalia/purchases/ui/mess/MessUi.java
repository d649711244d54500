/*
 * Message center with one row per category; each row shows a name and icon picked from its "type",
 * the latest title and time, and an indicator driven by "read". Tapping a row opens MessItemUi
 * with that type, and through MessPr the list reloads from page 1 on every resume and refresh.
 */
package com.beldalia.purchases.ui.mess;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldalia.purchases.R;
import com.beldalia.purchases.base.BaseListUi;
import com.beldalia.purchases.constance.UpdataContent;
import com.beldalia.purchases.ui.main.MainUi;
import com.prisavia.baselib.baselib.base.ViHolder;

import java.util.Map;

public class MessUi extends BaseListUi {

    @BindView(R.id.title_name)
    TextView title_name;

    @BindView(R.id.title_right)
    TextView title_right;

    private MessPr mMessPr;
    @Override
    public int getLayoutId() {
        return R.layout.activity_mess;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initEmptView("您还没有任何消息", R.mipmap.state_kong,new Intent(this, MainUi.class));
        super.initData(savedInstanceState);
        title_name.setText("消息中心");
        title_right.setVisibility(View.GONE);
        mMessPr = new MessPr(this,this);
        // Writes 1 into the shared UpdataContent instance each time this screen is created, where
        // any other code reading that field will see it.
        UpdataContent.instance().mess = 1;
    }

    @Override
    protected void onResume() {
        index = 1;
        getMessList();
        super.onResume();
    }

    private void getMessList() {
        mMessPr.setIndex(index);
        mMessPr.getMessList();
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
        return R.layout.mess_item;
    }

    @Override
    public void bindItemHolders(ViHolder holder, Map<String, Object> info, int position) {
        // Types other than "1" to "3" set no title or icon, so a recycled row keeps whatever it
        // showed before.
        String type = ""+info.get("type");
        if (type.equals("1")){
            holder.setText(R.id.mess_item_title,"系统消息");
            holder.setImageResource(R.id.mess_item_img,R.mipmap.mess_noti);
        }else  if (type.equals("2")){
            holder.setText(R.id.mess_item_title,"物流消息");
            holder.setImageResource(R.id.mess_item_img,R.mipmap.mess_wuliu);
        }else  if (type.equals("3")){
            holder.setText(R.id.mess_item_title,"意见反馈");
            holder.setImageResource(R.id.mess_item_img,R.mipmap.mess_kefu);
        }

        // Hides the divider under the last row only; with 3 items, position 2 hides it while
        // positions 0 and 1 show it.
        if (adapter.getItemCount() - 1 == position){
            holder.setVisible(R.id.mess_item_lines,false);
        }else {
            holder.setVisible(R.id.mess_item_lines,true);
        }

        String unread = ""+info.get("read");
        // A read value of "1" shows mess_item_stat; anything else, including a missing key read as
        // "null", hides it.
        if (unread.equals("1"))
            holder.setVisible(R.id.mess_item_stat,true);
        else
            holder.setVisible(R.id.mess_item_stat,false);

        holder.setText(R.id.mess_item_time,""+info.get("create_time"));
        holder.setText(R.id.mess_item_mess,""+info.get("title"));

        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The type string captured for this row is passed on, so MessItemUi's title, row
                // layout and query all follow from it.
                Intent intent = new Intent(MessUi.this,MessItemUi.class);
                intent.putExtra("type",type);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRefresh() {
        index = 1;
        getMessList();
    }

    @Override
    public void onLoadMore() {
        index ++;
        getMessList();
    }
}
