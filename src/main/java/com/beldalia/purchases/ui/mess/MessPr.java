/*
 * Requests the list of message categories with the user's token and device values, tagging the
 * request 1; unlike MessItemPr, it sends no page index.
 */
package com.beldalia.purchases.ui.mess;

import com.beldalia.purchases.base.BaseListP;
import com.beldalia.purchases.base.ListVi;

public class MessPr extends BaseListP {

    private MessUi mActivitys;

    public MessPr(MessUi baseUi, ListVi listVi) {
        super(baseUi, listVi);
        mActivitys = baseUi;
    }


    public void getMessList(){
        mActivity.addDisposable(HTTPS
                (setIndexs(1).getBService().getMessList(tokens(),divice())));
    }
}
