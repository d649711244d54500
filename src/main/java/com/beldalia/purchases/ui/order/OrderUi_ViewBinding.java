/*
 * Binds OrderUi's title views on top of the base list bindings and routes title_back clicks to the
 * screen's clicks method through a debouncing listener. unbind clears these fields and that
 * listener after the base unbind runs.
 */
package com.beldalia.purchases.ui.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.purchases.R;
import com.beldalia.purchases.base.BaseListUi_ViewBinding;

public class OrderUi_ViewBinding<T extends OrderUi> extends BaseListUi_ViewBinding<T> {
    private View view2131755171;

    @UiThread
    public OrderUi_ViewBinding(final T target, View source) {
        // super runs first so the base list views are bound before the title views.
        super(target, source);

        View view;
        target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
        target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
        target.title_right_img = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'title_right_img'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.title_back, "method 'clicks'");
        view2131755171 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is read into a local before super.unbind, so the clearing below uses the
        // reference taken on entry.
        T target = this.target;

        super.unbind();

        target.title_right = null;
        target.title_name = null;
        target.title_right_img = null;

        view2131755171.setOnClickListener(null);
        view2131755171 = null;
    }
}
