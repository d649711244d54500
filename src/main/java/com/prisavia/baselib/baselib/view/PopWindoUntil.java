package com.prisavia.baselib.baselib.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import com.prisavia.baselib.baselib.baseuntil.CallBackListener;

/**
 * Pop-up window of a given content view shown at an anchor view. setX and setY are its width and
 * height; call bulider() after them and before showPopUp(). A touch outside or back closes it,
 * and every close calls the listener with code 1.
 */
public class PopWindoUntil {
    private final View contentView;
    private final View anchor;
    private float x;
    private float y;
    private PopupWindow popupWindow;
    private CallBackListener listener;

    public enum Positions {
        BOTTOM
    }

    public PopWindoUntil(Context context, View contentView, View anchor) {
        this.contentView = contentView;
        this.anchor = anchor;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    public void bulider() {
        // The size is cut to int pixels. setX or setY called after this has no effect until
        // bulider() runs again.
        popupWindow = new PopupWindow(contentView, (int) x, (int) y, true);
        // a background is needed for touches outside to close the window
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // This runs on every close, including calls to dismiss(), and always passes code 1.
        popupWindow.setOnDismissListener(() -> {
            if (listener != null) {
                listener.callBack(1, 0, null, null);
            }
        });
    }

    /** BOTTOM shows the window right under the anchor. */
    public void showPopUp(Positions position) {
        // popupWindow stays null until bulider() has run.
        if (position == Positions.BOTTOM) {
            popupWindow.showAsDropDown(anchor);
        }
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
