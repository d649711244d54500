/*
 * Shows one pickup address, fetched for the sence_id in the starting intent, and lets the user
 * call its phone number. initData creates a SinceAddressP and starts the request. The presenter's
 * success callback passes the result map to setValues, which fills the three text views and keeps
 * the map in info. The call button first goes through a permission request. CallPhone then reads
 * the number from that stored map, so nothing is dialed before the data has arrived.
 */
package com.beldalia.purchases.ui.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldalia.purchases.R;
import com.beldalia.purchases.base.SActivity;
import com.prisavia.baselib.baselib.permission.PermissionUtils;

import java.util.Map;

public class SinceAddressActivity extends SActivity {

	@BindView(R.id.title_name)
	TextView title_name;
	@BindView(R.id.title_right)
	TextView title_right;

	@BindView(R.id.sinceaddress_name)
	TextView sinceaddress_name;
	@BindView(R.id.sinceaddress_tel)
	TextView sinceaddress_tel;
	@BindView(R.id.sinceaddress_address)
	TextView sinceaddress_address;

	/**
	 * Read once from the "sence_id" intent extra and passed unchanged to the request; it is null
	 * if the extra is missing.
	 */
	private String sence_id;

	private SinceAddressP sinceAddressP;

	/**
	 * Last map received by setValues. It stays null until the request succeeds, and while it is
	 * null CallPhone does nothing.
	 */
	private Map<String, Object> info;

	@Override
	public void initData(Bundle savedInstanceState) {
		title_name.setText("自提地址");
		title_right.setVisibility(View.GONE);
		sence_id = getIntent().getStringExtra("sence_id");
		sinceAddressP = new SinceAddressP(this);
		sinceAddressP.getSinceAddressInfos(sence_id);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_sinceaddress;
	}

	@OnClick({ R.id.title_back, R.id.sinceaddress_bnt })
	void clicks(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			finish();
			break;
		case R.id.sinceaddress_bnt:
			getpersionCall();
			break;
		}
	}

	/**
	 * Null input is ignored, so the earlier values and info stay in place. The address joins four
	 * parts with no separator: province "A", city "B", area "C" and detail "D" give "ABCD".
	 */
	public void setValues(Map<String, Object> infos) {
		if (infos != null) {
			info = infos;
			sinceaddress_name.setText(infos.get("name") + "");
			sinceaddress_tel.setText(infos.get("phone") + "");
			String address = info.get("province_name") + ""
					+ info.get("city_name") + "" + info.get("area_name") + ""
					+ info.get("detail_address");
			sinceaddress_address.setText(address + "");
		}
	}

	/**
	 * CallPhone runs only from the granted callback, so a denied permission leaves the screen
	 * unchanged.
	 */
	private void getpersionCall() {
		PermissionUtils.requestMultiPermissions(this,
				new PermissionUtils.PermissionGrant() {
					@Override
					public void onPermissionGranted(int requestCode) {
						CallPhone();
					}
				});
	}

	private void CallPhone() {
		if (info != null) {
			// A missing phone key becomes "null", which counts as empty as well, so the
			// empty-number toast shows for both.
			String number = info.get("phone") + "";
			if (TextUtils.isEmpty(number) || number.equals("null")) {
				Toast.makeText(SinceAddressActivity.this, "号码不能为空",
						Toast.LENGTH_SHORT).show();
			} else {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_CALL);
				// ACTION_CALL with a tel: URI dials the number directly instead of opening the
				// dialer.
				Uri data = Uri.parse("tel:" + number);
				intent.setData(data);
				startActivity(intent);
			}
		}
	}
}
