/*
 * Presenter that requests one page of records for RecordsListActivity and registers the request
 * with that activity.
 */
package com.beldalia.purchases.ui.extension;

import com.beldalia.purchases.base.BaseListP;
import com.beldalia.purchases.base.ListVi;

public class RecordsListP extends BaseListP {

    private RecordsListActivity listActivity;

    public RecordsListP(RecordsListActivity mActivity, ListVi listVi) {
        super(mActivity, listVi);
        listActivity = mActivity;
    }

    /**
     * 清算记录
     */
    public void getRecordsList() {
        // The page index goes out as a string, e.g. 3 becomes "3", together with tokens() and
        // divice().
        listActivity.addDisposable(HTTPS(setIndexs(1).getBService().getRecordsList(index + "", tokens(), divice())));
    }
}
