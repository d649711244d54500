/*
 * Fetches one page of messages of a given type, sending the current page index and the type along
 * with the user's token and device values.
 */
package com.beldalia.purchases.ui.mess;

import com.beldalia.purchases.base.BaseListP;
import com.beldalia.purchases.base.ListVi;

public class MessItemPr extends BaseListP{
    private MessItemUi mActivitys;

    public MessItemPr(MessItemUi baseUi, ListVi listVi) {
        super(baseUi, listVi);
        mActivitys = baseUi;
    }


    public void getMessItem(String type){
        mActivitys.addDisposable(HTTPS
                (setIndexs(1).getBService().getMessItem(index+"",type,tokens(), divice())));
    }
}
