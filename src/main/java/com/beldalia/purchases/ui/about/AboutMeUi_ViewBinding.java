/*
 * Binds AboutMeUi's three text views and its back button to the inflated layout, and undoes that
 * in unbind. Each lookup throws an exception naming the field when the id is missing from the
 * layout. The back button's listener forwards to clicks() and ignores rapid repeat taps.
 */
package com.beldalia.purchases.ui.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.purchases.R;

public class AboutMeUi_ViewBinding<T extends AboutMeUi> implements Unbinder {
    protected T target;

    private View titleBackView;

    @UiThread
    public AboutMeUi_ViewBinding(final T target, View source) {
        this.target = target;

        target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
        target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
        target.aboutme_content = Utils.findRequiredViewAsType(source, R.id.aboutme_content, "field 'aboutme_content'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "method 'clicks'");
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clicks(clicked);
            }
        });
    }

    /**
     * Clears the fields and the listener so the activity and its views can be collected. A second
     * call throws, because target is already null.
     */
    @CallSuper
        @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.title_name = null;
        target.title_right = null;
        target.aboutme_content = null;

        // Removing the listener drops the inner class's hold on the final target captured by the
        // constructor.
        titleBackView.setOnClickListener(null);
        titleBackView = null;

        this.target = null;
    }
}
