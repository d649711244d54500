/*
 * Connects SinceAddressActivity to its layout. The constructor looks up each annotated view by id
 * and stores it in the activity's field. It then attaches click listeners to the back and call
 * buttons, and both route into clicks. The two button views are kept so unbind can remove those
 * listeners later. unbind reverses all of this and may run only once; a second call throws.
 */
package com.beldalia.purchases.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.purchases.R;

public class SinceAddressActivity_ViewBinding<T extends SinceAddressActivity>
		implements Unbinder {
	protected T target;

	/**
	 * Holds the call button, and the next field holds the back button, only so unbind can detach
	 * their listeners.
	 */
	private View view2131755328;

	private View view2131755171;

	@UiThread
	public SinceAddressActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws IllegalStateException naming the field when the id is
		// missing or the view has another type, so a layout change fails at bind time.
		target.title_name = Utils.findRequiredViewAsType(source,
				R.id.title_name, "field 'title_name'", TextView.class);
		target.title_right = Utils.findRequiredViewAsType(source,
				R.id.title_right, "field 'title_right'", TextView.class);
		target.sinceaddress_name = Utils.findRequiredViewAsType(source,
				R.id.sinceaddress_name, "field 'sinceaddress_name'",
				TextView.class);
		target.sinceaddress_tel = Utils.findRequiredViewAsType(source,
				R.id.sinceaddress_tel, "field 'sinceaddress_tel'",
				TextView.class);
		target.sinceaddress_address = Utils.findRequiredViewAsType(source,
				R.id.sinceaddress_address, "field 'sinceaddress_address'",
				TextView.class);
		view = Utils.findRequiredView(source, R.id.sinceaddress_bnt,
				"method 'clicks'");
		view2131755328 = view;
		// DebouncingOnClickListener drops repeat clicks that arrive almost at once, so a double
		// tap does not start two permission requests.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clicks(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.title_back,
				"method 'clicks'");
		view2131755171 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clicks(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// target is nulled at the end of this method, so this check catches a second unbind.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		target.title_name = null;
		target.title_right = null;
		target.sinceaddress_name = null;
		target.sinceaddress_tel = null;
		target.sinceaddress_address = null;

		// Listeners are removed before the references are dropped, so the views no longer point
		// back into the activity.
		view2131755328.setOnClickListener(null);
		view2131755328 = null;
		view2131755171.setOnClickListener(null);
		view2131755171 = null;

		this.target = null;
	}
}
