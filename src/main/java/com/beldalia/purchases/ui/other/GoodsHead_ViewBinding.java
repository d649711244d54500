/*
 * Fills the six view fields of a GoodsHead from a source view, by id, and clears them again in
 * unbind. It attaches no listeners. unbind only nulls the fields and the target reference, and a
 * second call throws.
 */
package com.beldalia.purchases.ui.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldalia.purchases.R;

public class GoodsHead_ViewBinding<T extends GoodsHead> implements Unbinder {
	protected T target;

	@UiThread
	public GoodsHead_ViewBinding(T target, View source) {
		this.target = target;

		// A missing id or a view of another type makes this throw IllegalStateException naming the
		// field.
		target.goods_img = Utils.findRequiredViewAsType(source,
				R.id.goods_img, "field 'goods_img'", ImageView.class);
		target.goods_stat = Utils.findRequiredViewAsType(source,
				R.id.goods_stat, "field 'goods_stat'", TextView.class);
		target.goods_come = Utils.findRequiredViewAsType(source,
				R.id.goods_come, "field 'goods_come'", TextView.class);
		target.goods_num = Utils.findRequiredViewAsType(source,
				R.id.goods_num, "field 'goods_num'", TextView.class);
		target.goods_tel = Utils.findRequiredViewAsType(source,
				R.id.goods_tel, "field 'goods_tel'", TextView.class);
		target.goods_cou = Utils.findRequiredViewAsType(source,
				R.id.goods_cou, "field 'goods_cou'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// target is nulled at the end of unbind, so this catches a repeated call.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		target.goods_img = null;
		target.goods_stat = null;
		target.goods_come = null;
		target.goods_num = null;
		target.goods_tel = null;
		target.goods_cou = null;

		this.target = null;
	}
}
