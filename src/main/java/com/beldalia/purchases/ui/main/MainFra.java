package com.beldalia.purchases.ui.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldalia.purchases.AppAppliction;
import com.beldalia.purchases.R;
import com.beldalia.purchases.base.BaseListFr;
import com.beldalia.purchases.base.SActivity;
import com.beldalia.purchases.ui.commodity.CommodityUi;
import com.beldalia.purchases.ui.login.LoginActivity;
import com.beldalia.purchases.ui.mess.MessUi;
import com.beldalia.purchases.ui.searcher.SearcherMainUi;
import com.beldalia.purchases.until.Units;
import com.prisavia.baselib.baselib.base.CustomAdapter;
import com.prisavia.baselib.baselib.base.ViHolder;
import com.prisavia.baselib.baselib.baseuntil.BaseUnits;
import com.prisavia.baselib.baselib.view.CircleView;

import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class MainFra extends BaseListFr {

    public CustomAdapter adapter1;
    public CustomAdapter adapter2;

    @BindView(R.id.fr_main_ed)
    EditText fr_main_ed;
    @BindView(R.id.fr_main_right)
    ImageView fr_main_right;
    @BindView(R.id.myself_mess_stat)
    CircleView myself_mess_stat;

    private MainFraP mainFraP;


    MainUi baseUi;

    /**
     * Used when the system recreates the fragment; baseUi stays unset until onAttach assigns it
     * from the host activity.
     */
    public MainFra() {
        mainFraP = new MainFraP(this, this);
    }

    public MainFra(MainUi mainUi) {
        super(mainUi);
        baseUi = mainUi;
        mainFraP = new MainFraP(this, this);
    }

    /**
     * The host activity is cast to MainUi, so this fragment may only be attached to a MainUi; the
     * presenter is rebuilt here so that it sees mActivity set.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (SActivity) activity;
        baseUi = (MainUi) activity;
        baseUi.setOneHalder(mHandler);
        mainFraP = new MainFraP(this, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void loadDatas() {
        // The header data is requested only for page 1, so loading more pages fetches grid items
        // alone.
        if(index==1){
            getMainInfo();
        }
        getMainFourlist();
    }

    private void getMainFourlist() {
        mainFraP.setIndex(index);
        mainFraP.getMainFourlist();
    }

    private void getMainInfo() {
        mainFraP.getMainFourInfo();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        initEmptView("没有数据哦",R.mipmap.fail_goods,"刷新数据",null);
        // The retry button on the empty view reloads both the header and grid page 1, resetting
        // index before the grid request reads it.
        empt_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMainInfo();
                index=1;
                getMainFourlist();
            }
        });
        super.initData(savedInstanceState);
        setTitles();
        initList();

        wd= (int) mActivity.getResources().getDimension(R.dimen.dimen_130px);
        sw= BaseUnits.getSW(mActivity);
    }


    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Nested scrolling is turned off so the grid scrolls as one with its header instead of
        // taking the fling on its own.
        list_recycler.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager=new GridLayoutManager(mActivity,2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        return layoutManager;
    }

    @Override
    public void setIsResh() {
        list_recycler.setPullRefreshEnabled(true);
        list_recycler.setLoadingMoreEnabled(true);
    }

    private void setTitles() {
        fr_main_ed.setFocusable(false);
    }






    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {

        };
    };


    /**
     * 数据设置
     * @param data
     */
    @Override
    public void bindItemHolders(ViHolder holder, Map<String, Object> data,int position) {

        // Concatenating with "" turns a missing title into the text "null" rather than throwing.
        String str = "" + data.get("title");
        str = BaseUnits.ToDBC(str);

        holder.setText(R.id.fra_sort_item2_name,""+str);
        holder.setText(R.id.fra_sort_item2_price,"￥"+data.get("price"));
        holder.setTextColor(R.id.fra_sort_item2_price,getResources().getColor(R.color.reds_color));


        LinearLayout fra_sort_item2_lienar = holder.getView(R.id.fra_sort_item2_lienar);
        int spance= (int) getResources().getDimension(R.dimen.dimen_15px);
        // Even positions sit in the left column and odd ones in the right, so the full gap goes on
        // the outer edge and half on the inner; with a 15px gap both columns are 22.5px apart.
        if(position%2==0){
            fra_sort_item2_lienar.setPadding(spance,0,spance/2,0);
        }else{
            fra_sort_item2_lienar.setPadding(spance/2,0,spance,0);
        }

        int d= (int) getResources().getDimension(R.dimen.dimen_218px);

        String url=""+data.get("thumb_img");
        url= Units.checkUlr(url);

        // The image is loaded as a square whose side is dimen_218px.
        holder.setImageUrl(R.id.fra_sort_item2_img,url,d,d,R.mipmap.default_img4);

        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mActivity, CommodityUi.class);
                intent.putExtra("comm_id",""+data.get("id"));
                startActivity(intent);
            }
        });
    }



    @Override
    public int getItemLayoutId() {
        return R.layout.fra_sort_item2;
    }




    /**
     * 点击事件
     * @param v
     */
    @OnClick({R.id.fr_main_ed, R.id.fr_main_right})
    void clicks(View v) {
        switch (v.getId()) {
            case R.id.fr_main_ed://搜索
                startActivity(new Intent(mActivity, SearcherMainUi.class));
                break;
            case R.id.fr_main_right://消息
                // Opening messages requires login; otherwise the user is sent to the login screen.
                if(AppAppliction.applictions.islogin()){
                    startActivity(new Intent(mActivity, MessUi.class));
                }else{
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
                break;
            default:

                break;
        }
    }

    int wd=0;
    int sw;
    private MainFraHead head;
    private View getHeadView(){
        head=new MainFraHead(mActivity);
        return head.getItemView();
    }


    private void initList() {
        // The header is built before any data arrives, so setHead can use it later without a null
        // check.
        list_recycler.addHeaderView(getHeadView());
    }


    /**
     * The text must parse as an int or a NumberFormatException is thrown; a count of 0 or less
     * hides the badge while keeping its space in the layout.
     */
    public void setUnread(String count) {
        if(myself_mess_stat!=null){
            int unread=Integer.parseInt(count);
            if(unread>0){
                myself_mess_stat.setVisibility(View.VISIBLE);
            }else{
                myself_mess_stat.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * Must run after initList has created the header; each list may be empty, which hides its
     * section.
     */
    public void setHead(List<Map<String, Object>> banner, List<Map<String, Object>> hot, List<Map<String, Object>> activity, List<Map<String, Object>> special) {

        head.setBannerList(banner);
        head.setHeadTwo(hot);
        head.setHeadThree(activity);
        head.setHeadFour(special);
    }


    public boolean isshow1;
    public boolean isshow2;
    /**
     * The empty view replaces the list only when neither the header (isshow1) nor the grid
     * (isshow2) has content.
     */
    public void showEmpt() {
        if(!isshow1&&!isshow2){
            empt_view.setVisibility(View.VISIBLE);
            list_recycler.setVisibility(View.GONE);
        }else{
            empt_view.setVisibility(View.GONE);
            list_recycler.setVisibility(View.VISIBLE);
        }
    }

}
