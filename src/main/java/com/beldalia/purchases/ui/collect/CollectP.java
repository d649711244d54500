/*
 * Loads the collection list for CollectUi (tag 1) and deletes chosen items (tag 2). A loaded page
 * is handled here, not by the base class: each item gets "stat" "0", the list goes to listV, and
 * the activity's edit button is updated. A delete reply makes the activity reload.
 */
package com.beldalia.purchases.ui.collect;

import android.util.Log;

import com.beldalia.purchases.base.BaseListP;
import com.beldalia.purchases.base.ListVi;
import com.beldalia.purchases.until.Units;

import java.util.List;
import java.util.Map;

public class CollectP extends BaseListP {

    private CollectUi mActivity ;

    public CollectP(CollectUi context, ListVi listVi) {
        super(context, listVi);
        mActivity  = context;
    }

    @Override
    public void onSuccess(int indexs, String mess, Object data) {
        if(indexs == 1){
            try {
                // If data is null or not a List, the exception is caught and status 1 is shown
                // instead of a list.
                List<Map<String,Object>> list = ((List<Map<String,Object>>)data);
                for(int i =0; i<list.size(); i++){
                    Map<String,Object> map = list.get(i);
                    if(map!= null){
                        // Every row starts with "stat" "0"; null rows are left as they are.
                        map.put("stat","0");
                        list.set(i,map);
                    }
                }
                listV.setData(list);
                mActivity.updateEditButton();
            }catch(Exception e){
                listV.showStatus(1);
                listV.stopReLoad();
            }
            // stopReLoad runs after both the success and the caught-failure path, so the refresh
            // ends either way.
            listV.stopReLoad();
        }else if(indexs == 2){
            mActivity.setDeleteCommplete();
        }

    }

    public void getCollectList(){
        // Logs the page number that the request below sends as text.
        Log.i("json","index"+index);
        mActivity.addDisposable(
                HTTPS(
                        setIndexs(1)
                                .getBService()
                                .getColloect(index+"",tokens(),divice()))
        );
    }
    public void delete(List<Map<String, Object>> list){
        // The ids to delete are built from the given list by Units.getCollectId.
        String id = Units.getCollectId(list);
        mActivity.addDisposable(
                HTTPS(
                        setIndexs(2)
                                .getBService()
                                .deleteColle(id,tokens(),divice()))
        );
    }
}
