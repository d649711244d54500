/*
 * Runs the address-list and set-default requests for SeleAddresUi and tags them 1 and 2 with
 * setIndexs, so onSuccess and onFails can tell the replies apart. Each request is registered
 * through the activity's addDisposable.
 */
package com.beldalia.purchases.ui.address;

import com.beldalia.purchases.base.BaseListP;
import com.beldalia.purchases.base.ListVi;
import com.prisavia.baselib.baselib.view.MyToast;

public class SeleteAddressP extends BaseListP {

    private SeleAddresUi mActivity;

    public SeleteAddressP(SeleAddresUi context, ListVi listVi) {
        super(context, listVi);
        mActivity = context;
    }

    public void getAddress(){
        // Requests page index, which the activity sets through setIndex before each call.
        mActivity.addDisposable(
                HTTPS(
                        setIndexs(1).
                                getBService().
                                getAddress(index,tokens(),divice()))
        );
    }

    @Override
    public void onFails(int indexs, Throwable e, String message, int code) {
        // A failed list load calls stopReLoad and shows status 1 before the base failure handling
        // runs.
        if(indexs == 1){
            mActivity.stopReLoad();
            listV.showStatus(1);
        }
        super.onFails(indexs, e, message, code);
    }

    @Override
    public void onSuccess(int indexs, String mess, Object data) {
        if(indexs == 1){
            super.onSuccess(indexs, mess, data);
        }else  if(indexs == 2){
            // The flag 2 passed here is the one SeleAddresUi.stop answers by returning the chosen
            // address and finishing.
            mActivity.showMess(mess,2, MyToast.Types.OK,null);
        }
    }

    public void setDefault(String id){
        isShow = true;
        mActivity.addDisposable(
                HTTPS(
                        setIndexs(2).
                                getBService().
                                setAddressDefault(id,tokens(),divice()))
        );
    }
}
