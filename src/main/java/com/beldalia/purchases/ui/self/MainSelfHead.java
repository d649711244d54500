/*
 * Builds the self page header from fragment_self_head. It picks a background frame by member type
 * and fills the avatar and company name from the app's stored values. Tapping the top area opens
 * MySelfUi. The owner can later refresh the avatar and name with fresh data through setValues.
 */
package com.beldalia.purchases.ui.self;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldalia.purchases.AppAppliction;
import com.beldalia.purchases.R;
import com.beldalia.purchases.until.Units;
import com.prisavia.baselib.baselib.base.ViHolder;
import com.prisavia.baselib.baselib.baseuntil.BaseUnits;
import com.prisavia.baselib.baselib.imageloader.SImage;
import com.prisavia.baselib.baselib.imageloader.SImageLoader;
import com.prisavia.baselib.baselib.view.CircleImageView;

//首页Headview
public class MainSelfHead extends ViHolder {

    private ImageView main_fra_self_daohan;

    private LinearLayout main_fra_self_top_bg;
    private CircleImageView main_fra_self_head;
    private TextView main_fra_self_name;


    private String member_type;

    /**
     * member_type must be set before initview runs, because setStatus reads it. It must not be
     * null.
     */
    public MainSelfHead(AppCompatActivity context, String member_type) {
        super(context, R.layout.fragment_self_head);
        this.member_type = member_type;
        initview();
    }

    private void initview() {
        main_fra_self_daohan = getView(R.id.main_fra_self_daohan);
        main_fra_self_top_bg = getView(R.id.main_fra_self_top_bg);
        main_fra_self_head = getView(R.id.main_fra_self_head);
        main_fra_self_name = getView(R.id.main_fra_self_name);
        setStatus();
    }

    private void setStatus() {
        main_fra_self_daohan.setBackgroundDrawable(BaseUnits.getBitmap(mContext, R.mipmap.daohanglan));
        // Types "2" and "3" each get their own frame. Any other value keeps the layout's own
        // background.
        if (member_type.equals("2")) {
            main_fra_self_top_bg.setBackgroundDrawable(BaseUnits.getBitmap(mContext, R.mipmap.icon_qiye_kuang));
        } else if (member_type.equals("3")) {
            main_fra_self_top_bg.setBackgroundDrawable(BaseUnits.getBitmap(mContext, R.mipmap.icon_shouxin_kuang));
        }
        String url = AppAppliction.applictions.until.getString("path", "");
        setHead(url);

        main_fra_self_top_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, MySelfUi.class));
            }
        });
        main_fra_self_name.setText(AppAppliction.applictions.until.getString("company", ""));
    }

    private void setHead(String url) {
        // The dimension is cut to whole pixels and used as both width and height of the loaded
        // image.
        int headSize = (int) mContext.getResources().getDimension(R.dimen.dimen_75px);
        String s = Units.checkUlr(url);
        // The image loads into a throwaway ImageView. The round head view changes only when the
        // success callback delivers a drawable.
        SImage.displayImage(mContext, new ImageView(mContext), s, R.mipmap.default_head, R.mipmap.default_head, headSize, headSize, new SImageLoader.SDisplayImageListener() {
            @Override
            public void onSuccess(View view, String path, Drawable loadedImage) {
                main_fra_self_head.setImageDrawable(loadedImage);
            }
        });
    }

   /**
    * Shows the given avatar and company name without writing them back to the stored path or
    * company values.
    */
   public void setValues(String avatar,String company){
       setHead(avatar);
       main_fra_self_name.setText(company);
   }

}
