/*
 * Lets the user search for a place by keyword within one city, pick a result, add a typed detail,
 * and return the choice to the calling screen. Each edit of the input, and each search or Enter
 * key, calls onRefresh, which resets to page 1, switches the layout to the result list with
 * setStatus(1) and builds a new PoiSearch query. onLoadMore does the same for the next page. A
 * tapped row comes back through callBack, which fills the input, records the title and coordinates
 * and switches back to the detail panel. toTwings packs address, detail and point into a
 * NewDetilBean and finishes with result code 101.
 */
package com.beldalia.purchases.ui.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.beldalia.purchases.R;
import com.beldalia.purchases.base.SActivity;
import com.beldalia.purchases.bean.NewDetilBean;
import com.prisavia.baselib.baselib.statusview.MultipleStatusView;
import com.prisavia.baselib.baselib.view.ClearEditText;
import com.prisavia.baselib.baselib.view.MyToast;
import com.prisavia.baselib.baselib.xrecyclerview.XRecyclerView;

import java.util.List;
import java.util.Map;

public class NewDetilAddressActiivty extends SActivity implements XRecyclerView.LoadingListener, TextWatcher, TextView.OnEditorActionListener {
    @BindView(R.id.status_view)
    public MultipleStatusView status_view;
    @BindView(R.id.list_recycler)
    public XRecyclerView list_recycler;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.title_right)
    TextView title_right;
    //详细
    @BindView(R.id.newdetail_address_input)
    ClearEditText newdetail_address_input;
    @BindView(R.id.newdetail_address_detail)
    ClearEditText newdetail_address_detail;
    @BindView(R.id.newdetail_address_toast)
    LinearLayout newdetail_address_toast;
    @BindView(R.id.newdetail_address_bnt)
    TextView newdetail_address_bnt;
    @BindView(R.id.newdetail_address_detail_linear)
    LinearLayout newdetail_address_detail_linear;

    private NewDetilAddressAdapter mAdapter;

    /**
     * City the search is limited to, read from the "cityCode" extra, which New_EditAdUi fills with
     * the chosen city's name.
     */
    private String cityCode = "";
    /**
     * 1 starts empty; any other value pre-fills the input, the detail field and point from the
     * "info" map extra.
     */
    private int type;
    private Map<String, Object> info;
    private String detail, address;

    private String keyWord = "";
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    /**
     * 1-based page that the next query asks for; onRefresh resets it and onLoadMore raises it.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Chosen place as "longitude,latitude"; null means nothing is chosen, which makes toTwings
     * return an empty bean.
     */
    private String point;

    @Override
    public void initData(Bundle mBundle) {
        title_name.setText("详细地址");
        title_right.setVisibility(View.GONE);

        cityCode = getIntent().getStringExtra("cityCode");
        Log.i("json", cityCode);
        type = getIntent().getIntExtra("type", 1);

        // When editing, "" + value turns a missing key into the text "null" rather than null, so
        // point is non-null here and toTwings sends the pre-filled values even if nothing new is
        // picked.
        if (type != 1) {
            info = (Map<String, Object>) getIntent().getSerializableExtra("info");
            address = "" + info.get("point_address");
            newdetail_address_input.setText(address);
            detail = "" + info.get("detail_address");
            newdetail_address_detail.setText(detail);
            point = "" + info.get("point");
        }

        // Starts in detail mode, with the input and detail field showing and the result list
        // hidden, until the text changes.
        setStatus(2);
        // The watcher is added only after the setText calls above, so pre-filling the input
        // doesn't start a search.
        newdetail_address_input.addTextChangedListener(this);
        newdetail_address_input.setOnEditorActionListener(this);

        initRv();
    }

    @OnClick({R.id.title_back, R.id.newdetail_address_bnt, R.id.newdetail_address_refresh})
    void onClicks(View v) {
        if (v.getId() == R.id.title_back) {
            // Clearing point first makes toTwings return an empty bean, so leaving by the title
            // back button discards any pick.
            point = null;
            toTwings();
        } else if (v.getId() == R.id.newdetail_address_bnt) {
            toTwings();
        } else if (R.id.newdetail_address_refresh == v.getId()) {
            onRefresh();
        }
    }


    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        list_recycler.setLayoutManager(layoutManager);

        mAdapter = new NewDetilAddressAdapter(this, this);
        list_recycler.setAdapter(mAdapter);
        list_recycler.setRefreshProgressStyle(22);
        list_recycler.setLoadingMoreProgressStyle(22);
        // Pull-to-refresh and load-more both reach this activity through setLoadingListener, as
        // onRefresh and onLoadMore.
        list_recycler.setPullRefreshEnabled(true);
        list_recycler.setLoadingMoreEnabled(true);
        list_recycler.setLoadingListener(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_newdetail_address;
    }

    private void buildQuery() {
        keyWord = newdetail_address_input.getText().toString();
        // setCityLimit(true) keeps results inside the city in cityCode; with pageSize 10, page 2
        // asks for results 11 to 20.
        query = new PoiSearch.Query(keyWord, "", cityCode);
        query.setPageSize(pageSize);
        query.setPageNum(currentPage);
        query.setCityLimit(true);
        query();
    }

    private void query() {

        // Captured so the listener can compare it with the field when the answer arrives; any
        // later buildQuery replaces query, so an older answer fails the asked == query check.
        final PoiSearch.Query asked = query;
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                // Called before the result check, so a failed search still ends the refresh and
                // load-more indicators.
                stopReLoad();
                if (rCode == AMapException.CODE_AMAP_SUCCESS && asked == query) {
                    setSearchResult(result.getPois());
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem item, int rCode) {
            }
        });

        // Results arrive later in onPoiSearched; the list keeps its old contents until then.
        poiSearch.searchPOIAsyn();
    }

    public void stopReLoad() {
        // list_recycler is set to null when the view bindings are cleared, so an answer that
        // arrives after that changes nothing here.
        if (null != list_recycler) {
            list_recycler.loadMoreComplete();
            list_recycler.refreshComplete();
        }
    }

    @Override
    public void callBack(long indexs, long state, Object data1, Object data2) {
        // Index 1 is what NewDetilAddressAdapter sends for a tapped row, with the row's title as
        // data1 and its PoiItem as data2.
        if (indexs == 1) {
            //展示选中到文本框
            PoiItem item = (PoiItem) data2;
            if (item.getLatLonPoint() != null) {
                // The watcher is removed while the title is written in; otherwise afterTextChanged
                // would call onRefresh and start a new search for the chosen text.
                newdetail_address_input.removeTextChangedListener(this);
                newdetail_address_input.setText("" + data1);
                address = item.getTitle();
                // Longitude comes first: a place at longitude 116.4 and latitude 39.9 becomes
                // "116.4,39.9".
                point = item.getLatLonPoint().getLongitude() + "," + item.getLatLonPoint().getLatitude();
                setStatus(2);
                newdetail_address_input.addTextChangedListener(this);
            } else {
                // An item without coordinates can't supply a point, so it is refused and point
                // keeps its earlier value.
                showMess("请重新输入", -1, MyToast.Types.NOTI, null);
            }
        }
    }

    private void setSearchResult(List<PoiItem> list) {
        // Page 1 replaces the list and later pages append to it. A page that comes back late after
        // the keyword changed is not added: query passes on only the latest search's answer.
        if (currentPage == 1) {
            mAdapter.clear();
        }
        mAdapter.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    //1 搜索结果  2详细
    private void setStatus(int mode) {
        // Mode 1 shows the list and hint and hides the detail field and confirm button, mode 2
        // reverses that, and any other value leaves every view as it is.
        if (mode == 1) {
            newdetail_address_detail_linear.setVisibility(View.GONE);
            newdetail_address_toast.setVisibility(View.VISIBLE);
            newdetail_address_bnt.setVisibility(View.GONE);
            list_recycler.setVisibility(View.VISIBLE);
        } else if (mode == 2) {
            newdetail_address_detail_linear.setVisibility(View.VISIBLE);
            newdetail_address_toast.setVisibility(View.GONE);
            newdetail_address_bnt.setVisibility(View.VISIBLE);
            list_recycler.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a back press is handled, so the result is set once even if
        // the key repeats.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK &&
                event.getAction() == KeyEvent.ACTION_DOWN &&
                event.getRepeatCount() == 0) {
            point = null;
            toTwings();
        }
        return false;
    }

    private void toTwings() {
        Intent intent = new Intent(this, New_EditAdUi.class);
        NewDetilBean chosen = new NewDetilBean();
        // The detail field is read only when a place is set; with no point the default bean is
        // sent.
        if (point != null) {
            detail = newdetail_address_detail.getText().toString();
            if (TextUtils.isEmpty(detail)) {
                detail = "";
            }
            chosen = new NewDetilBean(address, detail, point);
        }
        intent.putExtra("datas", chosen);
        // New_EditAdUi reads "datas" only when both the request and result code are 101.
        setResult(101, intent);
        finish();
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        setStatus(1);
        buildQuery();
    }

    @Override
    public void onLoadMore() {
        // Each load-more asks for the next page, so after page 1 the next call asks for page 2,
        // and setSearchResult appends its items.
        currentPage++;
        setStatus(1);
        buildQuery();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit, deletions included, restarts the search from page 1 with the current text.
        onRefresh();
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // IME_NULL covers the Enter key; returning true consumes every editor action, whether or
        // not it started a search.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
            onRefresh();
        }
        return true;
    }
}
