/*
 * Binds seven SelfExtensionActivity views by id and routes clicks on title_back and the two tabs
 * to onclicks. Unlike the list bindings in this package it has no base binding, so it keeps target
 * itself. unbind clears the fields, the listeners and target, which makes a second unbind an
 * error.
 */
package com.beldalia.purchases.ui.extension;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.purchases.R;

public class SelfExtensionActivity_ViewBinding<T extends SelfExtensionActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a repeated call.
     */
    protected T target;

    /**
     * These three fields exist only so unbind can detach the listeners it installed.
     */
    private View view2131755171;
    private View view2131755310;
    private View view2131755311;

    @UiThread
    public SelfExtensionActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view has
        // another class, so a mismatch fails here rather than later.
        target.self_extension_root = Utils.findRequiredViewAsType(source, R.id.self_extension_root, "field 'self_extension_root'", LinearLayout.class);
        target.self_extension_total = Utils.findRequiredViewAsType(source, R.id.self_extension_total, "field 'self_extension_total'", TextView.class);
        target.self_extension_toast = Utils.findRequiredViewAsType(source, R.id.self_extension_toast, "field 'self_extension_toast'", TextView.class);
        target.self_extension_time = Utils.findRequiredViewAsType(source, R.id.self_extension_time, "field 'self_extension_time'", TextView.class);
        target.self_extension_current = Utils.findRequiredViewAsType(source, R.id.self_extension_current, "field 'self_extension_current'", TextView.class);
        target.self_extension_used = Utils.findRequiredViewAsType(source, R.id.self_extension_used, "field 'self_extension_used'", TextView.class);
        target.self_extension_not = Utils.findRequiredViewAsType(source, R.id.self_extension_not, "field 'self_extension_not'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onclicks'");
        view2131755171 = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a quick
        // double tap does not open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.self_extension_tab1, "method 'onclicks'");
        view2131755310 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.self_extension_tab2, "method 'onclicks'");
        view2131755311 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclicks(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws instead of touching views that were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.self_extension_root = null;
        target.self_extension_total = null;
        target.self_extension_toast = null;
        target.self_extension_time = null;
        target.self_extension_current = null;
        target.self_extension_used = null;
        target.self_extension_not = null;

        // Removing each listener drops its reference to target, so views that outlive the activity
        // do not keep it reachable.
        view2131755171.setOnClickListener(null);
        view2131755171 = null;
        view2131755310.setOnClickListener(null);
        view2131755310 = null;
        view2131755311.setOnClickListener(null);
        view2131755311 = null;

        this.target = null;
    }
}
