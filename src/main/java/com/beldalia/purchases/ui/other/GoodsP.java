/*
 * Loads tracking data for one order and splits the response. The "express" list becomes the list
 * rows through listV, and the "order_info" map goes to the activity's header through setInfo.
 */
package com.beldalia.purchases.ui.other;

import com.beldalia.purchases.base.BaseListP;
import com.beldalia.purchases.base.ListVi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoodsP extends BaseListP {
	private GoodsUi mActivitys;

	public GoodsP(GoodsUi mActivity, ListVi listVi) {
		super(mActivity, listVi);
		this.mActivitys = mActivity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(int indexs, String mess, Object data) {
		if (indexs == 1) {
			Map<String, Object> da = (Map<String, Object>) data;
			List<Map<String, Object>> list = null;
			// If reading or casting the express entry throws, an empty list is shown instead. A
			// missing key gives null, which is passed on as it is.
			try {
				list = (List<Map<String, Object>>) da.get("express");

			} catch (Exception e) {
				list = new ArrayList<>();
			}
			listV.setData(list);
			// The header is filled after the rows have been handed over.
			mActivitys.setInfo((Map<String, Object>) da.get("order_info"));
		}
	}

	public void getGoodsList(String orderid) {
		// Index 1 is the value onSuccess checks.
		mActivitys.addDisposable(HTTPS(setIndexs(1).getBService()
				.getGoodslist(orderid, tokens(), divice())));
	}

}
