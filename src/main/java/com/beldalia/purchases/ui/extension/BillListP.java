/*
 * Presenter that requests one page of bills between two times for BillListActivity.
 */
package com.beldalia.purchases.ui.extension;

import com.beldalia.purchases.base.BaseListP;
import com.beldalia.purchases.base.ListVi;

public class BillListP extends BaseListP {

    private BillListActivity listActivity;

    public BillListP(BillListActivity mActivity, ListVi listVi) {
        super(mActivity, listVi);
        listActivity = mActivity;
    }

    /**
     * 账单列表
     */
    public void getBillsList(String time1, String time2) {
        // The page index goes out as a string, e.g. 2 becomes "2", and the request is registered
        // on the activity through addDisposable.
        listActivity.addDisposable(HTTPS(setIndexs(1).getBService().getBillsList(index + "", time1, time2, tokens(), divice())));
    }
}
