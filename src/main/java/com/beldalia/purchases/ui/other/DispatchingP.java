/*
 * Loads the list of delivery options and passes it to the activity's setinfo.
 */
package com.beldalia.purchases.ui.other;

import com.beldalia.purchases.base.BaseP;

import java.util.List;
import java.util.Map;

public class DispatchingP extends BaseP {

	private DispatchingActivity activitys;

	public DispatchingP(DispatchingActivity mActivity) {
		super(mActivity);
		activitys = mActivity;
	}

	public void getDispatchingInfo() {
		// No id is sent, only the token and device values. Index 1 matches the check in onSuccess.
		activitys.addDisposable(HTTPS(setIndexs(1).getBService()
				.getDispatchingInfo(tokens(), divice())));

	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(int indexs, String mess, Object data) {
		// The data is cast to a list of row maps without a check; results with any other index are
		// ignored.
		if (indexs == 1) {
			activitys.setinfo((List<Map<String, Object>>) data);
		}
	}

}
