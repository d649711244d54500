/*
 * Sends logout (index 1) and version-check (index 2) requests for SettingUi. onNext parses each
 * raw JSON reply itself and branches on its status field. Every failure path for index 2 calls
 * setInfos(null) so the screen hides the update marker. A logout reply with status 1 shows the
 * server message as a success toast.
 */
package com.beldalia.purchases.ui.setting;

import android.util.Log;

import com.beldalia.purchases.base.BaseP;
import com.prisavia.baselib.baselib.baseuntil.BaseUnits;
import com.prisavia.baselib.baselib.parse.CommonJSONParser;
import com.prisavia.baselib.baselib.view.MyToast;

import java.util.Map;

public class SettingP extends BaseP {

    private SettingUi mUi;

    public SettingP(SettingUi mActivity) {
        super(mActivity);
        this.mUi = mActivity;
    }


    public void exit() {
        mUi.addDisposable(HTTPS(setIndexs(1).getBService().exit(tokens(), divice())));
    }

    /***
     * 获取版本信息
     */
    public void getVersion() {
        isShow = false;
        backshow = false;
        String versionName = BaseUnits.getVersionName(mUi);
        mUi.addDisposable(HTTPS(setIndexs(2).getBService().getVersion(versionName, "1")));
    }

    @Override
    public void onNext(int indexs, String json,boolean backshow) {
        Log.i("json", json);
        CommonJSONParser jsonParser = new CommonJSONParser();
        Map<String, Object> map = jsonParser.parse(json);
        if (map != null) {
            // The "" + prefix turns a missing status into "null", which parseInt rejects with
            // NumberFormatException. Statuses other than 0, 1, -1 and -2 fall through without any
            // call.
            int status = Integer.parseInt("" + map.get("status"));
            if (status == 0) {
                if (indexs == 2) {
                    mUi.setInfos(null);
                }
                showMess(""+map.get("message"), MyToast.Types.ERREY);
            } else if (status == 1) {
                if (indexs == 2) {
                    mUi.setInfos((Map<String, Object>) map.get("data"));
                } else if(indexs==1){
                    mUi.showMess(""+map.get("message"),1,MyToast.Types.OK,null);
                }
            } else if (status == -1) {
                if (indexs == 2) {
                    mUi.setInfos(null);
                }
                showMess(""+map.get("message"), MyToast.Types.NOTI);
            } else if (status == -2) {
                // Unlike the other branches, this clears the version info for either index and
                // shows no message.
                mUi.setInfos(null);

            }
        } else {
            if (indexs == 2) {
                mUi.setInfos(null);
            }
            // onFails repeats the setInfos(null) above for index 2; calling it twice leaves the
            // same hidden state.
            onFails(indexs, null, "解析数据错误", 1001);
        }

    }

    @Override
    public void onFails(int indexs, Throwable e, String message, int code) {
        if (indexs == 2) {
            mUi.setInfos(null);
        }
        super.onFails(indexs, e, message, code);
    }
}
