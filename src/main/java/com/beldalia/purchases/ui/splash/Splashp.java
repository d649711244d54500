/*
 * Presenter for the splash screen's version check. getVersion sends the app's version name and "2"
 * under request index 1 and adds the resulting disposable to the activity. onNext parses the raw
 * JSON into a map and reads status: status 1 with dialog_type "1" passes the data map to setInfos;
 * other outcomes pass null, and status -2 also clears saved info along with the stored device,
 * phone and password. onSuccess and onFails for index 1 also end in setInfos.
 */
package com.beldalia.purchases.ui.splash;

import android.util.Log;

import com.beldalia.purchases.AppAppliction;
import com.beldalia.purchases.base.BaseP;
import com.beldalia.purchases.until.Units;
import com.prisavia.baselib.baselib.baseuntil.BaseUnits;
import com.prisavia.baselib.baselib.parse.CommonJSONParser;

import java.util.Map;

public class Splashp extends BaseP {

	private SplashUi mActivitys;

	public Splashp(SplashUi mActivity) {
		super(mActivity);
		mActivitys = mActivity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(int indexs, String mess, Object data) {
		switch (indexs) {
		case 1:
			mActivitys.setInfos((Map<String, Object>) data);
			break;

		default:
			break;
		}
	}

	@Override
	public void onNext(int indexs, String json, boolean backshow) {
		Log.i("json",json);
		Map<String, Object> map = new CommonJSONParser().parse(json);
		if (map != null) {
			int status = Integer.parseInt(map.get("status") + "");
			if (status == 0) {
				mActivitys.setInfos(null);
			} else if (status == 1) {
				// A missing or wrongly typed data entry throws inside the try and is treated as
				// having no version info.
				try {
					Map<String, Object> info = (Map<String, Object>) map.get("data");
					String dialog_type = info.get("dialog_type") + "";
					if (dialog_type.equals("1")) {
						mActivitys.setInfos(info);
					} else
						mActivitys.setInfos(null);
				} catch (Exception e) {
					mActivitys.setInfos(null);
				}
			} else if (status == -1) {
				mActivitys.setInfos(null);
			} else if (status == -2) {
				// Besides clearing version info, this status wipes the saved user info and stored
				// credentials.
				Units.saveInfo(null);
				AppAppliction.applictions.until.putS("divice", "").commit();
				AppAppliction.applictions.until.putS("phone", "")
						.putS("pass", "").commit();
				mActivitys.setInfos(null);
			}
		} else {
			mActivitys.setInfos(null);
		}
	}

	@Override
	public void onFails(int indexs, Throwable e, String message, int code) {
		switch (indexs) {
		case 1:
			mActivitys.setInfos(null);
			break;

		default:
			break;
		}
		// Index-specific handling runs before the base failure handling.
		super.onFails(indexs, e, message, code);
	}

	/**
	 * 检查版本
	 */
	public void getVersion() {
		// Both BaseP flags are switched off before this request.
		isShow = false;
		backshow = false;
		String versionName = BaseUnits.getVersionName(mActivitys);
		mActivitys.addDisposable(HTTPS(setIndexs(1).getBService().getVersion(versionName, "2")));
	}
}
