/*
 * Presenter for the self fragment. loadSelf sends the profile request tagged with index 1. On
 * success, the returned map goes to setInfo and status 1 is shown. On failure, the error code
 * picks which status the fragment shows.
 */
package com.beldalia.purchases.ui.self;

import com.beldalia.purchases.base.BaseP;

import java.util.Map;

public class MainSelfFrap extends BaseP {
    private MainSelfFra fra;

    public MainSelfFrap(MainSelfFra fra) {
        super(fra.mActivity);
        this.fra = fra;
    }

    /**
     * 获取个人信息
     */
    public void loadSelf() {
        isShow = false;
        fra.addDisposable(HTTPS(setIndexs(1).getBService().loadSelf(tokens(), divice())));
    }

    @Override
    public void onSuccess(int indexs, String mess, Object data) {
        if (indexs == 1) {
            fra.setInfo((Map<String, Object>) data);
            fra.showStatus(1);
            fra.stopReLoad();
        }
        super.onSuccess(indexs, mess, data);
    }

    @Override
    public void onFails(int indexs, Throwable e, String message, int code) {
        // For index 1, code 1003 shows status 2 and 1002 shows status 3. Code 1001 first goes to
        // the base handler and then shows status 1. Any other code leaves the status as it was,
        // but reloading stops in every case.
        if (indexs == 1) {
            if (code == 1003) {
                fra.showStatus(2);
            } else if (code == 1002) {
                fra.showStatus(3);
            } else if (code == 1001) {
                super.onFails(indexs, e, message, code);
                fra.showStatus(1);
            }
            fra.stopReLoad();
        } else {
            super.onFails(indexs, e, message, code);
        }

    }
}
