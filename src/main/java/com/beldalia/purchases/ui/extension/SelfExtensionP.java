/*
 * Presenter that requests the summary data for SelfExtensionActivity and passes the map from a
 * successful result to setSelfExtensionIfo.
 */
package com.beldalia.purchases.ui.extension;

import com.beldalia.purchases.base.BaseP;

import java.util.Map;

public class SelfExtensionP extends BaseP {
    private SelfExtensionActivity activity;

    public SelfExtensionP(SelfExtensionActivity mActivity) {
        super(mActivity);
        this.activity = mActivity;
    }

    /**
     * 获取自营额度信息
     */
    public void getSelfExtensionInfo() {
        activity.addDisposable(HTTPS(setIndexs(1).getBService().getSelfExtensionInfo(tokens(), divice())));
    }

    @Override
    public void onSuccess(int indexs, String mess, Object data) {
        if (indexs == 1) {
            // Only results with indexs 1, the value given to setIndexs in getSelfExtensionInfo,
            // are cast to a map and shown. The base handler still runs for every result.
            activity.setSelfExtensionIfo((Map<String, Object>) data);
        }
        super.onSuccess(indexs, mess, data);
    }

}
