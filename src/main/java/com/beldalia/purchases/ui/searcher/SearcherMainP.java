/*
 * Runs three indexed requests for SearcherMainUi and routes each reply by its index. Index 2 loads
 * a list of keyword strings into the list view. Index 1 loads search results, passing the
 * inherited index field with the query. Index 3 loads filter data. A failure of the filter request
 * only stops the reload indicator; other failures fall through to BaseListP.
 */
package com.beldalia.purchases.ui.searcher;

import android.text.TextUtils;

import com.beldalia.purchases.base.BaseListP;
import com.beldalia.purchases.base.ListVi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearcherMainP extends BaseListP {
    private SearcherMainUi mActivitys;

    public SearcherMainP(SearcherMainUi mActivity, ListVi listVi) {
        super(mActivity, listVi);
        mActivitys = mActivity;
    }

    @Override
    public void onSuccess(int indexs, String mess, Object data) {
        if (indexs == 2) {
            if (data != null) {
                // Each usable string becomes a map whose "keys" and "sort" entries both hold it.
                // Example: ["shoes", "", "null"] yields one map, {keys=shoes, sort=shoes}.
                List<Map<String, Object>> lists = new ArrayList<>();
                List<String> list = (List<String>) data;
                for (String s : list) {
                    if (!TextUtils.isEmpty(s) && !s.equals("null")) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("keys", s);
                        map.put("sort", s);
                        lists.add(map);
                    }
                }
                listV.setData(lists);
            } else listV.showStatus(1);
        } else if (indexs == 1) {
            // Results are passed through unchanged, then the reload indicator is stopped.
            mActivitys.setResultInfo((List) data);
            mActivitys.stopReLoads();
        } else if (indexs == 3) {
            mActivitys.setSeacherFilter((Map) data);
        }
    }

    @Override
    public void onFails(int indexs, Throwable e, String message, int code) {
        // Filter failures stop the reload and skip the base error handling.
        if (indexs == 3) {
            mActivitys.stopReLoads();
        } else {
            super.onFails(indexs, e, message, code);
        }
    }

    public void getSearcherMain() {
        mActivitys.addDisposable(HTTPS(setIndexs(2).getBService().getSearcherMain(tokens(), divice())));
    }

    public void getSearcherResult(String keyword, String order, String status, String brand_id, String category_id) {
        // The inherited index field is sent as text in the second argument alongside the query
        // filters.
        mActivitys.addDisposable(HTTPS(setIndexs(1).getBService().getSearcherResult(keyword, index + "", order, status, brand_id, category_id, tokens(), divice())));
    }

    public void getSearcherFilter(String keyword, String brand_id, String category_id) {
        mActivitys.addDisposable(HTTPS(setIndexs(3).getBService().getSearcherFilter("453", keyword, brand_id,category_id, tokens(), divice())));
    }
}
