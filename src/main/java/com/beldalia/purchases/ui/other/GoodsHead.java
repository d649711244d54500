/*
 * Builds the header of the shipment screen. It hands the goods_heads layout to the base holder and
 * fills it from an order_info map: item count, status message, carrier name, tracking number and a
 * square thumbnail.
 */
package com.beldalia.purchases.ui.other;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.beldalia.purchases.R;
import com.beldalia.purchases.base.SActivity;
import com.beldalia.purchases.until.Units;
import com.prisavia.baselib.baselib.base.ViHolder;

import java.util.Map;

public class GoodsHead extends ViHolder {
	@BindView(R.id.goods_img)
	ImageView goods_img;
	@BindView(R.id.goods_stat)
	TextView goods_stat;
	@BindView(R.id.goods_come)
	TextView goods_come;
	@BindView(R.id.goods_num)
	TextView goods_num;
	@BindView(R.id.goods_tel)
	TextView goods_tel;
	@BindView(R.id.goods_cou)
	TextView goods_cou;

	/**
	 * initview runs right after the base constructor, so the fields are set as soon as the header
	 * exists.
	 */
	public GoodsHead(SActivity context) {
		super(context, R.layout.goods_heads);
		initview();
	}

	private void initview() {
		goods_img = getView(R.id.goods_img);
		goods_stat = getView(R.id.goods_stat);
		goods_come = getView(R.id.goods_come);
		goods_num = getView(R.id.goods_num);
		goods_tel = getView(R.id.goods_tel);
		goods_cou = getView(R.id.goods_cou);
	}

	/**
	 * order_info must not be null. Each value becomes text through + "", so a missing key shows as
	 * "null". The image is loaded at the dimen_86px size, cast to int, for both width and height.
	 */
	public void setInfo(Map<String, Object> order_info) {
		// A count of 3 shows as "3件商品".
		goods_cou.setText(order_info.get("goods_count") + "件商品");
		goods_stat.setText(order_info.get("express_message") + "");
		goods_come.setText(order_info.get("delivery_name") + "");
		String url = order_info.get("view_img") + "";
		int size = (int) mContext.getResources().getDimension(R.dimen.dimen_86px);
		Units.loadImage(mContext, url, size, size, goods_img,
				R.mipmap.default_img4);
		goods_num.setText(order_info.get("express_no") + "");
	}
}
