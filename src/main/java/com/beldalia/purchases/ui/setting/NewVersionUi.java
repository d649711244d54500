/*
 * Shows the update screen. On start it asks NewVersionP for version data, then fills the size,
 * notes and title from the returned version map. The update button downloads the package from that
 * map's download_url. versioninfo holds the current version map and is null whenever no update is
 * offered; the button is hidden in that case, so a click only downloads when a map is present.
 */
package com.beldalia.purchases.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldalia.purchases.R;
import com.beldalia.purchases.base.SActivity;
import com.beldalia.purchases.until.ApkDownUntil;

import java.util.Map;

public class NewVersionUi extends SActivity {
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.title_right)
    TextView title_right;

    @BindView(R.id.version_img)
    ImageView version_img;
    @BindView(R.id.version_size)
    TextView version_size;
    @BindView(R.id.newversion_bnt)
    Button newversion_bnt;
    @BindView(R.id.version_content)
    TextView version_content;
    @BindView(R.id.version_title)
    TextView version_title;

    NewVersionP newVersionP;
    Map<String,Object> versioninfo;
    @Override
    public void initData(Bundle savedInstanceState) {
             title_name.setText("版本更新");
             title_right.setVisibility(View.GONE);
       newVersionP=new NewVersionP(this);
       newVersionP.getVersion();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_newversion;
    }

    @OnClick({R.id.title_back,R.id.newversion_bnt})
       public void clicks(View v){
              switch (v.getId()){
                  case R.id.title_back:
                      finish();
                      break;
                  case  R.id.newversion_bnt:
                      if(versioninfo!=null){
                          // The "" + prefix turns a missing URL into the string "null" rather than
                          // a null path.
                          String path=""+versioninfo.get("download_url");
                          new ApkDownUntil(this,path).setDownLoad(null);
                      }
                      break;
              }
       }

       public void setInfos(Map<String,Object> data){

           if(data!=null){
               // Comparing the string form works whether dialog_type arrives as a number or as
               // text: 1 and "1" both give "1". A missing key gives "null", which takes the else
               // branch, clears versioninfo and hides the button.
               if((""+data.get("dialog_type")).equals("1")){

                   versioninfo= (Map<String, Object>) data.get("version");
                   String s=""+data.get("img");
                   version_img.setImageDrawable(getBitmap(R.mipmap.ic_launcher));
                   version_size.setText(""+versioninfo.get("size"));
                   version_content.setText(""+versioninfo.get("info"));
                   // For a version_name of 2.1 the title reads "2.1新版本特性".
                   version_title.setText(versioninfo.get("version_name")+"新版本特性");
                   newversion_bnt.setVisibility(View.VISIBLE);
               }else {
                   versioninfo=null;
                   newversion_bnt.setVisibility(View.GONE);
               }
           }else {
               versioninfo=null;
               newversion_bnt.setVisibility(View.GONE);
           }
       }
}
