/*
 * Presenter for MySelfUi. Index 1 fetches the user's profile and hands the map to setValues. Index
 * 2 sends a new avatar, compressing it first when a path is given. Its success reaches the
 * activity through showMess with the avatar path from the response.
 */
package com.beldalia.purchases.ui.self;

import android.content.Context;
import android.text.TextUtils;

import com.beldalia.purchases.base.BaseP;
import com.prisavia.baselib.baselib.baseuntil.CompressPhotoUtils;
import com.prisavia.baselib.baselib.view.MyToast;

import java.util.ArrayList;
import java.util.Map;

public class MySelfP extends BaseP {

    private MySelfUi selfUi;

    public MySelfP(MySelfUi mActivity) {
        super(mActivity);
        this.selfUi=mActivity;
    }

    public void getUserinfo() {
        mActivity.addDisposable(HTTPS(setIndexs(1).getBService().getUserInfo(tokens(), divice())));
    }

    @Override
    public void onSuccess(int indexs, String mess, Object data) {
        if (indexs == 1) {
            selfUi.setValues((Map<String, Object>) data);
        } else if (indexs==2){
            // Concatenation turns a missing avatar into the text "null". The 2 matches the flag
            // that MySelfUi.stop checks before saving this path.
            String path=""+((Map<String,Object>) data).get("avatar");
            mActivity.showMess("修改成功", 2, MyToast.Types.OK,path);
        }

    }

    /**
     * @param context
     * @param path    修改头像
     */
    public void editCommanyInfo(Context context, String path) {
        isShow=true;
        if (!TextUtils.isEmpty(path)) {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(path);
            // The request starts inside the compression callback, so nothing is sent until
            // compression reports success.
            new CompressPhotoUtils().CompressPhoto(context, paths, new CompressPhotoUtils.CompressCallBack() {

                @Override
                public void success(String value) {
                    mActivity.addDisposable(HTTPS(setIndexs(2).getBService().editCommanyInfo(""+value,tokens(), divice())));

                }
            });
        } else {
            // With an empty path, the same request goes out with an empty string.
            mActivity.addDisposable(HTTPS(setIndexs(2).getBService().editCommanyInfo("", tokens(), divice())));
        }
    }
}
