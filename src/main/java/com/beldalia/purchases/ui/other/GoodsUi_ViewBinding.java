/*
 * Extends the shared list binding. The superclass constructor runs first with the same target and
 * source. This constructor then adds the three title views and routes debounced back clicks to
 * clicks. unbind clears those fields and the back listener after the superclass's unbind has run.
 */
package com.beldalia.purchases.ui.other;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.purchases.R;
import com.beldalia.purchases.base.BaseListUi_ViewBinding;

public class GoodsUi_ViewBinding<T extends GoodsUi> extends
		BaseListUi_ViewBinding<T> {
	/**
	 * Back button view, kept so unbind can remove its listener.
	 */
	private View view2131755171;

	@UiThread
	public GoodsUi_ViewBinding(final T target, View source) {
		super(target, source);

		View view;
		target.title_name = Utils.findRequiredViewAsType(source,
				R.id.title_name, "field 'title_name'", TextView.class);
		target.title_right = Utils.findRequiredViewAsType(source,
				R.id.title_right, "field 'title_right'", TextView.class);
		target.title_right_img = Utils.findRequiredViewAsType(source,
				R.id.title_right_img, "field 'title_right_img'", ImageView.class);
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
	public void unbind() {
		// target is copied before super.unbind runs, so the fields below are cleared through this
		// copy whatever the superclass does with its own reference.
		T target = this.target;

		super.unbind();

		target.title_name = null;
		target.title_right = null;
		target.title_right_img = null;

		// Removing the listener releases the view's reference to the activity.
		view2131755171.setOnClickListener(null);
		view2131755171 = null;
	}
}
