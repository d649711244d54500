/*
 * Downloads an update package from path into app-private storage while a horizontal progress
 * dialog tracks it. On success, it asks the system installer to open the file through a
 * FileProvider content URI. The activity supplies the storage directory and the context for the
 * dialog, the error message and the install intent.
 */
package com.beldalia.purchases.until;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.beldalia.purchases.base.SActivity;
import com.prisavia.baselib.baselib.baseuntil.CallBackListener;
import com.prisavia.baselib.baselib.view.MyToast;

import org.xutils.common.Callback;

import java.io.File;

/**
 * 下载新版本安装包并调起安装; 安装包放在应用私有目录, 通过 update FileProvider 交给安装器。
 */
public class ApkDownUntil {
    /**
     * 与 AndroidManifest 中 UpdateFileProvider 的 authorities 一致
     */
    public static final String AUTHORITY = "com.beldalia.purchases.update";
    private SActivity activity;
    private String path;

    public ApkDownUntil(SActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    /**
     * 开始下载并显示进度; 下载成功后调起安装, listener 不为空时再回调 (1, 0, 安装包, null)
     */
    public void setDownLoad(final CallBackListener listener) {
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setTitle("正在下载新版本");
        // The dialog is not cancelable, so the user cannot dismiss it while the download runs;
        // only onFinished closes it.
        dialog.setCancelable(false);
        dialog.show();
        // The file name is fixed, so every download targets the same path in getFilesDir().
        File apk = new File(activity.getFilesDir(), "purchases.apk");
        Units.DOWN(path, apk.getPath(), new Callback.ProgressCallback<File>() {
            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // Max is set from each tick's total, and both longs are cast to int for the
                // dialog.
                dialog.setMax((int) total);
                dialog.setProgress((int) current);
            }

            @Override
            public void onSuccess(File result) {
                // Install runs before the listener, so the installer has already been asked to
                // open the file when the caller hears of success.
                install(result);
                if (listener != null) {
                    listener.callBack(1, 0, result, null);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // No retry happens here; onFinished still closes the progress dialog afterwards.
                activity.showMess("下载失败", -1, MyToast.Types.ERREY, null);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error and cancel alike, so the dialog
                // closes in each case.
                dialog.dismiss();
            }
        });
    }

    private void install(File apk) {
        // A content URI under AUTHORITY is used because a plain file URI handed to another app
        // fails on newer Android versions.
        Uri uri = FileProvider.getUriForFile(activity, AUTHORITY, apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Read permission lets the installer open the URI, and NEW_TASK is added for starting it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
