/*
 * Form for creating or editing an address: name, phone, region and a located place. The region
 * comes from FiterAddressUi (request and result code 100) and the place from
 * NewDetilAddressActiivty (both 101). Each result updates the ids, text and point held in fields.
 * The submit button hands all of them to New_EditAdPr, which checks and sends them; stop closes
 * the form when it gets flag 1 or 2.
 */
package com.beldalia.purchases.ui.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.beldalia.purchases.R;
import com.beldalia.purchases.base.SActivity;
import com.beldalia.purchases.bean.NewDetilBean;
import com.prisavia.baselib.baselib.baseuntil.CallBackListener;
import com.prisavia.baselib.baselib.bean.ToastBean;
import com.prisavia.baselib.baselib.view.ClearEditText;
import com.prisavia.baselib.baselib.view.MyToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class New_EditAdUi extends SActivity implements CallBackListener {
    private New_EditAdPr mNewEditAdPr;

    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.title_right)
    TextView title_right;

    @BindView(R.id.new_address_name)
    ClearEditText new_address_name;
    @BindView(R.id.new_address_tel)
    ClearEditText new_address_tel;
    @BindView(R.id.new_address_address)
    TextView new_address_address;
    @BindView(R.id.new_address_address_qu)
    TextView new_address_address_qu;
    @BindView(R.id.new_address_address_detail)
    TextView new_address_address_detail;

    /**
     * 1 means a new address; any other value edits the map passed as "info" and is forwarded to
     * the presenter, which sends only for 1 or 2.
     */
    private int type;
    private Map<String, Object> info;
    /**
     * Server id of the address being edited; stays empty for a new one.
     */
    private String id = "";
    /**
     * city_str is the city name given to the place search as its limit; detail1 and detail2 are
     * the located place and the typed detail, kept apart because the server takes them as separate
     * values.
     */
    private String sheng, shi, qu, detail1, detail2, point, city_str;
    private String province_id, city_id, rea_id;

    List<String> provinces;
    List<List<String>> cities;
    List<List<List<String>>> districts;
    private OptionsPickerView<String> pvOptions;
    int s1, s2;


    @Override
    public void initData(Bundle mBundle) {
        type = getIntent().getIntExtra("type", 0);
        info = (Map<String, Object>) getIntent().getSerializableExtra("info");
        if (type == 1) {
            title_name.setText("新建地址");
        } else {
            title_name.setText("编辑地址");
            setDefaultValus();
        }
        title_right.setVisibility(View.GONE);
        mNewEditAdPr = new New_EditAdPr(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_ed_new_address;
    }

    private void setDefaultValus() {
        // Each value becomes text with "" + ..., so a missing key becomes "null"; only qu is then
        // blanked, so a missing area_name adds nothing to the region line, e.g. names "P" and "C"
        // with no area show "PC".
        id = "" + info.get("id");
        new_address_name.setText("" + info.get("name"));
        new_address_tel.setText("" + info.get("phone"));
        sheng = "" + info.get("province_name");
        shi = "" + info.get("city_name");
        city_str = shi;
        qu = "" + info.get("area_name");
        province_id = "" + info.get("province_id");
        city_id = "" + info.get("city_id");
        rea_id = "" + info.get("area_id");

        if (TextUtils.isEmpty(qu) || qu.equals("null")) {
            qu = "";
        }
        String addr = sheng + shi + qu;
        new_address_address.setText(addr);
        detail1 = "" + info.get("point_address");
        detail2 = "" + info.get("detail_address");
        // Shown joined, but kept as two fields for sending.
        String detal = detail1 + detail2;
        point = "" + info.get("point");
        new_address_address_detail.setText("" + detal);
    }

    @OnClick({R.id.new_address_address_detail, R.id.title_back, R.id.new_address_bnt, R.id.new_address_address})
    void clicks(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.new_address_address:
                Intent intent = new Intent(this, FiterAddressUi.class);
                intent.putExtra("type", 2);
                startActivityForResult(intent, 100);
                break;
            case R.id.new_address_address_detail:
                // The place search is limited to the chosen city, so it opens only once province
                // and city ids exist; in edit mode they come from info.
                if (!TextUtils.isEmpty(province_id) && !TextUtils.isEmpty(city_id)) {
                    Intent intents = new Intent(this, NewDetilAddressActiivty.class);
                    // The same type goes along, so the search screen pre-fills from info only when
                    // editing.
                    intents.putExtra("type", type);
                    intents.putExtra("cityCode", city_str);
                    if (type != 1) {
                        // Sent only when editing, since the search screen reads it only then.
                        intents.putExtra("info", (Serializable) info);
                    }
                    startActivityForResult(intents, 101);
                } else {
                    showMess("请先选择所在区域", -1, MyToast.Types.NOTI, null);
                }
                break;
            case R.id.new_address_bnt:
                // Values go as they were last set, from info or from the two pickers, with no
                // checks here.
                mNewEditAdPr.sendAddressnfo(type, new_address_name.getText().toString(), new_address_tel.getText().toString(),
                        province_id, city_id, rea_id,
                        detail1, detail2, point, id);
                break;
        }
    }

    @Override
    public void callBack(long indexs, long state, Object data1, Object data2) {
        // Index 2 carries an ArrayList whose items 0, 1 and 2 fill provinces, cities and
        // districts.
        if (indexs == 2) {
            ArrayList data = (ArrayList) data1;
            provinces = (ArrayList<String>) data.get(0);
            cities = (List<List<String>>) data.get(1);
            districts = (List<List<List<String>>>) data.get(2);
        }
    }

    @Override
    public void stop(ToastBean data) {
        /**
         * 关闭页面
         */
        if (data.getFlag() == 1 || data.getFlag() == 2) {
            // Flags 1 and 2 are what New_EditAdPr.onSuccess passes after an add or an update, so a
            // successful save closes the form.
            finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Data is read only when the request and result code are both 100.
        if (requestCode == 100 && resultCode == 100) {
            Map<String, Object> addrmap = (Map<String, Object>) data.getSerializableExtra("datas");
            String addr = "" + addrmap.get("pname");
            // "" + null gives "null", so the update is skipped when no province name came back,
            // and the earlier choice stays.
            if (!TextUtils.isEmpty(addr) && !addr.equals("null")) {
                // These locals hide the fields of the same names, so only the three ids, city_str
                // and the shown text change here.
                String sheng = "" + addrmap.get("pname");
                province_id = "" + addrmap.get("pid");
                String shi = "" + addrmap.get("cname");
                city_id = "" + addrmap.get("cid");
                if (TextUtils.isEmpty(shi) || shi.equals("null")) {
                    shi = "";
                }
                // city_str is set after "null" is replaced by "", so a missing city name reaches
                // the point search empty.
                city_str = shi;
                String qu = "" + addrmap.get("dname");
                rea_id = "" + addrmap.get("did");

                if (TextUtils.isEmpty(qu) || qu.equals("null")) {
                    qu = "";
                }
                String addrs = sheng + shi + qu;
                new_address_address.setText(addrs);
            }
        } else if (requestCode == 101 && resultCode == 101) {
            // chosen.getType() decides whether the pick is used; otherwise the earlier detail1,
            // detail2 and point are kept.
            NewDetilBean chosen = (NewDetilBean) data.getSerializableExtra("datas");
            if (chosen.getType() == 1) {
                detail1 = chosen.getAddress();
                detail2 = chosen.getDetail();
                String detal = detail1 + detail2;
                point = chosen.getPotint();
                new_address_address_detail.setText("" + detal);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
