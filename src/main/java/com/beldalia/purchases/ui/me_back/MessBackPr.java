/*
 * Sends feedback text to the backend and, on success, shows the returned message as an OK toast
 * with flag 1, which MessBackUi reacts to.
 */
package com.beldalia.purchases.ui.me_back;

import android.text.TextUtils;

import com.beldalia.purchases.base.BaseP;
import com.prisavia.baselib.baselib.view.MyToast;

public class MessBackPr extends BaseP {

    MessBackUi mBackUi;

    public MessBackPr(MessBackUi baseUi) {
        super(baseUi);
        mBackUi = baseUi;
    }

    public void sendMess(String mes){
        // Null or empty text only shows a notice and sends no request.
        if (TextUtils.isEmpty(mes))
            showMess("反馈意见不能为空", MyToast.Types.NOTI);
        else
        mActivity.addDisposable(HTTPS(setIndexs(1).getBService().sendBackMess(mes,tokens(), divice())));
    }

    @Override
    public void onSuccess(int indexs, String mess, Object data) {
        if (indexs == 1)
            mBackUi.showMess(mess,1, MyToast.Types.OK,null);
    }
}
