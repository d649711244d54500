/*
 * Presenter for the address-management list. Each request is tagged through setIndexs with an
 * index (1 list, 2 set default, 3 delete), and the shared onSuccess and onFails callbacks branch
 * on that index. List results go to the base list handling. Set-default and delete successes show
 * a toast with flag 1 or 2, which the screen uses to reload.
 */
package com.beldalia.purchases.ui.address;

import com.beldalia.purchases.base.BaseListP;
import com.beldalia.purchases.base.ListVi;
import com.prisavia.baselib.baselib.view.MyToast;

public class AddressMaP extends BaseListP {
    private AddressMaUi mActivity;

    public AddressMaP(AddressMaUi activity, ListVi listVi) {
        super(activity, listVi);
        this.mActivity = activity;
    }

    public void getAddress() {
        mActivity.addDisposable(HTTPS(setIndexs(1)
                .getBService().getAddress(index,tokens(),divice())));
    }

    @Override
    public void onSuccess(int indexs, String mess, Object data) {
        if (indexs == 1) {
            super.onSuccess(indexs, mess, data);
        } else if (indexs == 2) {
            mActivity.showMess("设置成功", 1, MyToast.Types.OK,null);
        } else if (indexs == 3) {
            mActivity.showMess("删除成功", 2, MyToast.Types.OK,null);
        }
    }

    @Override
    public void onFails(int indexs, Throwable e, String message, int code) {
        if (indexs == 1) {
            // A failed page load stops the refresh indicator and sets list status 1 before the
            // common failure handling runs.
            mActivity.stopReLoad();
            listV.showStatus(1);

        }
        super.onFails(indexs, e, message, code);
    }

    /**
     * 设置默认地址
     */
    public void setDefault(String id) {
        mActivity.addDisposable(HTTPS(setIndexs(2)
                .getBService().setAddressDefault(id,tokens(),divice())));
    }

    public void delete(String id) {
        mActivity.addDisposable(HTTPS(setIndexs(3)
                .getBService().deleteAddress(id,tokens(),divice())));
    }

}
