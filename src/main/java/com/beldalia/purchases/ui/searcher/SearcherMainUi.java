/*
 * Drives a product search screen with two panes that showResults swaps: a three-column grid of
 * keyword items held by the inherited list_recycler and adapter, and a paged result list held by
 * list_recyclers and adapters. Search-key presses, the right button, keyword taps, filter tabs,
 * pop-up choices, refresh and load-more all set index, isShowHistory, order, status, brand_id or
 * category_id, then call SearcherMainP. Its replies come back through setResultInfo and
 * setSeacherFilter. index is passed to the presenter with setIndex before each getSearcherResult,
 * and an index of 1 makes setResultInfo replace the list rather than append to it.
 */
package com.beldalia.purchases.ui.searcher;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldalia.purchases.R;
import com.beldalia.purchases.base.BaseListUi;
import com.beldalia.purchases.ui.commodity.CommodityUi;
import com.beldalia.purchases.ui.main.MainUi;
import com.beldalia.purchases.until.PopViewUntil;
import com.beldalia.purchases.until.Units;
import com.prisavia.baselib.baselib.base.CustomAdapter;
import com.prisavia.baselib.baselib.base.ViHolder;
import com.prisavia.baselib.baselib.baseuntil.CallBackListener;
import com.prisavia.baselib.baselib.view.ClearEditText;
import com.prisavia.baselib.baselib.view.PopWindoUntil;
import com.prisavia.baselib.baselib.xrecyclerview.XRecyclerView;

import java.util.List;
import java.util.Map;

/**
 * @desc:  商品搜索页
 */
public class SearcherMainUi extends BaseListUi implements TextView.OnEditorActionListener{

    /**
     * Presenter created in initData; every request is sent through it, and it reports back through
     * setResultInfo and setSeacherFilter.
     */
    private SearcherMainP mSearcherMainP;
    @BindView(R.id.searcher_tab)
    LinearLayout searcher_tab; //规格小按钮
    @BindView(R.id.searcher_main_ed)
    ClearEditText searche_ed; //搜索框
    @BindView(R.id.searcher_tab1_tv)
    TextView searcher_tab1_tv; //品牌
    @BindView(R.id.searcher_tab1_img)
    ImageView searcher_tab1_img;
    @BindView(R.id.searcher_tab2_tv)
    TextView searcher_tab2_tv; //类型
    @BindView(R.id.searcher_tab2_img)
    ImageView searcher_tab2_img;
    @BindView(R.id.searcher_tab3_tv)
    TextView searcher_tab3_tv; //销量
    @BindView(R.id.searcher_tab3_img)
    ImageView searcher_tab3_img;
    @BindView(R.id.searcher_tab4_tv)
    TextView searcher_tab4_tv; //价格
    @BindView(R.id.searcher_tab4_img_up)
    ImageView searcher_tab4_img_up;
    @BindView(R.id.searcher_tab4_img_down)
    ImageView searcher_tab4_img_down;
    @BindView(R.id.list_recyclers)
    XRecyclerView list_recyclers;
    @BindView(R.id.empt_views)
    LinearLayout empt_views;
    @BindView(R.id.empt_bnts)
    Button empt_bnts;
    /**
     * The four tab labels in tab order, from index 0 (brand) to 3 (price); setTabCorImg and
     * callBack address tabs by these positions.
     */
    private TextView[] tvs;
    /**
     * Indexes 0 to 2 follow the first three tabs, while 3 and 4 are the price tab's up and down
     * arrows, so tvs index 3 pairs with both imgs 3 and 4.
     */
    private ImageView[] imgs;//点了之后变色的图标

    @BindView(R.id.search_main_linear1)
    LinearLayout search_main_linear1; //包含右边按钮
    @BindView(R.id.search_main_linear2)
    LinearLayout search_main_linear2; //没有右边按钮的
    /**
     * Adapter for the result list, kept apart from the inherited adapter that feeds the keyword
     * grid.
     */
    private CustomAdapter adapters;
    @BindView(R.id.loads)
    RelativeLayout loads;
    /**
     * Only setTabCorImg changes this: a tap on price moves 0 or 2 to 1 and 1 to 2, and a tap on
     * any other tab resets it to 0.
     */
    private int select = 0; //0表示显示down  1表示升序  2表示降序

    private List<Map<String, Object>> brand_list; //品牌列表
    private List<Map<String, Object>> category_list; //类型列表
    private List<Map<String, Object>> pop_list; //用于根据点击切换品牌和类型的列表
    private PopWindoUntil popwindow;
    private String brand_id; //记录品牌id
    private String brand_name; //记录品牌的名字
    private String category_id; //记录类型的id
    private String order = ""; // 排序名
    private String status = "asc"; //升序 降序
    /**
     * Set after the first brand-filtered request, so only that request shows the loads spinner.
     */
    private boolean isfirst = false;
    /**
     * While true, getSearcherMain loads the keyword grid instead of results; that load clears it,
     * as does every search action, and nothing sets it back to true.
     */
    private boolean isShowHistory = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_searcher_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        isShowEmpt = false;
        super.initData(savedInstanceState);
        mSearcherMainP = new SearcherMainP(this,this);

        tvs = new TextView[]{searcher_tab1_tv,searcher_tab2_tv,searcher_tab3_tv,searcher_tab4_tv};
        imgs = new ImageView[]{searcher_tab1_img,searcher_tab2_img,searcher_tab3_img,searcher_tab4_img_up,searcher_tab4_img_down};

        //获取品牌的id跟品牌名(一定是从品牌页面过来的就不用显示 历史)
        brand_id = getIntent().getStringExtra("brand_id");
        brand_name = getIntent().getStringExtra("brand_name");
        // The string "null" counts as no brand, the same as an empty or absent extra; with a brand
        // the results pane opens at once and the brand tab shows its name.
        if(TextUtils.isEmpty(brand_id)||brand_id.equals("null")){
            showResults(false);
        }else{
            showResults(true);
            searcher_tab1_tv.setText(""+brand_name);
        }

        // First load: with a brand id it fetches results, and otherwise it fills the keyword grid;
        // when index is 1 it also asks for the filter lists.
        getSearcherMain();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        list_recyclers.setLayoutManager(layoutManager); //设置列表展示的类型
        searche_ed.setOnEditorActionListener(this);

        list_recyclers.setRefreshProgressStyle(22);
        list_recyclers.setLoadingMoreProgressStyle(22);

        // Each result row shows title, price and a square thumbnail of dimen_155px. A tap opens
        // CommodityUi with the item id as the "comm_id" extra, stringified, so a missing id
        // arrives as "null".
        list_recyclers.setAdapter(adapters = new CustomAdapter(this,R.layout.searcher_result_item) {
            @Override
            public void bindItemHolder(ViHolder holder, final Map<String, Object> data, int position) {
                holder.setText(R.id.searcher_result_item_tv,""+data.get("title"));
                holder.setText(R.id.searcher_result_item_price, "\uffe5"+data.get("price"));
                int imageSize = (int) getResources().getDimension(R.dimen.dimen_155px);
                String url = ""+data.get("thumb_img");
                url = Units.checkUlr(url);
                holder.setImageUrl(R.id.searcher_result_item_img,""+url,imageSize,imageSize,R.mipmap.default_img4);
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(SearcherMainUi.this,CommodityUi.class);
                        intent.putExtra("comm_id",""+data.get("id"));
                        startActivity(intent);
                    }
                });
            }
        });
        // Shown when the result list is empty; its button opens MainUi.
        list_recyclers.setEmptyView(empt_views);
        empt_bnts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SearcherMainUi.this,MainUi.class));
            }
        });
        list_recyclers.setPullRefreshEnabled(true);
        list_recyclers.setLoadingMoreEnabled(true);

        // Refresh restarts at page 1 and load-more advances index, then both re-run
        // getSearcherMain; setResultInfo clears the list only when index is 1.
        list_recyclers.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                index=1;
                getSearcherMain();
            }

            @Override
            public void onLoadMore() {
                index++;
                getSearcherMain();
            }
        });

    }

    @Override
    public void setIsResh() {
        list_recycler.setPullRefreshEnabled(false);
        list_recycler.setLoadingMoreEnabled(false);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        list_recycler.setNestedScrollingEnabled(false);
        list_recycler.setBackgroundColor(Color.WHITE);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    @Override
    public void firstLoad() {
    }

    //获取搜索主页
    private void getSearcherMain(){
        String keyword = searche_ed.getText().toString();
        // The brand and category lists are fetched only for a first page, so load-more does not
        // ask for them again.
        if(index==1)
            mSearcherMainP.getSearcherFilter(keyword,brand_id,category_id);
        // With a brand id, results are always fetched and the history branch is skipped; isfirst
        // limits the spinner to the first such call.
        if(!TextUtils.isEmpty(brand_id)&&!brand_id.equals("null")){
            isShowHistory = false;
            if(!isfirst){
                loads.setVisibility(View.VISIBLE);
                mSearcherMainP.setIndex(index);
                mSearcherMainP.getSearcherResult(keyword,order,status,brand_id,category_id);
                isfirst = true;
            }else{
                loads.setVisibility(View.GONE);
                mSearcherMainP.setIndex(index);
                mSearcherMainP.getSearcherResult(keyword,order,status,brand_id,category_id);
            }
        }else{
            if(isShowHistory){ //点右边按钮的
                // Clears the keyword grid before the presenter refills it, then drops
                // isShowHistory so the next call searches.
                adapter.clear();
                mSearcherMainP.getSearcherMain();
                isShowHistory = false;
            }else{ //根据输入的进行搜索 获取搜索结果主页(先隐藏)
                mSearcherMainP.setIndex(index);
                mSearcherMainP.getSearcherResult(keyword,order,status,brand_id,category_id);
            }
        }
    }

    @OnClick({R.id.searcher_main_left,R.id.searche_main_right,R.id.searcher_tab1,R.id.searcher_tab2,R.id.searcher_tab3,R.id.searcher_tab4})
    void onClick(View v){
        if(v.getId()==R.id.searcher_main_left){
            finish();
        }else if(v.getId()==R.id.searche_main_right){ //搜索
            // While isShowHistory is still true, the keyword pane stays and getSearcherMain
            // reloads keywords; otherwise the results pane opens and the search restarts at page
            // 1.
            if(!isShowHistory){
                index = 1;
                showResults(true);
                isShowHistory = false;
            }else{
                showResults(false);
            }
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),0);
            getSearcherMain();//点击搜索完后才会获取搜索结果列表
        }else if(v.getId()==R.id.searcher_tab1){ //品牌
            // order and status are reset before setTabCorImg, which sends a page-1 request
            // straight away, so this tab re-queries without sorting before the pop-up opens;
            // pop_list picks which list the pop-up shows.
            order = "";
            status = "asc";
            setTabCorImg(0);
            pop_list = brand_list;
            showPopView(searcher_tab,1,brand_id);
        }else if(v.getId()==R.id.searcher_tab2){ //类型
            order = "";
            status = "asc";
            setTabCorImg(1);
            pop_list = category_list;
            showPopView(searcher_tab,2,category_id);
        }else if(v.getId()==R.id.searcher_tab3){ //销量
            // order must be set before setTabCorImg because that call sends the request; for
            // price, setTabCorImg also chooses asc or desc.
            order = "sale";
            setTabCorImg(2);
        }else if(v.getId()==R.id.searcher_tab4){ //价格
            order = "price";
            setTabCorImg(3);
        }
    }
    /**
     * Hides the spinner and ends both the refresh and the load-more indicators of the result list.
     */
    public void stopReLoads(){
        loads.setVisibility(View.GONE);
        list_recyclers.loadMoreComplete();
        list_recyclers.refreshComplete();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.main_searcher_item;
    }

    @Override
    public void bindItemHolders(ViHolder holder,final Map<String, Object> data, int position) {
        holder.setText(R.id.main_searcher_tv,""+data.get("keys"));
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = ""+data.get("keys");
                searche_ed.setText(keyword); //显示刚刚点击的关键字
                isShowHistory = false;
                showResults(true);
                index = 1;
                getSearcherMain(); //传入搜索的关键字来搜索
            }
        });
    }

    private void showResults(boolean shown){
        // Exactly one of the two panes is visible after each call.
        if(shown){ //搜索结果列表页
            search_main_linear1.setVisibility(View.VISIBLE);
            search_main_linear2.setVisibility(View.GONE);
        }else{
            search_main_linear1.setVisibility(View.GONE);
            search_main_linear2.setVisibility(View.VISIBLE);
        }
    }

    //设置搜索框下的滤项的颜色和图标
    private void setTabCorImg(int pos) {
        // Loop order matters: each tab that is not selected resets status to "asc", and price is
        // the last index, so a status chosen for price is what remains. Example: with select at 1,
        // a price tap sets select to 2 and status to "desc", greys the up arrow and lights the
        // down one.
        for(int i = 0; i < tvs.length; i++){
            if(pos == i){
                tvs[i].setTextColor(getResources().getColor(R.color.reds_color));
                // Repeated taps on the price tab flip between ascending and descending: 0 or 2
                // goes to 1 (asc), 1 goes to 2 (desc).
                if(i == 3){
                    if(select == 0 || select == 2){
                        select = 1;
                        status = "asc";
                        imgs[3].setImageResource(R.mipmap.icon_shuaixuan_ups);
                        imgs[4].setImageResource(R.mipmap.sear_down);
                    }else if(select == 1){
                        select = 2;
                        status = "desc";
                        imgs[3].setImageResource(R.mipmap.updown_gray);
                        imgs[4].setImageResource(R.mipmap.icon_shuaixuan_down);
                    }
                }else{
                    status = "asc";
                    imgs[i].setImageResource(R.mipmap.icon_shaixuan_up);
                }
            }else{
                status = "asc";
                tvs[i].setTextColor(Color.parseColor("#555555"));
                if(i == 3){
                    select = 0;
                    imgs[3].setImageResource(R.mipmap.updown_gray);
                    imgs[4].setImageResource(R.mipmap.sear_down);
                }else{
                    imgs[i].setImageResource(R.mipmap.sear_down);
                }
            }
        }
        // Every tab change restarts at page 1 and sends the query with the current order, status,
        // brand and category.
        index = 1;
        mSearcherMainP.setIndex(index);
        String keyword = searche_ed.getText().toString();
        mSearcherMainP.getSearcherResult(keyword,order,status,brand_id,category_id);
    }

    /**
     * Presenter callback carrying one page of results: page 1 replaces the rows and later pages
     * are appended.
     */
    public void setResultInfo(List<Map<String, Object>> data) {
        loads.setVisibility(View.GONE);
        if(index==1){
            adapters.clear();
        }
        adapters.addList(data);
        adapters.notifyDataSetChanged();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if(actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL){
            String keyword = searche_ed.getText().toString();
            index=1;
            if(isShowHistory){ //点右边按钮的
                isShowHistory=false;
            }
            showResults(true);
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),0);
            getSearcherMain();//点击搜索完后才会获取搜索结果列表
        }
        return true;
    }

    public void setSeacherFilter(Map<String, Object> data) { //获取品牌 类型列表
        // A missing key leaves the matching list null, and showPopView then shows nothing for that
        // tab.
        category_list = (List<Map<String, Object>>) data.get("category_list");
        brand_list = (List<Map<String, Object>>) data.get("brand_list");
        stopReLoads();//为了在请求结束后把刷新的停止掉
    }

    /**
     * Opens the pop-up under v for the brand list (type 1) or the category list (type 2), with ids
     * as the current choice; a null or empty pop_list opens nothing.
     */
    private void showPopView(View v, final int type, String ids){//显示品牌 类型弹出窗
        if(pop_list==null){

        }else if(pop_list.size()>0){
            View view = PopViewUntil.getSearcherView(type,ids,this,this,pop_list);

            popwindow = new PopWindoUntil(this,view,v); //弹出窗
            float x = getResources().getDimension(R.dimen.dimen_479px);
            // Rows hold two entries, so count is the size divided by 2, rounded up. Example: 5
            // entries give count 3 and a height of 3 × dimen_50px, capped at dimen_220px; the
            // width is dimen_479px.
            int count = 0;
            if(pop_list.size()%2==0){
                count = pop_list.size()/2;
            }else{
                count = pop_list.size()/2+1;
            }
            // When the pop window calls this listener, the tab icons and colours return to their
            // defaults and the first two tabs get their fixed labels back; brand_id and
            // category_id keep their values.
            popwindow.setListener(new CallBackListener() {
                @Override
                public void callBack(long code, long stat, Object value1, Object value2) {
                    Log.i("json", "JSON");
                    imgs[0].setImageResource(R.mipmap.sear_down);
                    imgs[1].setImageResource(R.mipmap.sear_down);
                    imgs[3].setImageResource(R.mipmap.updown_gray);
                    for(int i = 0; i < tvs.length; i++){
                        tvs[i].setTextColor(Color.parseColor("#555555"));
                    }
                    searcher_tab1_tv.setText("品牌");
                    searcher_tab2_tv.setText("类型");
                }
            });
            float y = count*getResources().getDimension(R.dimen.dimen_50px);
            float maxY = getResources().getDimension(R.dimen.dimen_220px);
            if(y>maxY){
                y=maxY;
            }
            Log.i("json", x + "x" + y + "y");
            popwindow.setX(x);
            popwindow.setY(y);
            popwindow.bulider();
            popwindow.showPopUp(PopWindoUntil.Positions.BOTTOM);
        }
    }

    //品牌 类型参数点击后的回调
    @Override
    public void callBack(long code, long stat, Object value1, Object value2) {
        // Only code 2 acts. stat 1 means brand, at tab index 0, and any other value means
        // category, at index 1, because stat-1 indexes tvs and imgs. value1 is stored as the id
        // and value2 shown as the tab label, both stringified, then page 1 is requested with the
        // new filter.
        if(code==2){
            popwindow.dismiss();
            imgs[(int)stat-1].setImageResource(R.mipmap.sear_down);
            tvs[(int)stat-1].setTextColor(Color.parseColor("#4a4a4a"));
            if(stat==1){
                brand_id = ""+value1;
                searcher_tab1_tv.setText(""+value2);
            }else {
                category_id = ""+value1;
                searcher_tab2_tv.setText(""+value2);
            }
            index=1;
            mSearcherMainP.setIndex(index);
            String keyword = searche_ed.getText().toString();
            mSearcherMainP.getSearcherResult(keyword,order,status,brand_id,category_id);
        }
    }

}
