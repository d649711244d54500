/*
 * Binds RecordsListActivity's three title-bar views on top of the base list bindings and sends
 * title_back clicks to onClicks. unbind clears those fields and removes the listener.
 */
package com.beldalia.purchases.ui.extension;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.purchases.R;
import com.beldalia.purchases.base.BaseListUi_ViewBinding;

public class RecordsListActivity_ViewBinding<T extends RecordsListActivity> extends BaseListUi_ViewBinding<T> {
    /**
     * Kept only so unbind can remove the title_back listener.
     */
    private View view2131755171;

    @UiThread
    public RecordsListActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
        target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
        // A missing id or a wrong view class makes binding fail at once with an exception naming
        // the field.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onClicks'");
        view2131755171 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Read before super.unbind, so the fields can still be cleared if the base unbind resets
        // target.
        T target = this.target;
        super.unbind();

        target.title_name = null;
        target.title_right = null;
        target.title = null;

        view2131755171.setOnClickListener(null);
        view2131755171 = null;
    }
}
