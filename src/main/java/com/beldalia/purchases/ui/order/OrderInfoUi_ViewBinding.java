/*
 * Wires an order-detail screen's views to an OrderInfoUi. The constructor looks up every view it
 * needs in the inflated source hierarchy, stores most of them in the target's fields, and attaches
 * click listeners that all forward to the target's single onClick method. Each view that gets a
 * listener is also kept in one of this class's view fields, which exist only so unbind can detach
 * those listeners later. Construction must happen on the UI thread after the layout is inflated.
 * unbind undoes all of this once, nulling the target fields, removing the listeners and dropping
 * the target, so a second call fails.
 */
package com.beldalia.purchases.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.purchases.R;
import com.prisavia.baselib.baselib.view.MyRecyclerView;

/**
 * T is bounded to OrderInfoUi so the binder can write its view fields and call its onClick
 * directly; the target must declare those fields with types matching the casts below.
 */
public class OrderInfoUi_ViewBinding<T extends OrderInfoUi> implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how unbind detects a repeated call.
     */
    protected T target;
    /**
     * The ten view fields each hold one clickable view, so unbind can remove the listener from
     * exactly the views that received one.
     */
    private View view2131755263;
    private View view2131755743;
    private View view2131755744;
    private View view2131755745;
    private View view2131755746;
    private View view2131755747;
    private View view2131755278;
    private View view2131755279;
    private View view2131755272;
    private View view2131755171;

    /**
     * Every lookup uses Butter Knife's required variants, which throw IllegalStateException with
     * the quoted field description if the id is missing from source, so a layout lacking any of
     * these ids fails here rather than later on a null field.
     */
    @UiThread
    public OrderInfoUi_ViewBinding(final T target, View source) {
        this.target = target;

        // view is reused for each clickable lookup so the same reference can be cast into the
        // target, remembered for unbind and given a listener.
        View view;
        target.order_info_goods_icon = Utils.findRequiredViewAsType(source, R.id.order_info_goods_icon, "field 'order_info_goods_icon'", ImageView.class);
        // Looked up untyped first and cast afterwards, because the same View is needed both as the
        // typed target field and as the listener holder.
        view = Utils.findRequiredView(source, R.id.order_info_goods_clicks, "field 'order_info_goods_clicks' and method 'onClick'");
        target.order_info_goods_clicks = Utils.castView(view, R.id.order_info_goods_clicks, "field 'order_info_goods_clicks'", LinearLayout.class);
        view2131755263 = view;
        // DebouncingOnClickListener ignores further clicks on any bound view until the main thread
        // re-enables clicks, so a fast double tap reaches onClick once; doClick passes the clicked
        // view so the target can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
        target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
        target.title_right_img = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'title_right_img'", ImageView.class);
        target.order_info_top_linear = Utils.findRequiredViewAsType(source, R.id.order_info_top_linear, "field 'order_info_top_linear'", RelativeLayout.class);
        target.order_info_top_linear_tv = Utils.findRequiredViewAsType(source, R.id.order_info_top_linear_tv, "field 'order_info_top_linear_tv'", TextView.class);
        target.order_info_top_linear_tv2 = Utils.findRequiredViewAsType(source, R.id.order_info_top_linear_tv2, "field 'order_info_top_linear_tv2'", TextView.class);
        target.order_info_goods_name = Utils.findRequiredViewAsType(source, R.id.order_info_goods_name, "field 'order_info_goods_name'", TextView.class);
        target.order_info_goods_time = Utils.findRequiredViewAsType(source, R.id.order_info_goods_time, "field 'order_info_goods_time'", TextView.class);
        target.order_info_user_name = Utils.findRequiredViewAsType(source, R.id.order_info_user_name, "field 'order_info_user_name'", TextView.class);
        target.order_info_user_tel = Utils.findRequiredViewAsType(source, R.id.order_info_user_tel, "field 'order_info_user_tel'", TextView.class);
        target.order_info_user_address = Utils.findRequiredViewAsType(source, R.id.order_info_user_address, "field 'order_info_user_address'", TextView.class);
        target.order_info_title = Utils.findRequiredViewAsType(source, R.id.order_info_title, "field 'order_info_title'", TextView.class);
        target.order_info_total = Utils.findRequiredViewAsType(source, R.id.order_info_total, "field 'order_info_total'", TextView.class);
        // The five order buttons follow the same pattern and share one handler, which tells them
        // apart by view id.
        view = Utils.findRequiredView(source, R.id.order_item_bnt1, "field 'order_item_bnt1' and method 'onClick'");
        target.order_item_bnt1 = Utils.castView(view, R.id.order_item_bnt1, "field 'order_item_bnt1'", Button.class);
        view2131755743 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_item_bnt2, "field 'order_item_bnt2' and method 'onClick'");
        target.order_item_bnt2 = Utils.castView(view, R.id.order_item_bnt2, "field 'order_item_bnt2'", Button.class);
        view2131755744 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_item_bnt3, "field 'order_item_bnt3' and method 'onClick'");
        target.order_item_bnt3 = Utils.castView(view, R.id.order_item_bnt3, "field 'order_item_bnt3'", Button.class);
        view2131755745 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_item_bnt4, "field 'order_item_bnt4' and method 'onClick'");
        target.order_item_bnt4 = Utils.castView(view, R.id.order_item_bnt4, "field 'order_item_bnt4'", Button.class);
        view2131755746 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_item_bnt5, "field 'order_item_bnt5' and method 'onClick'");
        target.order_item_bnt5 = Utils.castView(view, R.id.order_item_bnt5, "field 'order_item_bnt5'", Button.class);
        view2131755747 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound as a plain View with no type check, so any widget class under this id is accepted.
        target.order_info_lines = Utils.findRequiredView(source, R.id.order_info_lines, "field 'order_info_lines'");
        target.order_info_root = Utils.findRequiredViewAsType(source, R.id.order_info_root, "field 'order_info_root'", LinearLayout.class);
        target.order_info_bottom = Utils.findRequiredViewAsType(source, R.id.order_info_bottom, "field 'order_info_bottom'", LinearLayout.class);
        // The three lists must be the library's MyRecyclerView; a view of another class under
        // these ids fails the cast inside findRequiredViewAsType.
        target.order_info_rv = Utils.findRequiredViewAsType(source, R.id.order_info_rv, "field 'order_info_rv'", MyRecyclerView.class);
        target.order_info_price_rv = Utils.findRequiredViewAsType(source, R.id.order_info_price_rv, "field 'order_info_price_rv'", MyRecyclerView.class);
        target.order_info_extension_lin = Utils.findRequiredViewAsType(source, R.id.order_info_extension_lin, "field 'order_info_extension_lin'", LinearLayout.class);
        target.order_info_extension_tv = Utils.findRequiredViewAsType(source, R.id.order_info_extension_tv, "field 'order_info_extension_tv'", TextView.class);
        target.order_info_num_rv = Utils.findRequiredViewAsType(source, R.id.order_info_num_rv, "field 'order_info_num_rv'", MyRecyclerView.class);
        target.order_info_top_linear_img = Utils.findRequiredViewAsType(source, R.id.order_info_top_linear_img, "field 'order_info_top_linear_img'", ImageView.class);
        // From here on the views are only click targets: nothing is stored on the target, so the
        // view fields are the only references this binder keeps to them.
        view = Utils.findRequiredView(source, R.id.order_info_tab1, "method 'onClick'");
        view2131755278 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_info_tab2, "method 'onClick'");
        view2131755279 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_info_user_address_select, "method 'onClick'");
        view2131755272 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back arrow also goes to onClick, so the target handles navigation through the same
        // id switch as the order actions.
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
        view2131755171 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second unbind fails with a clear message
        // instead of dereferencing view fields that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Target fields are cleared so the target no longer holds views of a layout that may be
        // discarded; the four click-only views never had target fields.
        target.order_info_goods_icon = null;
        target.order_info_goods_clicks = null;
        target.title_name = null;
        target.title_right = null;
        target.title_right_img = null;
        target.order_info_top_linear = null;
        target.order_info_top_linear_tv = null;
        target.order_info_top_linear_tv2 = null;
        target.order_info_goods_name = null;
        target.order_info_goods_time = null;
        target.order_info_user_name = null;
        target.order_info_user_tel = null;
        target.order_info_user_address = null;
        target.order_info_title = null;
        target.order_info_total = null;
        target.order_item_bnt1 = null;
        target.order_item_bnt2 = null;
        target.order_item_bnt3 = null;
        target.order_item_bnt4 = null;
        target.order_item_bnt5 = null;
        target.order_info_lines = null;
        target.order_info_root = null;
        target.order_info_bottom = null;
        target.order_info_rv = null;
        target.order_info_price_rv = null;
        target.order_info_extension_lin = null;
        target.order_info_extension_tv = null;
        target.order_info_num_rv = null;
        target.order_info_top_linear_img = null;

        // Each listener is an anonymous class holding the target, so it is removed from its view;
        // otherwise the view tree would keep the target reachable.
        view2131755263.setOnClickListener(null);
        view2131755263 = null;
        view2131755743.setOnClickListener(null);
        view2131755743 = null;
        view2131755744.setOnClickListener(null);
        view2131755744 = null;
        view2131755745.setOnClickListener(null);
        view2131755745 = null;
        view2131755746.setOnClickListener(null);
        view2131755746 = null;
        view2131755747.setOnClickListener(null);
        view2131755747 = null;
        view2131755278.setOnClickListener(null);
        view2131755278 = null;
        view2131755279.setOnClickListener(null);
        view2131755279 = null;
        view2131755272.setOnClickListener(null);
        view2131755272 = null;
        view2131755171.setOnClickListener(null);
        view2131755171 = null;

        // Cleared last; this null is the marker checked at the top of this method.
        this.target = null;
    }
}
