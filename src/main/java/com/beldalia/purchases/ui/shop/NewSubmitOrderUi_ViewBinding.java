/*
 * Connects NewSubmitOrderUi's view fields to the views found in source, after the base binding has
 * done its own part. Clicks on the submit button and on the back button both go to the page's
 * clicks method. unbind reverses this: it clears the fields and takes the listeners off the two
 * kept views, so the page stops holding them.
 */
package com.beldalia.purchases.ui.shop;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.purchases.R;
import com.beldalia.purchases.base.BaseListUi_ViewBinding;

public class NewSubmitOrderUi_ViewBinding<T extends NewSubmitOrderUi> extends BaseListUi_ViewBinding<T> {
    /**
     * The two views that received click listeners, kept so that unbind can remove those listeners.
     */
    private View view2131755686;
    private View view2131755171;

    @UiThread
    public NewSubmitOrderUi_ViewBinding(final T target, View source) {
        super(target, source);

        target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
        target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
        target.title_right_img = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'title_right_img'", ImageView.class);
        target.newsubmit_order_bottom_price = Utils.findRequiredViewAsType(source, R.id.newsubmit_order_bottom_price, "field 'newsubmit_order_bottom_price'", TextView.class);
        target.newsubmit_order_bottom_left = Utils.findRequiredViewAsType(source, R.id.newsubmit_order_bottom_left, "field 'newsubmit_order_bottom_left'", LinearLayout.class);
        View view;
        // findRequiredView fails with the quoted description when the id is missing from the
        // layout, so every view listed here must exist.
        view = Utils.findRequiredView(source, R.id.newsubmit_order_bottom_bnt, "field 'newsubmit_order_bottom_bnt' and method 'clicks'");
        target.newsubmit_order_bottom_bnt = Utils.castView(view, R.id.newsubmit_order_bottom_bnt, "field 'newsubmit_order_bottom_bnt'", Button.class);
        view2131755686 = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
        // one has been handled, which keeps a quick double tap from submitting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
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
        // target is read into a local before super.unbind, so the fields below can still be
        // cleared afterwards.
        T target = this.target;

        super.unbind();

        target.title_name = null;
        target.title_right = null;
        target.title_right_img = null;
        target.newsubmit_order_bottom_price = null;
        target.newsubmit_order_bottom_left = null;
        target.newsubmit_order_bottom_bnt = null;

        view2131755686.setOnClickListener(null);
        view2131755686 = null;
        view2131755171.setOnClickListener(null);
        view2131755171 = null;
    }
}
