/*
 * Builds a full-width share sheet anchored to the bottom of the screen. builder() inflates the
 * layout and creates the Dialog, so it must run before setCancelable, setCanceledOnTouchOutside,
 * dismiss or show, which all use that Dialog. Share items are collected through addShareItem or
 * replaced wholesale by setShareMedia. show() then binds them to the grid and opens the sheet.
 * Tapping an item closes the sheet and hands the item to the listener, while the cancel view only
 * closes it.
 */
package com.beldalia.purchases.dialog;

import android.app.Dialog;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.beldalia.purchases.R;
import com.beldalia.purchases.adapter.ShareAdapter;
import com.beldalia.purchases.base.SActivity;
import com.beldalia.purchases.bean.ShareItem;
import com.prisavia.baselib.baselib.baseuntil.CallBackListener;
import com.prisavia.baselib.baselib.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog {
    private SActivity activitys;
    private Dialog dialog;
    private MyGridView dialog_share_gv;
    private Display display;

    private TextView dialog_share_cancel;

    private List<ShareItem> shareItemList;

    private ShareAdapter adapter;
    private CallBackListener listener;

    public ShareDialog(SActivity activitys, CallBackListener listener) {
        this.activitys = activitys;
        this.listener = listener;
        // The display is kept so builder() can set the sheet's minimum width to the screen width.
        WindowManager windowManager = (WindowManager) activitys.getSystemService(activitys.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public ShareDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(activitys).inflate(
                R.layout.dialog_share, null);

        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());
        dialog_share_gv = view.findViewById(R.id.dialog_share_gv);
        dialog_share_cancel = view.findViewById(R.id.dialog_share_cancel);
        // 定义Dialog布局和参数
        dialog = new Dialog(activitys, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Left|bottom gravity with zero x and y offsets pins the window to the bottom-left corner,
        // and the screen-wide minimum width makes it span the full width.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        return this;
    }

    public ShareDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public ShareDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Creates the list on first use and appends items in call order, so duplicates are kept.
     */
    public ShareDialog addShareItem(String name, int draw, int media_type) {
        if (shareItemList == null) {
            shareItemList = new ArrayList<ShareItem>();
        }
        shareItemList.add(new ShareItem(name, draw, media_type));
        return this;
    }

    /**
     * A null list is ignored and the current items stay; a non-null list replaces them, and later
     * addShareItem calls append to that same list.
     */
    public ShareDialog setShareMedia(List<ShareItem> list) {
        if (list != null) {
            this.shareItemList = list;
        }
        return this;
    }

    private void setSheetItems() {

        // The adapter is rebuilt on every show(), so items added between two shows appear the next
        // time. If no item was ever added, the adapter receives null.
        adapter = new ShareAdapter(activitys,listener,shareItemList);
        dialog_share_gv.setAdapter(adapter);
        adapter.setShareListener(new ShareAdapter.ShareListener() {
            @Override
            public void shareData(ShareItem shareItem, int position) {
                //分享按钮点击事件处理
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The sheet is dismissed before the tapped item is passed on with the arguments 5
                // and 0.
                listener.callBack(5,0,shareItem,null);
            }
        });

        dialog_share_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * The grid has no adapter or click handlers until setSheetItems runs, so it has to come before
     * dialog.show().
     */
    public void show() {
        setSheetItems();
        dialog.show();
    }
}
