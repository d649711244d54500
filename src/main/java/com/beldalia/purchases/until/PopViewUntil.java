/*
 * Builds popup content for the searcher: it inflates main_searcher_pop and fills its grid with a
 * SearcherPopAdapter holding the type, title, list and callback. The caller places the returned
 * view into its own popup.
 */
package com.beldalia.purchases.until;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import com.beldalia.purchases.R;
import com.beldalia.purchases.ui.searcher.SearcherPopAdapter;
import com.prisavia.baselib.baselib.baseuntil.CallBackListener;

import java.util.List;
import java.util.Map;

public class PopViewUntil {

    public static View getSearcherView(int type,String title, final Context mContxet,
                                       CallBackListener mCallBackListener,List<Map<String,Object>> mList){
        // Inflating with a null root leaves the layout parameters unresolved until the caller
        // attaches the view.
        View mPopView= LayoutInflater.from(mContxet).inflate(R.layout.main_searcher_pop,null);
        GridView grid=mPopView.findViewById(R.id.main_searcher_pop_rv);
        grid.setAdapter(new SearcherPopAdapter(mContxet,type,title,mList,mCallBackListener));
        return mPopView;
        }

    }
