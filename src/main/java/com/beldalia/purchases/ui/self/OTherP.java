/*
 * Sends logout and login-refresh requests for OTherActivity and routes each success back by
 * request index: index 1 shows the server message as a success toast, and index 2 hands the
 * returned data to the activity.
 */
package com.beldalia.purchases.ui.self;

import com.beldalia.purchases.base.BaseP;
import com.prisavia.baselib.baselib.view.MyToast;

public class OTherP extends BaseP {

    private OTherActivity mUi;
    public OTherP(OTherActivity mActivity) {
        super(mActivity);
        mUi=mActivity;
    }

    public void exit(){
        //退出登录
        mUi.addDisposable(HTTPS(setIndexs(1).getBService().exit(tokens(),divice())));
    }

    public void refreshLogin(){
        mActivity.addDisposable(HTTPS(setIndexs(2).getBService().refreshLogin(tokens(),divice())));

    }

    @Override
    public void onSuccess(int indexs, String mess, Object data) {
        // Index 1 is the value given to setIndexs for the logout request.
        if(indexs==1){
            mUi.showMess(""+mess,1,MyToast.Types.OK,null);
        }else if(indexs==2){
            mUi.setInfos(data);
        }
    }
}
