/*
 * Fetches the pickup address for one id and passes the result map to the activity's setValues.
 */
package com.beldalia.purchases.ui.order;

import com.beldalia.purchases.base.BaseP;

import java.util.Map;

public class SinceAddressP extends BaseP {

	private SinceAddressActivity activity;

	public SinceAddressP(SinceAddressActivity mActivity) {
		super(mActivity);
		this.activity = mActivity;
	}

	public void getSinceAddressInfos(String id) {
		isShow = true;
		// The request's subscription is registered with the activity. The index 1 set here is the
		// value onSuccess checks before casting.
		activity.addDisposable(HTTPS(setIndexs(1).getBService()
				.getSinceAddressInfos(id, tokens(), divice())));
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(int indexs, String mess, Object data) {
		// Results with any other index are ignored.
		if (indexs == 1) {
			activity.setValues((Map<String, Object>) data);
		}
	}

}
