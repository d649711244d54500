/*
 * Connects AccountSafeUi's fields and its clicks handler to the inflated layout, and disconnects
 * them in unbind. Rows 2 and 3 are assigned to fields and also given click listeners. The title
 * views are only assigned to fields, while the back button and row 1 only get listeners. The four
 * clickable views are kept in private fields because unbind must still reach them to remove their
 * listeners after the target's fields are cleared.
 */
package com.beldalia.purchases.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.purchases.R;

public class AccountSafeUi_ViewBinding<T extends AccountSafeUi> implements Unbinder {
    protected T target;

    private View leaner2View;
    private View leaner3View;
    private View titleBackView;
    private View leaner1View;



    @UiThread
    public AccountSafeUi_ViewBinding(final T target, View source) {
        this.target = target;

        View view;

        // findRequiredView throws an exception naming both the field and the method when the id is
        // missing. castView then checks that the view is a LinearLayout before assigning it.
        view = Utils.findRequiredView(source, R.id.accountsafe_leaner2, "field 'accountsafe_leaner2' and method 'clicks'");
        target.accountsafe_leaner2 = Utils.castView(view, R.id.accountsafe_leaner2, "field 'accountsafe_leaner2'", LinearLayout.class);
        leaner2View = view;
        // The debouncing listener ignores further clicks until the current one has been handled
        // and the main thread has run again, so a quick double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clicks(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.accountsafe_leaner3, "field 'accountsafe_leaner3' and method 'clicks'");
        target.accountsafe_leaner3 = Utils.castView(view, R.id.accountsafe_leaner3, "field 'accountsafe_leaner3'", LinearLayout.class);
        leaner3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clicks(clicked);
            }
        });

        target.accountsafe_linear2_tv = Utils.findRequiredViewAsType(source, R.id.accountsafe_linear2_tv, "field 'accountsafe_linear2_tv'", TextView.class);
        target.accountsafe_linear3_tv = Utils.findRequiredViewAsType(source, R.id.accountsafe_linear3_tv, "field 'accountsafe_linear3_tv'", TextView.class);
        target.title_right_img = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'title_right_img'", ImageView.class);
        target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
        target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);

        view = Utils.findRequiredView(source, R.id.title_back, "method 'clicks'");
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clicks(clicked);
            }
        });

        // Row 1 has no field on the activity, so the reference kept here is the only way unbind
        // can reach its listener.
        view = Utils.findRequiredView(source, R.id.accountsafe_leaner1, "method 'clicks'");
        leaner1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clicks(clicked);
            }
        });
    }

    /**
     * Throws if called twice, since target is nulled at the end. Otherwise it nulls every bound
     * field first and then detaches all four listeners, each of which holds the target captured by
     * the constructor.
     */
    @CallSuper
        @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.accountsafe_leaner2 = null;
        target.accountsafe_leaner3 = null;
        target.accountsafe_linear2_tv = null;
        target.accountsafe_linear3_tv = null;
        target.title_right_img = null;
        target.title_right = null;
        target.title_name = null;

        leaner2View.setOnClickListener(null);
        leaner2View = null;
        leaner3View.setOnClickListener(null);
        leaner3View = null;

        titleBackView.setOnClickListener(null);
        titleBackView = null;
        leaner1View.setOnClickListener(null);
        leaner1View = null;

        this.target = null;
    }
}
