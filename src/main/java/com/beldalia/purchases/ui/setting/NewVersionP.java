/*
 * Requests version information for NewVersionUi, sending the installed version name. The data of a
 * successful index-1 reply goes to the screen's setInfos as a map.
 */
package com.beldalia.purchases.ui.setting;

import com.beldalia.purchases.base.BaseP;
import com.prisavia.baselib.baselib.baseuntil.BaseUnits;

import java.util.Map;

public class NewVersionP extends BaseP{

    private NewVersionUi versionUi;

    public NewVersionP(NewVersionUi mActivity) {
        super(mActivity);
        this.versionUi=mActivity;
    }

    @Override
    public void onSuccess(int indexs, String mess, Object data) {
        if(indexs==1){
            versionUi.setInfos(( Map<String, Object> )data);
        }

    }


    /***
     * 获取版本信息
     */
    public void getVersion() {
        // This is set to true here, whereas SettingP clears it before its own version request,
        // which passes "1" instead of "2".
        isShow=true;
        String versionName= BaseUnits.getVersionName(versionUi);
        versionUi.addDisposable( HTTPS( setIndexs(1).getBService().getVersion(versionName,"2")));

    }

}
