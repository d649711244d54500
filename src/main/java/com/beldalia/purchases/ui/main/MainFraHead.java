package com.beldalia.purchases.ui.main;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.beldalia.purchases.R;
import com.beldalia.purchases.adapter.LoopAdapter;
import com.beldalia.purchases.base.SActivity;
import com.beldalia.purchases.ui.commodity.CommodityUi;
import com.beldalia.purchases.ui.web.MainWebUi;
import com.beldalia.purchases.until.Units;
import com.prisavia.baselib.baselib.base.CustomAdapter;
import com.prisavia.baselib.baselib.base.ViHolder;
import com.prisavia.baselib.baselib.baseuntil.BaseUnits;
import com.yyydjk.library.BannerLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Header view of the home grid: an image banner over hot, activity and premium strips, each hidden
 * when its list is empty.
 */
public class MainFraHead extends ViHolder {


    /**
     * 热门推荐
     */
    private LinearLayout main_fra_head_two_root;
    private RecyclerView main_fra_head_two_rv;
    /**
     * 活动推荐
     */
    private LinearLayout main_fra_head_three_root;
    private RecyclerView main_fra_head_three_rv;
    /**
     * 精品推荐
     */
    private LinearLayout main_fra_head_four_root;
    private RecyclerView main_fra_head_four_rv;
    private SActivity context;
    private LoopAdapter adapter2;
    private LoopAdapter adapter3;
    private CustomAdapter adapter4;
    private int d1;
    private int stripHeight;
    private int activityWidth;
    private int premiumHeight;
    private int premiumWidth;
    private int hotWidth;
    private BannerLayout main_four_head_banner;
    public MainFraHead(SActivity context) {
        super(context, R.layout.main_fra_head);
        this.context = context;
        initHead();
    }

    private void initHead() {
        d1= (int) mContext.getResources().getDimension(R.dimen.dimen_160px);
        hotWidth= (int) mContext.getResources().getDimension(R.dimen.dimen_150px);
        stripHeight= (int) mContext.getResources().getDimension(R.dimen.dimen_192px);
        // Activity items are twice as wide as they are tall, for example 384 by 192 when
        // dimen_192px is 192.
        activityWidth= stripHeight*2;
        // An extra offset added to the starting position of the activity strip.
        scroll= (int) mContext.getResources().getDimension(R.dimen.dimen_38px);
        premiumHeight= (int) mContext.getResources().getDimension(R.dimen.dimen_240px);
        // Premium item images also use a 2:1 ratio: premiumWidth wide and premiumHeight tall.
        premiumWidth= premiumHeight*2;
        main_four_head_banner=getView(R.id.main_four_head_banner);
        main_fra_head_two_root=getView(R.id.main_fra_head_two_root);
        main_fra_head_two_rv=getView(R.id.main_fra_head_two_rv);
        main_fra_head_three_root=getView(R.id.main_fra_head_three_root);
        main_fra_head_three_rv=getView(R.id.main_fra_head_three_rv);
        main_fra_head_four_root=getView(R.id.main_fra_head_four_root);
        main_fra_head_four_rv=getView(R.id.main_fra_head_four_rv);

        initAdapter();

    }

    private void initAdapter() {

        adapter2=new LoopAdapter(context,R.layout.main_fra_head_two_item){//热门推荐
            @Override
            public void bindItemHolder(ViHolder holder, Map<String, Object> data, int position) {
                String url=""+data.get("picture");

                url=Units.checkUlr(url);

                holder.setImageUrl(R.id.main_fra_head_two_item_img, url, hotWidth, stripHeight, R.mipmap.default_img4);
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        towings(""+data.get("url_type"),""+data.get("goods_id"),""+data.get("url"));
                    }
                });
            }
        };

        adapter3=new LoopAdapter(context,R.layout.main_fra_head_three_item){//活动推荐
            @Override
            public void bindItemHolder(ViHolder holder, Map<String, Object> data, int position) {
                String url=""+data.get("picture");
                url=Units.checkUlr(url);
                holder.setImageUrl(R.id.main_fra_head_three_item_img, url, activityWidth, stripHeight, R.mipmap.icon_huodong);
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        towings(""+data.get("url_type"),""+data.get("goods_id"),""+data.get("url"));
                    }
                });
            }

            // endless scrolling once there are at least two items
            public final int getItemCount() {
                int rawCount = this.getItemRawCount();
                if(rawCount>=2){
                    rawCount=Integer.MAX_VALUE;
                }
                return rawCount;
            }

        };

        adapter4=new CustomAdapter(context,R.layout.main_fra_head_four_item){//精品推荐
            @Override
            public void bindItemHolder(ViHolder holder, Map<String, Object> data, int position) {
                String url=""+data.get("picture");
                url=Units.checkUlr(url);
                holder.setImageUrl(R.id.main_fra_head_four_item_img, url, premiumWidth, premiumHeight, R.mipmap.defaults);
                holder.setText(R.id.main_fra_head_four_item_title,""+data.get("title"));
                holder.setText(R.id.main_fra_head_four_item_price,"￥"+data.get("price"));
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        towings(""+data.get("url_type"),""+data.get("goods_id"),""+data.get("url"));
                    }
                });
            }
        };


        main_fra_head_two_rv.setLayoutManager(getLayoutManager(RecyclerView.HORIZONTAL));
        main_fra_head_two_rv.setAdapter(adapter2);

        main_fra_head_three_rv.setLayoutManager(getLayoutManager(RecyclerView.HORIZONTAL));
        main_fra_head_three_rv.setAdapter(adapter3);

        main_fra_head_four_rv.setLayoutManager(getLayoutManager(RecyclerView.VERTICAL));
        main_fra_head_four_rv.setAdapter(adapter4);

    }



    public RecyclerView.LayoutManager getLayoutManager(int orientaton) {
        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
        layoutManager.setOrientation(orientaton);
        return layoutManager;
    }


    public void setHeadThree(List<Map<String, Object>> data){
        if(data!=null&&data.size()>0){
            main_fra_head_three_root.setVisibility(View.VISIBLE);
            adapter3.setList(data);
            adapter3.notifyDataSetChanged();
            // Starts far from position 0 so the looping strip can also be scrolled left; with 3
            // items and an offset of 38 that is position 30038. The product 'raw count × 10000'
            // overflows an int only above about 214,000 items.
            main_fra_head_three_rv.scrollToPosition(adapter3.getItemRawCount()*10000+scroll);
        }else{
            main_fra_head_three_root.setVisibility(View.GONE);
        }
    }
    private int scroll;
    public void setHeadTwo(List<Map<String, Object>> data){
        if(data!=null&&data.size()>0){
            main_fra_head_two_root.setVisibility(View.VISIBLE);
            adapter2.setList(data);
            adapter2.notifyDataSetChanged();
            // Same trick without the offset: with 4 items the strip starts at position 40000,
            // which is a multiple of the item count, so it opens on the first item.
            main_fra_head_two_rv.scrollToPosition(adapter2.getItemRawCount()*10000);
        }else{
            main_fra_head_two_root.setVisibility(View.GONE);
        }
    }


    public void setHeadFour(List<Map<String, Object>> data){
        if(data!=null&&data.size()>0){
            main_fra_head_four_root.setVisibility(View.VISIBLE);
            adapter4.setList(data);
            adapter4.notifyDataSetChanged();
        }else{
            main_fra_head_four_root.setVisibility(View.GONE);
        }
    }


    public void setBannerList(List<Map<String, Object>> data1) {
        if(data1!=null&&data1.size()>0){

            main_four_head_banner.setVisibility(View.VISIBLE);
            List<String> imgs=new ArrayList<>();
            for(Map<String,Object> s:data1){
                imgs.add(""+s.get("picture"));
            }
            // The banner receives only URL strings, so click handling maps the position back to
            // data1 in the same order.
            main_four_head_banner.setImageLoader(new BannerLayout.ImageLoader() {
                @Override
                public void displayImage(Context context, String path, ImageView imageView) {
                    int sw= (int) mContext.getResources().getDimension(R.dimen.dimen_479px);
                    int sh= (int) mContext.getResources().getDimension(R.dimen.dimen_239px);
                    path= Units.checkUlr(path);
                    BaseUnits.loadImage(mContext,path,sw,sh,imageView,R.mipmap.defaults);
                }
            });
            main_four_head_banner.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Map<String,Object> info=data1.get(position);
                    if(info!=null){
                        String goods_id=""+ info.get("goods_id");
                        towings(""+info.get("url_type"),goods_id,""+info.get("url"));
                    }
                }
            });
            // A single image does not autoplay; two or more rotate.
            if(imgs.size()==1){
                main_four_head_banner.setAutoPlay(false);
            }else{
                main_four_head_banner.setAutoPlay(true);
            }

            main_four_head_banner.setViewUrls(imgs);
        }else{
            main_four_head_banner.setVisibility(View.GONE);
        }
    }


    /**
     * url_type "1" opens the url in a web page and "2" opens a product. A product id that is
     * empty, "0" or the string "null" (from concatenating a missing value) is ignored, and any
     * other type does nothing.
     */
    private void towings(String url_type,String goods_id,String url){
        if(url_type.equals("1")){
            Intent intent=new Intent(mContext, MainWebUi.class);
            intent.putExtra("url",""+url);
            mContext.startActivity(intent);
        }else if(url_type.equals("2")){
            if(!TextUtils.isEmpty(goods_id)&&!goods_id.equals("null")&&!goods_id.equals("0")){
                Intent intent=new Intent(mContext, CommodityUi.class);
                intent.putExtra("comm_id",""+goods_id);
                mContext.startActivity(intent);
            }
        }
    }
}
