/*
 * Presenter for the about screen: getAbout sends a request tagged with index 1, and onSuccess, on
 * that index only, reads the "content" entry of the reply map and passes it to
 * AboutMeUi.setContent.
 */
package com.beldalia.purchases.ui.about;

import com.beldalia.purchases.base.BaseP;

import java.util.Map;

public class AboutMeP extends BaseP {
    private AboutMeUi mActivity;

    public AboutMeP(AboutMeUi mActivity) {
        super(mActivity);
        this.mActivity = mActivity;
    }

    @Override
    public void onSuccess(int indexs, String mess, Object data) {
        if (indexs == 1) {
            // Concatenating with "" turns a missing key into the literal text "null" rather than
            // throwing.
            String content =  ""+((Map<String,Object>)data).get("content");
            mActivity.setContent(content);
        }
    }

    public void getAbout() {
        mActivity.addDisposable(HTTPS(setIndexs(1).getBService().getAbout("453",tokens(),divice())));
    }
}
