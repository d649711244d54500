package com.beldalia.purchases.ui.setting;

import com.beldalia.purchases.base.BaseP;
import com.prisavia.baselib.baselib.baseuntil.BaseUnits;

import java.util.Map;

public class NewVersionP extends BaseP{

    private NewVersionUi mActivitys;

    public NewVersionP(NewVersionUi mActivity) {
        super(mActivity);
        this.mActivitys=mActivity;
    }

    @Override
    public void onSuccess(int indexs, String mess, Object data) {
        // Index 1 is the only request this presenter sends, so data is cast straight to a map.
        if(indexs==1){
            mActivitys.setInfos(( Map<String, Object> )data);
        }

    }


    /***
     * 获取版本信息
     */
    public void getVersion() {
        // Shows the loading indicator here, unlike the settings screen, which checks quietly.
        isShow=true;
        String c_v= BaseUnits.getVersionName(mActivitys);
        // The second argument is "2" here and "1" in SettingP.
        mActivitys.addDisposable( HTTPS( setIndexs(1).getBService().getVersion(c_v,"2")));

    }

}
