/*
 * Activity that shows the user's profile and lets them change the avatar. On start it draws the
 * cached avatar, then asks MySelfP for fresh data, which comes back through setValues. Tapping the
 * head row offers album or camera. Once permission is granted, the picked or captured file path
 * returns in onActivityResult. showImg then hands it to sendInfo or to MySelfP for upload,
 * depending on member_type. After a successful upload, stop stores the new path and redraws the
 * head.
 */
package com.beldalia.purchases.ui.self;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldalia.purchases.AppAppliction;
import com.beldalia.purchases.R;
import com.beldalia.purchases.base.SActivity;
import com.beldalia.purchases.constance.UpdataContent;
import com.beldalia.purchases.until.Units;
import com.prisavia.baselib.baselib.baseuntil.ActionSheetDialog;
import com.prisavia.baselib.baselib.baseuntil.TakePictures;
import com.prisavia.baselib.baselib.bean.ToastBean;
import com.prisavia.baselib.baselib.imageloader.SImage;
import com.prisavia.baselib.baselib.imageloader.SImageLoader;
import com.prisavia.baselib.baselib.permission.PermissionUtils;
import com.prisavia.baselib.baselib.view.CircleImageView;
import com.prisavia.baselib.baselib.view.ToastEDDialog;

import java.io.File;
import java.io.IOException;
import java.util.Map;

//个人信息
public class MySelfUi extends SActivity {
    @BindView(R.id.myself_head)
    CircleImageView myself_head;
    @BindView(R.id.myself_name)
    TextView myself_name;
    @BindView(R.id.myself_commany)
    TextView myself_commany;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.title_right)
    TextView title_right;
    private MySelfP mSelfP;
    private String member_type;
    ToastEDDialog mToastEDDialog;
    @BindView(R.id.myself_type)
    TextView myself_type;
    /**
     * Path of the file created for the camera, or null when creating it failed. It is read when
     * request code 2 returns.
     */
    private String mCurrentPhotoPath;
    private int headSize;

    @Override
    public void initData(Bundle savedInstanceState) {
        title_name.setText("个人信息");
        title_right.setVisibility(View.GONE);
        mSelfP = new MySelfP(this);
        // headSize must be set before setDefaultValues, because setHead passes it to the image
        // loader as width and height.
        headSize = (int) getResources().getDimension(R.dimen.dimen_52px);
        setDefaultValues();
        getUserinfo();
    }


    /**
     * 获取信息
     */
    private void getUserinfo() {
        mSelfP.getUserinfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myself;
    }

    private void setDefaultValues() {
        // Falls back to "1" when nothing is stored. setValues later replaces it with the server's
        // value.
        member_type = abApplication.until.getString("member_type", "1");
        String url = AppAppliction.applictions.until.getString("path", "");
        setHead(url);
    }

    /**
     * @param url 设置头像
     */
    public void setHead(String url) {
        String s = Units.checkUlr(url);
        // A throwaway ImageView takes the load, and myself_head is updated only in the success
        // callback.
        ImageView imageView=new ImageView(this);
        SImage.displayImage(this, imageView, s, R.mipmap.default_head, R.mipmap.default_head,headSize,headSize, new SImageLoader.SDisplayImageListener() {
            @Override
            public void onSuccess(View view, String path, Drawable loadedImage) {
                myself_head.setImageDrawable(loadedImage);
            }
        });
    }

    @OnClick({R.id.title_back, R.id.myself_linear})
    void clicks(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.myself_linear:
                showDialog();
                break;
        }
    }

    //从相册中选择
    private void choose() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 1 tells onActivityResult that this result is an album pick.
        startActivityForResult(pickIntent, 1);
    }

    //拍照
    private void takePhoto() {
        Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            try {
                File photoFile = TakePictures.setUpPhotoFile(this, "dada");
                mCurrentPhotoPath = photoFile.getAbsolutePath();
                Uri imageUri;
                // From Android 7.0 a file URI can't be handed to another app, so a FileProvider
                // content URI is used. The authority string must match the provider declared for
                // it.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    imageUri = FileProvider.getUriForFile(this, "com.beldalia.purchases.takephoto", photoFile);
                } else {
                    imageUri = Uri.fromFile(photoFile);
                }
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            } catch (IOException e) {
                e.printStackTrace();
                mCurrentPhotoPath = null;
            }
            // Request code 2 marks camera results. If the file could not be created, the camera
            // still opens without an output URI. mCurrentPhotoPath then stays null, so the result
            // is ignored.
            startActivityForResult(cameraIntent, 2);
        } else {
            Toast.makeText(this, R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are skipped, but super still receives every result.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                mCurrentPhotoPath = TakePictures.handlePickImage(this, data);
                showImg(mCurrentPhotoPath);
            } else if (requestCode == 2) {
                // Null means no output file was created, so nothing is shown or uploaded.
                if (mCurrentPhotoPath != null) {
                    TakePictures.galleryAddPic(mCurrentPhotoPath,this);
                    showImg(mCurrentPhotoPath);
                }

            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showDialog() {
        new ActionSheetDialog(this)
                .builder()
                .addSheetItem("相册", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                getpersionSelect(1);
                            }
                        })
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                getpersionSelect(2);
                            }
                        }).show();
    }

    /**
     * @param type 权限
     */
    private void getpersionSelect(final int type) {
        // The action runs only from the granted callback. Type 1 picks from the album, and any
        // other value takes a photo.
        PermissionUtils.requestMultiPermissions(this, new PermissionUtils.PermissionGrant() {
            @Override
            public void onPermissionGranted(int requestCode) {
                if (type == 1) {
                    choose();
                } else {
                    takePhoto();
                }
            }
        });
    }

    private void showImg(final String path) {
        // Member type "1" goes to sendInfo with the current name and an empty third argument.
        // Every other type uploads through MySelfP.
        if (member_type.equals("1")) {
            sendInfo(path, myself_name.getText().toString(), "");
        } else {
            mSelfP.editCommanyInfo(this, path);
        }
    }

    private void sendInfo(final String path, final String name, String sex) {

    }


    @Override
    public void stop(ToastBean bean) {
        // Flag 2 is the avatar success sent by MySelfP, and its object is the new avatar path.
        if (bean.getFlag() == 2) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final String path = "" + bean.getObj();
                    // Saving under "path" lets screens that read it later, such as MainSelfHead,
                    // show the new avatar.
                    AppAppliction.applictions.until.putString("path", path);
                    setHead(path);
                }
            });
            UpdataContent.instance().self = 1;
        }
    }

    /**
     * @param data 设置数据
     */
    public void setValues(Map<String, Object> data) {
        if (data != null) {
            // Each value is built by concatenation, so a missing key shows as the text "null".
            String url = "" + data.get("avatar");
            setHead(url);
            myself_name.setText("" + data.get("contact"));
            myself_commany.setText("" + data.get("company"));
            myself_type.setText("" + data.get("trade_name"));
            // The server's member_type overrides the cached one and decides which branch showImg
            // takes.
            member_type = "" + data.get("member_type");
        }
    }

    @Override
    public void callBack(long code, long stat, Object value1, Object value2) {
        // Code 10 dismisses and drops the edit dialog if one exists, then shows value1 as the
        // name.
        if (code == 10) {
            if (mToastEDDialog != null) {
                mToastEDDialog.dismiss();
                mToastEDDialog = null;
            }
            myself_name.setText("" + value1);

        }

    }
}
