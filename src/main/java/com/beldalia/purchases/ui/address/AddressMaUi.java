/*
 * Activity that lists saved addresses page by page through AddressMaP and renders each entry with
 * set-default, edit and delete actions; it opens New_EditAdUi to add or edit an address. The
 * inherited field index holds the page number: onResume and onRefresh reset it to 1, onLoadMore
 * increments it, and getAddress copies it into the presenter before each request. After a
 * set-default or delete success, the toast flag reaches stop and triggers a reload from page 1.
 */
package com.beldalia.purchases.ui.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldalia.purchases.R;
import com.beldalia.purchases.base.BaseListUi;
import com.prisavia.baselib.baselib.base.ViHolder;
import com.prisavia.baselib.baselib.bean.ToastBean;

import java.io.Serializable;
import java.util.Map;

public class AddressMaUi extends BaseListUi {


    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.title_right)
    TextView title_right;
    @BindView(R.id.ma_address_bnt)
    TextView ma_address_bnt;
    AddressMaP mAddressMaP;

    @Override
    public void initData(Bundle savedInstanceState) {
        isShowEmpt = false;
        super.initData(savedInstanceState);
        title_name.setText("地址管理");
        title_right.setVisibility(View.GONE);
        // The presenter receives this activity twice, once as its screen and once as its list
        // view.
        mAddressMaP = new AddressMaP(this, this);
    }

    @Override
    protected void onResume() {
        // Reloading from page 1 on every resume picks up changes made on the edit screen that
        // toTwings starts.
        index = 1;
        getAddress();
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_maaddress;
    }

    private void getAddress() {
        mAddressMaP.setIndex(index);
        mAddressMaP.getAddress();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.maaddress_item;
    }

    @Override
    public void bindItemHolders(ViHolder holder, final Map<String, Object> data, int position) {
        holder.setText(R.id.ma_address_name, data.get("name") + "");
        holder.setText(R.id.ma_address_tel, data.get("phone") + "");
        // The five address parts are joined with no separator; each value is concatenated with an
        // empty string, so an absent key shows as the text null.
        String mess = data.get("province_name") + "" +
                data.get("city_name") + "" +
                data.get("area_name") + "" +
                data.get("point_address") + "" +
                data.get("detail_address") + "";
        holder.setText(R.id.ma_address_address, mess);
        // is_default is compared as text, so both the string "1" and the number 1 mark the default
        // address.
        boolean isDefault = (data.get("is_default") + "").equals("1");
        if (isDefault) {
            holder.setImageResource(R.id.ma_address_default_img, R.mipmap.collect_select);
            holder.setText(R.id.ma_address_default_tv, "默认地址");
            holder.setTextColor(R.id.ma_address_default_tv, getResources().getColor(R.color.reds_color));
        } else {
            holder.setImageResource(R.id.ma_address_default_img, R.mipmap.collect_select_no);
            holder.setText(R.id.ma_address_default_tv, "设为默认");
            holder.setTextColor(R.id.ma_address_default_tv, getResources().getColor(R.color.name_color));
        }
        holder.getView(R.id.ma_address_default).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAddressMaP.setDefault(data.get("id") + "");
            }
        });
        holder.getView(R.id.ma_address_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toTwings(2, data);
            }
        });
        holder.getView(R.id.ma_address_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAddressMaP.delete(data.get("id") + "");
            }
        });
        // The divider is hidden only on the last row; with 3 items, position 2 has no divider.
        if (adapter.getItemCount() - 1 == position) {
            holder.setVisible(R.id.maaddress_item_lines, false);
        } else {
            holder.setVisible(R.id.maaddress_item_lines, true);
        }
    }

    @OnClick({R.id.title_back, R.id.ma_address_bnt})
    void clicks(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.ma_address_bnt:
                toTwings(1, null);
                break;
        }
    }

    /**
     * Type 1 (add button) opens the editor with no info extra; type 2 (edit) passes the row's map
     * as a Serializable extra under info.
     */
    private void toTwings(int type, Map<String, Object> info) {
        Intent in = new Intent(this, New_EditAdUi.class);
        in.putExtra("type", type);
        if (info != null) {
            in.putExtra("info", (Serializable) info);
        }
        startActivity(in);
    }

    @Override
    public void onRefresh() {
        index = 1;
        getAddress();
    }

    @Override
    public void onLoadMore() {
        index++;
        getAddress();
    }

    @Override
    public void stop(ToastBean bean) {
        // Flags 1 and 2 are the values that AddressMaP passes with its set-default and delete
        // success messages.
        if (bean.getFlag() == 1 || bean.getFlag() == 2) {
            onRefresh();
        }
    }
}
