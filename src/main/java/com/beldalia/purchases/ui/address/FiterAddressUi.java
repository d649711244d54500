/*
 * Activity that lets the user drill down through three levels of regions, each picked from a
 * pinyin-sorted list that can be filtered by text. Each tap stores the chosen id and name in info
 * under the p, c or d keys, whichever level is still unset, keeps the row's area_id in ids and
 * fetches that region's children through FiterAddressP. The picker finishes with result code 100
 * once the third level is chosen or a fetch returns no children. On back it returns an empty map
 * instead. The type extra decides which screen class goes into the result intent.
 */
package com.beldalia.purchases.ui.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldalia.purchases.R;
import com.beldalia.purchases.base.SActivity;
import com.beldalia.purchases.ui.login.CommitInfoActivity;
import com.prisavia.baselib.baselib.searcherview.CharacterParser;
import com.prisavia.baselib.baselib.searcherview.PinyinComparator;
import com.prisavia.baselib.baselib.searcherview.SortAdapter;
import com.prisavia.baselib.baselib.searcherview.SortModel;
import com.prisavia.baselib.baselib.view.ClearEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FiterAddressUi extends SActivity {
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.title_right)
    TextView title_right;
    @BindView(R.id.filter_address_ed)
    ClearEditText filter_address_ed;
    @BindView(R.id.filter_address_lv)
    ListView filter_address_lv;
    private CharacterParser characterParser;
    private List<SortModel> SourceDateList;
    private PinyinComparator pinyinComparator;
    private SortAdapter adapter;
    private int type;//1-信息页 2-地址页
    /**
     * pid, cid and did hold the ids chosen at the three levels; ids holds the area_id used as
     * parent for the next fetch.
     */
    private String pid, cid, did, ids, names;
    private Map<String, Object> info;
    private FiterAddressP mFiterAddressP;

    @Override
    public void initData(Bundle savedInstanceState) {
        title_name.setText("选择地址");
        title_right.setVisibility(View.GONE);
        mFiterAddressP = new FiterAddressP(this);
        type = getIntent().getIntExtra("type", 0);
        SourceDateList = new ArrayList<>();
        info = new HashMap<>();
        initview();
        names = "";
        // pid starts as an empty string while cid and did start as null; TextUtils.isEmpty treats
        // both as unset, so the first tap fills pid.
        pid = "";
        ids = "";
        // ids is empty here, so the presenter asks for the top level with parent "0".
        getAddress();

        // Hides the soft keyboard through the decor view's window token when the picker opens.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);//收键盘
    }

    /**
     * 获取地址
     */
    private void getAddress() {
        mFiterAddressP.getAddressInfo(ids);
    }

    private void initview() {
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        filter_address_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {//列表点击
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                filter_address_ed.setText("");
                // The row is read from the adapter's current list rather than SourceDateList, so
                // positions stay right while a filter is applied.
                SortModel model = (SortModel) adapter.getlist().get(position);
                ids = model.getArea_id();
                String names = model.getName();
                // The text null is also treated as unset because filledData builds ids by
                // concatenating map values with an empty string.
                if (TextUtils.isEmpty(pid) ||
                        pid.equals("null")) {
                    pid = model.getId();
                    info.put("pname", names);
                    info.put("pid", pid);
                } else if (TextUtils.isEmpty(cid) ||
                        cid.equals("null")) {
                    cid = model.getId();
                    info.put("cname", names);
                    info.put("cid", cid);
                } else {
                    did = model.getId();
                    info.put("dname", names);
                    info.put("did", did);
                }
                // Example: the first two taps fill pid and cid and fetch the next level; the third
                // fills did, so the picker returns info.
                if (TextUtils.isEmpty(did) ||
                        did.equals("null")){
                    getAddress();
                }else {
                    towings();
                }
            }
        });
        adapter = new SortAdapter(this);
        filter_address_lv.setAdapter(adapter);
    }


    /**
     * Each region map becomes a SortModel whose sort letter is the upper-cased first pinyin
     * letter, or # when that letter is not A to Z; the raw map is kept through setDatas.
     */
    private List<SortModel> filledData(List<Map<String, Object>> data) {
        List<SortModel> mSortList = new ArrayList<SortModel>();

        for (int i = 0; i < data.size(); i++) {
            SortModel sortModel = new SortModel();
            Map<String, Object> area = data.get(i);
            String name = area.get("area_name") + "";
            sortModel.setName(name);
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(name);
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            sortModel.setId(area.get("id") + "");
            sortModel.setArea_id(area.get("area_id") + "");
            sortModel.setDatas(area);
            mSortList.add(sortModel);
        }
        return mSortList;

    }

    /**
     * An empty filter restores SourceDateList; otherwise a row matches when its name contains the
     * text or its pinyin starts with it.
     */
    private void filterData(String filterStr) {
        List<SortModel> filterDateList = new ArrayList<SortModel>();
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = SourceDateList;
        } else {
            filterDateList.clear();
            for (SortModel sortModel : SourceDateList) {
                String name = sortModel.getName();
                if (name.indexOf(filterStr.toString()) != -1 ||
                        characterParser.getSelling(name).startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }
        adapter.updateListView(filterDateList);
    }


    @Override
    public int getLayoutId() {
        return R.layout.filter_address;
    }

    @OnClick({R.id.title_back, R.id.filter_address_right})
    public void clicks(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                // Back discards every choice by replacing info with an empty map before returning
                // it.
                info = new HashMap<>();
                towings();
                break;
            case R.id.filter_address_right:
                String s = filter_address_ed.getText().toString();
                filterData(s);
                break;
        }
    }

    public void setList(List<Map<String, Object>> data) {
        // A non-empty result replaces the list after sorting with pinyinComparator. An empty or
        // null result means the last chosen region has no children, so the choices made so far are
        // returned.
        if (data != null && data.size() > 0) {
            adapter.clear();
            List<SortModel> mode = filledData(data);
            Collections.sort(mode, pinyinComparator);
            SourceDateList = mode;
            adapter.updateListView(SourceDateList);
        } else {
            towings();
        }
    }

    /**
     * The caller receives info under the datas extra with result code 100; type 2 targets
     * New_EditAdUi and type 1 targets CommitInfoActivity.
     */
    private void towings() {
        Intent intent = null;
        if (type == 2) {
            intent = new Intent(this, New_EditAdUi.class);
        } else if (type == 1) {
            intent = new Intent(this, CommitInfoActivity.class);
        }
        intent.putExtra("datas", (Serializable) info);
        setResult(100, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of the back key is handled, so a held key with a repeat count
        // above 0 is not acted on again.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            info = new HashMap<>();
            towings();
        }
        return false;
    }
}
