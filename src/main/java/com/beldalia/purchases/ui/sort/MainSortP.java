/*
 * Loads the sort screen's data and hands it back to MainSortFra and to the list view. getSortsList
 * turns the chosen places and categories into comma-joined id strings and starts a request tagged
 * with index 1, registering it with the fragment. onSuccess then routes result 1 to setList, which
 * fills the tab filters and the goods list.
 */
package com.beldalia.purchases.ui.sort;

import android.util.Log;

import com.beldalia.purchases.base.BaseListP;
import com.beldalia.purchases.base.ListVi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainSortP extends BaseListP {

    private MainSortFra fra;

    /**
     * fra.mActivity must already be set, because it is passed to the superclass constructor.
     */
    public MainSortP(MainSortFra fra, ListVi listVi) {
        super(fra.mActivity, listVi);
        this.fra = fra;
    }

    @Override
    public void onSuccess(int indexs, String mess, Object data) {
        // Only result index 1, which getSortsList sets, is handled; results with any other index
        // are ignored.
        switch (indexs) {
            case 1:
                setList((Map) data);
                break;
        }
    }

    private void setList(Map<String, Object> data) {
        // The response map is read for its category, place and goods_list lists, and the middle
        // setTabs argument is always null here.
        List<Map<String, Object>> classify = (List) data.get("category");
        List<Map<String, Object>> origin = (List) data.get("place");
        List<Map<String, Object>> goodslist = (List) data.get("goods_list");
        fra.setTabs(classify, null, origin);
        // The goods go to the list first; the status and reload calls follow once the data is in
        // place.
        listV.setData(goodslist);
        listV.showStatus(1);
        listV.stopReLoad();

    }

    @Override
    public void onFails(int indexs, Throwable e, String message, int code) {
        super.onFails(indexs, e, message, code);

    }

    public void getSortsList(String order, String status, ArrayList<HashMap<String, Object>> addr, ArrayList<HashMap<String, Object>> categories) {
        // Place selections become the place_id parameter and category selections the category_id
        // parameter.
        String place_id = getPlaceIds(addr);
        String category_id = getCategoryIds(categories);
        Log.i("json", "add" + place_id + "con" + category_id);
        // The request is passed to fra.addDisposable so it is tracked by the fragment; the page
        // index is sent as a string.
        fra.addDisposable(HTTPS(setIndexs(1).getBService().getSortsList(order, status, "" + index, category_id, place_id, tokens(), divice())));
    }

    /**
     * Joins place_id values with commas and trims the trailing comma. For example, maps with ids 3
     * and 7 give "3,7". Null or empty input gives an empty string, and a map without the key
     * contributes the text "null".
     */
    private String getPlaceIds(ArrayList<HashMap<String, Object>> places) {
        String ids = "";
        if (places != null) {
            for (int i = 0; i < places.size(); i++) {
                Map<String, Object> map = places.get(i);
                ids = ids + map.get("place_id") + ",";
            }
            if (ids.length() > 0) {
                ids = ids.substring(0, (ids.length() - 1));
            }
        }
        return ids;
    }

    /**
     * Same joining as getPlaceIds, but over category_id.
     */
    private String getCategoryIds(ArrayList<HashMap<String, Object>> categories) {
        String s = "";
        if (categories != null) {
            for (int i = 0; i < categories.size(); i++) {
                Map<String, Object> map = categories.get(i);
                s = s + map.get("category_id") + ",";
            }
            if (s.length() > 0) {
                s = s.substring(0, (s.length() - 1));
            }
        }
        return s;
    }

}
