/*
 * Loads pages of browsing history for BrowHisUi (tag 1) and clears it (tag 2), reporting each
 * reply back to the activity. A loaded page goes through the base class and then refreshes the
 * clear button. A finished delete makes the activity reload from page 1.
 */
package com.beldalia.purchases.ui.collect;

import android.util.Log;

import com.beldalia.purchases.base.BaseListP;
import com.beldalia.purchases.base.ListVi;
import com.beldalia.purchases.until.Units;

import java.util.List;
import java.util.Map;

public class BrowHisP extends BaseListP {
    private BrowHisUi mActivity;

    public BrowHisP(BrowHisUi context, ListVi listVi) {
        super(context, listVi);
        mActivity = context;
    }

    @Override
    public void onSuccess(int indexs, String mess, Object data) {
        if(indexs == 1){
            super.onSuccess(indexs, mess, data);
            // Runs after the base class has handled the loaded page, so updateClearButton sees the
            // new item count.
            mActivity.updateClearButton();
        }else if(indexs == 2){
            mActivity.setDeleteCommplete();
        }


    }

    public void getHistory(){
        // The page number is sent as text, taken from index, which the activity sets just before
        // this call.
        mActivity.addDisposable(
                HTTPS(
                        setIndexs(1).
                                getBService().
                                getHistoryInfo(index+"",tokens(),divice()))
        );
    }

    /**
     * With type 1 the id comes from Units.getFollowId over list; otherwise ids is used as given.
     * The request itself carries only the token and device values.
     */
    public void delete(List<Map<String,Object>> list,int type,String ids){
        String id;
        if(type == 1){
            id = Units.getFollowId(list);
        }else{
            id = ids;
        }
        Log.i("json",id);
        mActivity.addDisposable(
                HTTPS(
                        setIndexs(2).
                                getBService().
                                deleteHistory(tokens(),divice()))
        );
    }
}
