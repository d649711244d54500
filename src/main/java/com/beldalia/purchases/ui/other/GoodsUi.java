/*
 * Shows shipment tracking for the order_id in the intent, as a list of steps under a header. Each
 * onResume calls GoodsP, which puts the express entries into the list and the order_info into
 * GoodsHead. bindItemHolders styles each step by its position. The first step stands out with a
 * larger yellow icon and green text, the rest are gray, and the connecting lines stop at the last
 * step. Pull refresh and load-more are turned off, so resuming the screen is the only reload.
 */
package com.beldalia.purchases.ui.other;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldalia.purchases.R;
import com.beldalia.purchases.base.BaseListUi;
import com.prisavia.baselib.baselib.base.ViHolder;

import java.util.Map;

/*
 * 物流详情
 */
public class GoodsUi extends BaseListUi {

	@BindView(R.id.title_name)
	TextView title_name;
	@BindView(R.id.title_right)
	TextView title_right;
	@BindView(R.id.title_right_img)
	ImageView title_right_img;

	GoodsP mGoodsP;

	private String order_id;

	@Override
	public int getLayoutId() {
		return R.layout.activity_goods;
	}

	private GoodsHead head;

	@Override
	public void initData(Bundle savedInstanceState) {
		// Set before super.initData, so any use of it during that call already sees false.
		isShowEmpt = false;
		super.initData(savedInstanceState);
		// Called after super.initData, and list_recycler is used here only after that call.
		setIsResh();
		title_name.setText("物流详情");
		title_right.setVisibility(View.GONE);
		title_right_img.setVisibility(View.GONE);
		order_id = getIntent().getStringExtra("order_id");
		mGoodsP = new GoodsP(this, this);
		head = new GoodsHead(this);
		// The header holder is created once and added to the list before any data arrives; setInfo
		// fills it later.
		list_recycler.addHeaderView(head.getItemView());
	}

	@Override
	public void setIsResh() {
		list_recycler.setPullRefreshEnabled(false);
		list_recycler.setLoadingMoreEnabled(false);
	}

	@Override
	protected void onResume() {
		getGoodslist();
		super.onResume();
	}

	private void getGoodslist() {
		mGoodsP.getGoodsList(order_id + "");
	}

	@Override
	public int getItemLayoutId() {
		return R.layout.goods_item;
	}

	@Override
	public void bindItemHolders(ViHolder holder, Map<String, Object> data,
			int position) {
		holder.setText(R.id.goods_item_name, data.get("context") + "");
		holder.setText(R.id.goods_item_time, data.get("time") + "");
		// goods_item_lines is hidden only on the last row; goods_item_line is handled in the
		// branches below.
		if (position == adapter.getItemCount() - 1) {
			holder.setVisible(R.id.goods_item_lines, false);
		} else {
			holder.setVisible(R.id.goods_item_lines, true);
		}

		ImageView stat_img = holder.getView(R.id.goods_item_stat);
		// Base icon size: the first step's icon gets twice this as its max width and height, every
		// other step gets it once.
		int d = (int) getResources().getDimension(R.dimen.dimen_15px);
		// A single step is drawn like a last step: gray icon, no line, default colors. With three
		// steps, position 0 gets the yellow icon at 2×d and green text, position 1 is gray with
		// its line, and position 2 is gray with no line.
		if (adapter.getItemCount() == 1) {
			holder.setVisible(R.id.goods_item_line, false);
			stat_img.setImageResource(R.mipmap.step_gray);
			holder.setTextColor(R.id.goods_item_name,
					getResources().getColor(R.color.attr_color));
			holder.setTextColor(R.id.goods_item_time,
					getResources().getColor(R.color.attr_color));
			holder.setText(R.id.goods_item_time, data.get("time") + "");
			stat_img.setMaxHeight(d);
			stat_img.setMaxWidth(d);
		} else if (position == 0) {
			holder.setVisible(R.id.goods_item_line, true);
			stat_img.setImageResource(R.mipmap.step_yellow);
			stat_img.setMaxHeight(d * 2);
			stat_img.setMaxWidth(d * 2);
			holder.setTextColor(R.id.goods_item_name,
					getResources().getColor(R.color.grrens));
			holder.setTextColor(R.id.goods_item_time,
					getResources().getColor(R.color.grrens));
		} else if (position == adapter.getItemCount() - 1) {
			holder.setVisible(R.id.goods_item_line, false);
			stat_img.setImageResource(R.mipmap.step_gray);
			stat_img.setMaxHeight(d);
			stat_img.setMaxWidth(d);
			holder.setTextColor(R.id.goods_item_name,
					getResources().getColor(R.color.attr_color));
			holder.setTextColor(R.id.goods_item_time,
					getResources().getColor(R.color.attr_color));
		} else {
			holder.setVisible(R.id.goods_item_line, true);
			stat_img.setImageResource(R.mipmap.step_gray);
			stat_img.setMaxHeight(d);
			stat_img.setMaxWidth(d);
			holder.setTextColor(R.id.goods_item_name,
					getResources().getColor(R.color.attr_color));
			holder.setTextColor(R.id.goods_item_time,
					getResources().getColor(R.color.attr_color));

		}
	}

	@OnClick({ R.id.title_back })
	void clicks(View v) {
		if (v.getId() == R.id.title_back) {
			finish();
		}
	}

	/**
	 * Called from GoodsP; passes the map on to the header.
	 */
	public void setInfo(Map<String, Object> order_info) {
		head.setInfo(order_info);
	}
}
