/*
 * Connects MessBackUi to its inflated layout: it looks up the three required views into the
 * screen's fields and routes clicks on the back, right-image and submit views to MessBackUi.clicks
 * through debouncing listeners. It keeps the clicked views so that unbind can detach their
 * listeners and drop every reference it set, after which the binding cannot be used again.
 */
package com.beldalia.purchases.ui.me_back;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.purchases.R;
import com.prisavia.baselib.baselib.view.ClearEditText;

public class MessBackUi_ViewBinding<T extends MessBackUi> implements Unbinder {
    /**
     * Set to null by unbind, so a null value marks the binding as already released.
     */
    protected T target;

    private View titleBackView;

    private View titleRightImgView;

    private View messBackBntView;

    /**
     * Each lookup fails with an error naming the field or method when the id is missing from
     * source, so a layout change shows up here rather than as a later null view.
     */
    @UiThread
    public MessBackUi_ViewBinding(final T target, View source) {
        this.target = target;

        target.mess_back_mess = Utils.findRequiredViewAsType(source, R.id.mess_back_mess, "field 'mess_back_mess'",
                ClearEditText.class);
        target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
        target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'",
                TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "method 'clicks'");
        titleBackView = view;
        // DebouncingOnClickListener drops clicks that follow too quickly after one already
        // dispatched, so a double tap on submit does not send the feedback twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View p0) {
                                        target.clicks(p0);
                                    }
                                });

        view = Utils.findRequiredView(source, R.id.title_right_img, "method 'clicks'");
        titleRightImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View p0) {
                                        target.clicks(p0);
                                    }
                                });

        view = Utils.findRequiredView(source, R.id.mess_back_bnt, "method 'clicks'");
        messBackBntView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View p0) {
                                        target.clicks(p0);
                                    }
                                });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of calling methods on views that were already set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mess_back_mess = null;
        target.title_name = null;
        target.title_right = null;

        titleBackView.setOnClickListener(null);
        titleBackView = null;
        titleRightImgView.setOnClickListener(null);
        titleRightImgView = null;
        messBackBntView.setOnClickListener(null);
        messBackBntView = null;

        this.target = null;
    }
}
