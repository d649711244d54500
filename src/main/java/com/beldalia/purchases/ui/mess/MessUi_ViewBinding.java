/*
 * Adds MessUi's title and right-hand text fields and a debounced back-button listener that calls
 * clicks on top of the base list binding; unbind releases the base first, then nulls both fields
 * and detaches the back listener.
 */
package com.beldalia.purchases.ui.mess;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.purchases.R;
import com.beldalia.purchases.base.BaseListUi_ViewBinding;

public class MessUi_ViewBinding<T extends MessUi> extends BaseListUi_ViewBinding<T> {
    private View titleBackView;

    @UiThread
    public MessUi_ViewBinding(final T target, View source) {
        super(target, source);

        target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
        target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "method 'clicks'");
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is held in a local before super.unbind() so the two title fields can still be
        // cleared after the base has run.
        T target = (T) this.target;
        super.unbind();

        target.title_name = null;
        target.title_right = null;

        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
