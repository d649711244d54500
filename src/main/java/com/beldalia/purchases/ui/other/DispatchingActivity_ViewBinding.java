/*
 * Connects DispatchingActivity to its layout. The constructor resolves four delivery views and two
 * title views by id into the activity's fields. It routes clicks on the back and confirm buttons
 * to onClicks. The two button views are kept in fields for unbind, which clears every field set
 * here, removes both listeners and refuses a second call.
 */
package com.beldalia.purchases.ui.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.purchases.R;

public class DispatchingActivity_ViewBinding<T extends DispatchingActivity>
		implements Unbinder {
	protected T target;

	/**
	 * Back button view, and in the next field the confirm button, kept only so unbind can detach
	 * their listeners.
	 */
	private View view2131755171;

	private View view2131755195;

	@UiThread
	public DispatchingActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// Each lookup throws IllegalStateException naming the field if the id is absent from the
		// layout or the view has another type.
		target.dispathching_zt = Utils.findRequiredViewAsType(source,
				R.id.dispathching_zt, "field 'dispathching_zt'",
				TextView.class);
		target.dispathching_lin = Utils.findRequiredViewAsType(source,
				R.id.dispathching_lin, "field 'dispathching_lin'",
				LinearLayout.class);
		target.dispathching_fre = Utils.findRequiredViewAsType(source,
				R.id.dispathching_fre, "field 'dispathching_fre'",
				TextView.class);
		target.dispathching_gv = Utils.findRequiredViewAsType(source,
				R.id.dispathching_gv, "field 'dispathching_gv'", GridView.class);
		target.title_name = Utils.findRequiredViewAsType(source,
				R.id.title_name, "field 'title_name'", TextView.class);
		target.title_right = Utils.findRequiredViewAsType(source,
				R.id.title_right, "field 'title_right'", TextView.class);
		view = Utils.findRequiredView(source, R.id.title_back,
				"method 'onClicks'");
		view2131755171 = view;
		// Debounced, so a fast double tap on back gives one onClicks call, not two rounds of
		// towings and finish.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClicks(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.dispathching_bnt,
				"method 'onClicks'");
		view2131755195 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClicks(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// Thrown if unbind has already run, because target is nulled at the end of it.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		target.dispathching_zt = null;
		target.dispathching_lin = null;
		target.dispathching_fre = null;
		target.dispathching_gv = null;
		target.title_name = null;
		target.title_right = null;

		// Listeners are removed while the views are still reachable, then the references are
		// dropped.
		view2131755171.setOnClickListener(null);
		view2131755171 = null;
		view2131755195.setOnClickListener(null);
		view2131755195 = null;

		this.target = null;
	}
}
