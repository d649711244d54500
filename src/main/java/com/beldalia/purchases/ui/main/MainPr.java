package com.beldalia.purchases.ui.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;

import com.beldalia.purchases.base.BaseP;
import com.beldalia.purchases.ui.self.MainSelfFra;
import com.beldalia.purchases.ui.shop.ShoppingFra;
import com.beldalia.purchases.ui.sort.MainSortFra;
import com.prisavia.baselib.baselib.base.SimpleFragmentAdapter;

/**
 * Presenter of the main screen: owns the four tab fragments and fetches the unread and cart
 * counts.
 */
public class MainPr extends BaseP {


    public SparseArray<Fragment> mList;
    private SimpleFragmentAdapter mAdapter;
    private MainUi mainUi;

    public MainPr(MainUi mainUi) {
        super(mainUi);
        this.mainUi=mainUi;
        mList = new SparseArray<>();
        // The keys must be 0 to 3 in pager order, since the adapter is built from this array.
        mList.put(0,new MainFra(mainUi));
        mList.put(1,new MainSortFra(mainUi));
        mList.put(2,new ShoppingFra(mainUi));
        mList.put(3,new MainSelfFra(mainUi));
    }

    public void setPager(ViewPager main_pager, FragmentManager supportFragmentManager) {
        mAdapter = new SimpleFragmentAdapter(supportFragmentManager, mList);
        main_pager.setAdapter(mAdapter);
    }

    public void setCount(String counts) {
        mainUi.setCountS(counts);
    }

    @Override
    public void onSuccess(int indexs, String mess, Object data) {
        if(indexs==1){
            // Index 1 carries the unread message count and index 2 the cart count; both are passed
            // on as strings.
            mainUi.setUnread(""+data);
        }else if(indexs==2){
            mainUi.setCountS(""+data);
        }
        super.onSuccess(indexs, mess, data);
    }

    public void getUnreadCount() {
        // These count requests run quietly without a loading indicator.
        isShow=false;
        backshow=false;
        mainUi.addDisposable(HTTPS(setIndexs(1).getBService().getUnreadCount(tokens(),divice())));
    }

    public void getShopCount() {
        isShow=false;
        backshow=false;
        mainUi.addDisposable(HTTPS(setIndexs(2).getBService().getShopCount(tokens(),divice())));
    }
}
