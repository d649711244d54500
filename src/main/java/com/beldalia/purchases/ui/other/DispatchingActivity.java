/*
 * Lets the user pick a delivery method from a grid and returns the choice to the caller as a
 * result. Each onResume asks DispatchingP for the options. setinfo loads them into the adapter,
 * and setDefault picks the row matching delivery_id, or else the first row. A callBack with code 1
 * switches the selection to another row. setStat then shows either the zt view or the fee line
 * with that row's price. towings ends the screen with result code 101 and the chosen id, or an
 * empty id when the user backs out.
 */
package com.beldalia.purchases.ui.other;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldalia.purchases.R;
import com.beldalia.purchases.base.SActivity;
import com.beldalia.purchases.ui.extension.DispatchingAdadpter;
import com.beldalia.purchases.ui.shop.NewSubmitOrderUi;

import java.util.List;
import java.util.Map;

/*
 * 配送方式
 */
public class DispatchingActivity extends SActivity {
	@BindView(R.id.dispathching_zt)
	TextView dispathching_zt;
	@BindView(R.id.dispathching_lin)
	LinearLayout dispathching_lin;
	@BindView(R.id.dispathching_fre)
	TextView dispathching_fre;
	@BindView(R.id.dispathching_gv)
	GridView dispathching_gv;

	@BindView(R.id.title_name)
	TextView title_name;
	@BindView(R.id.title_right)
	TextView title_right;

	/*
	 * 9998 自提点
	 */

	private DispatchingAdadpter mAdapter;

	private DispatchingP dispatchingP;

	/**
	 * Currently selected option row, set by setDefault and by callBack.
	 */
	private Map<String, Object> info;
	/**
	 * Starts as the "delivery_id" intent extra and is kept as text, compared against each row's id
	 * after + "".
	 */
	private String delivery_id;

	@Override
	public void initData(Bundle savedInstanceState) {
		title_name.setText("配送方式");
		title_right.setVisibility(View.GONE);
		delivery_id = getIntent().getStringExtra("delivery_id");
		mAdapter = new DispatchingAdadpter(this, this, delivery_id);
		dispathching_gv.setAdapter(mAdapter);
		dispatchingP = new DispatchingP(this);

	}

	@Override
	protected void onResume() {
		// Requested on every resume, so returning to this screen reloads the list.
		dispatchingP.getDispatchingInfo();
		super.onResume();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_dispathching;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void callBack(long code, long stat, Object value1, Object value2) {
		// value1 must be the chosen row's map. Its id becomes the selection, and the adapter is
		// told before it redraws.
		if (code == 1) {
			info = (Map<String, Object>) value1;
			delivery_id = info.get("id") + "";
			mAdapter.setDid(delivery_id);
			setStat(delivery_id, info.get("price") + "");
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Only the id "9998" shows the zt view. Every other id shows the fee line instead; a price of
	 * 12 shows "￥12".
	 */
	private void setStat(String did, String fre) {
		if (did.equals("9998")) {
			dispathching_zt.setVisibility(View.VISIBLE);
			dispathching_lin.setVisibility(View.GONE);
		} else {
			dispathching_zt.setVisibility(View.GONE);
			dispathching_lin.setVisibility(View.VISIBLE);
			dispathching_fre.setText("￥" + fre);
		}
	}

	/**
	 * 物理返回键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first down event of the back key is handled, so holding the key does not call
		// towings again and again.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			// Clearing the id first makes a back press return an empty selection.
			delivery_id = "";
			towings();
		}
		return false;

	}

	@OnClick({ R.id.title_back, R.id.dispathching_bnt })
	void onClicks(View v) {
		if (v.getId() == R.id.title_back) {
			delivery_id = "";
			towings();
		} else if (R.id.dispathching_bnt == v.getId()) {
			towings();
		}
	}

	private void towings() {
		Intent intent = new Intent(this, NewSubmitOrderUi.class);
		// An empty id and the text "null", which a missing map value produces, are both sent as
		// "".
		if (TextUtils.isEmpty(delivery_id) || delivery_id.equals("null")) {
			delivery_id = "";
		}
		intent.putExtra("delivery_id", delivery_id);
		// Result code 101 carries the delivery_id extra back to the activity that started this
		// one.
		setResult(101, intent);
		finish();
	}

	/**
	 * A null list leaves the grid as it was. The fee line is refreshed only after setDefault has
	 * chosen info.
	 */
	public void setinfo(List<Map<String, Object>> data) {
		if (data != null) {
			mAdapter.setList(data);
			mAdapter.notifyDataSetChanged();
			setDefault();
			if (info != null) {
				setStat(info.get("id") + "", info.get("price") + "");
			}
		}
	}

	@SuppressWarnings("unchecked")
	private void setDefault() {
		// The first row becomes info, and the loop below replaces it with the row of the chosen
		// delivery_id, as the adapter highlights it; the first option when none matches.
		if (mAdapter.getCount() > 0) {
			info = (Map<String, Object>) mAdapter.getList().get(0);
		}
		// nothing to select when the list is empty and no option was picked
		if (info == null) {
			return;
		}
		for (int i = 0; i < mAdapter.getCount(); i++) {
			Map<String, Object> map = (Map<String, Object>) mAdapter.getList()
					.get(i);
			String id = map.get("id") + "";
			if (id.equals(delivery_id)) {
				info = map;
				break;
			}

		}
		// The selection is rewritten to the chosen row's id, so a starting id that matches no row
		// becomes the first row's id. For example, extra "7" with rows "3" and "5" leaves "3".
		delivery_id = info.get("id") + "";
	}

}
