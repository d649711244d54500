/*
 * Binds BillListActivity's title bar and two time/detail text pairs from the inflated layout, in
 * addition to what BaseListUi_ViewBinding binds. It also routes clicks on title_back,
 * billlist_tab1 and billlist_tab2 to the single onClicks method. The constructor must run on the
 * UI thread after the layout exists. unbind undoes each step, so the activity holds no views and
 * the three views hold no listeners.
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

public class BillListActivity_ViewBinding<T extends BillListActivity> extends BaseListUi_ViewBinding<T> {
    /**
     * These three fields each keep one clicked view so unbind can detach its listener. They are
     * set in the constructor and nulled in unbind.
     */
    private View view2131755171;
    private View view2131755160;
    private View view2131755163;

    @UiThread
    public BillListActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws an exception naming the field if the id is absent or the
        // view has another class, so a layout mismatch shows up at bind time.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
        target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
        target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
        target.billlist_time1 = Utils.findRequiredViewAsType(source, R.id.billlist_time1, "field 'billlist_time1'", TextView.class);
        target.billlist_xq1 = Utils.findRequiredViewAsType(source, R.id.billlist_xq1, "field 'billlist_xq1'", TextView.class);
        target.billlist_time2 = Utils.findRequiredViewAsType(source, R.id.billlist_time2, "field 'billlist_time2'", TextView.class);
        target.billlist_xq2 = Utils.findRequiredViewAsType(source, R.id.billlist_xq2, "field 'billlist_xq2'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onClicks'");
        view2131755171 = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so one tap
        // reaches onClicks once. onClicks must tell the three views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.billlist_tab1, "method 'onClicks'");
        view2131755160 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.billlist_tab2, "method 'onClicks'");
        view2131755163 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local before super.unbind, so the fields below can still be cleared even if
        // the base unbind resets the shared target.
        T target = this.target;
        super.unbind();

        target.title = null;
        target.title_name = null;
        target.title_right = null;
        target.billlist_time1 = null;
        target.billlist_xq1 = null;
        target.billlist_time2 = null;
        target.billlist_xq2 = null;

        view2131755171.setOnClickListener(null);
        view2131755171 = null;
        view2131755160.setOnClickListener(null);
        view2131755160 = null;
        view2131755163.setOnClickListener(null);
        view2131755163 = null;
    }
}
