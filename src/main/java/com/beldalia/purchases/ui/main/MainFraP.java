package com.beldalia.purchases.ui.main;

import com.beldalia.purchases.base.BaseListP;
import com.beldalia.purchases.base.ListVi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Presenter for the home tab. Request index 1 loads the header sections and index 3 loads a grid
 * page; each reply updates one of the fragment's two content flags.
 */
public class MainFraP extends BaseListP {
    private MainFra fra;

    public MainFraP(MainFra fra, ListVi listVi) {
        super(fra.mActivity, listVi);
        this.fra = fra;

        // Loading indicator is turned off for these requests.
        isShow=false;
    }



    @Override
    public void onSuccess(int indexs, String mess, Object data) {
        if (indexs == 1) {
            setGoods(data);
        } else if (indexs == 3) {
            setGoodsList(data);
        }
    }

    private void setGoodsList(Object dataS) {
        List<Map<String,Object>> goodsList=new ArrayList<>();
        try {
            // A reply without data or of an unexpected type leaves the empty list, so the grid
            // shows nothing instead of failing.
            if(dataS!=null)goodsList=(List<Map<String, Object>>) dataS;
        }catch (Exception e){}
        listV.setData(goodsList);
        listV.showStatus(1);
        listV.stopReLoad();

        if(goodsList.size()>0){
            fra.isshow2=true;
        }else{
            fra.isshow2=false;
        }
        fra.showEmpt();
    }


    private void setGoods(Object data) {
        if(data!=null){
            // Assumes banner, hot_goods, activity_goods and special_goods are all present; a
            // missing one throws NullPointerException. A section counts only when is_open is "1".
            Map<String,Object> info=(Map<String, Object>) data;


            List<Map<String,Object>> banner=new ArrayList<>();
            List<Map<String,Object>> hot=new ArrayList<>();
            List<Map<String,Object>> activity=new ArrayList<>();
            List<Map<String,Object>> special=new ArrayList<>();

            Map<String,Object> ba=(Map<String,Object>) info.get("banner");

            if((""+ba.get("is_open")).equals("1")){
                banner= (List<Map<String, Object>>) ba.get("goods_list");
            }
            Map<String,Object> hot_goods=(Map<String,Object>) info.get("hot_goods");
            if((""+ hot_goods.get("is_open")).equals("1")){
                hot= (List<Map<String, Object>>) hot_goods.get("goods_list");
            }
            Map<String,Object> activity_goods=(Map<String,Object>) info.get("activity_goods");

            if((""+ activity_goods.get("is_open")).equals("1")){
                activity= (List<Map<String, Object>>) activity_goods.get("goods_list");
            }

            Map<String,Object> special_goods=(Map<String,Object>) info.get("special_goods");
            if((""+ special_goods.get("is_open")).equals("1")){
                special= (List<Map<String, Object>>) special_goods.get("goods_list");
            }

            fra.setHead(banner,hot,activity,special);
            // The header counts as having content when at least one of the four lists is not
            // empty.
            if(banner.size()<=0&&hot.size()<=0&&activity.size()<=0&&special.size()<=0){
                fra.isshow1=false;
            }else{
                fra.isshow1=true;
            }
            listV.showStatus(1);
            listV.stopReLoad();
            fra.showEmpt();
        }
    }

    /**
     * A failed header or grid request marks that part empty and ends the refresh; other indexes go
     * to the base handling.
     */
    @Override
    public void onFails(int indexs, Throwable e, String message, int code) {
        if (indexs == 1) {
            fra.isshow1=false;
            listV.showStatus(1);
            listV.stopReLoad();
            fra.showEmpt();
        }  else if (indexs == 3) {
            fra.isshow2=false;
            listV.showStatus(1);
            listV.stopReLoad();
            fra.showEmpt();
        } else {
            super.onFails(indexs, e, message, code);
        }
    }

    public void getMainFourInfo() {
        fra.addDisposable(HTTPS(setIndexs(1).getBService().getMainFourInfo(tokens(),divice())));
    }

    public void getMainFourlist() {
        fra.addDisposable(HTTPS(setIndexs(3).getBService().getMainFourlist(""+index,tokens(),divice())));
    }
}
