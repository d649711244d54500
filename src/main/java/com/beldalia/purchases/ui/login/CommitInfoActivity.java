/*
 * Registration form for the phone number this screen is started with: it collects company name,
 * contact name, company type and a province/city/district address, then submits them through
 * commitInfoP. On start it asks commitInfoP for company types, and setlist receives that list and
 * preselects its first entry. Tapping the type label opens a ResonDialog whose choice returns
 * through callBack. The address label opens FiterAddressUi, whose result is read in
 * onActivityResult. trade_id and the three address ids are shared by these paths and read on
 * submit, and a flag-1 result in stop saves the reply and moves on to OTherActivity.
 */
package com.beldalia.purchases.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldalia.purchases.AppManager;
import com.beldalia.purchases.R;
import com.beldalia.purchases.base.SActivity;
import com.beldalia.purchases.dialog.ResonDialog;
import com.beldalia.purchases.ui.address.FiterAddressUi;
import com.beldalia.purchases.ui.self.OTherActivity;
import com.beldalia.purchases.until.Units;
import com.prisavia.baselib.baselib.bean.ToastBean;
import com.prisavia.baselib.baselib.view.ClearEditText;
import com.prisavia.baselib.baselib.view.MyToast;

import java.util.List;
import java.util.Map;

public class CommitInfoActivity extends SActivity {

    @BindView(R.id.commite_commany)
    ClearEditText commite_commany;

    @BindView(R.id.title_right)
    TextView title_right;

    @BindView(R.id.commite_name)
    ClearEditText commite_name;

    @BindView(R.id.commite_tel)
    TextView commite_tel;

    @BindView(R.id.commite_address)
    ClearEditText commite_address;


    @BindView(R.id.commite_address_select)
    TextView commite_address_select;

    @BindView(R.id.commite_address_type)
    TextView commite_address_type;

    /**
     * Taken from the "type" extra (default 1) and passed unchanged to commiteInfo.
     */
    private int type;

    private commitInfoP commitInfoP;

    @BindView(R.id.title_name)
    TextView title_name;

    private String phone;

    /**
     * These ids stay null until setlist, callBack or onActivityResult sets them, and are submitted
     * as they are.
     */
    private String trade_id;
    private String province_id;
    private String city_id;
    private String rea_id;

    /**
     * Processed type list shown by the dialog; when it is null or empty, tapping the type label
     * only shows a notice.
     */
    private List<Map<String, Object>> mList;

    @Override
    public void initData(Bundle savedInstanceState) {
        title_name.setText("注册");
        type = getIntent().getIntExtra("type", 1);
        title_right.setVisibility(View.GONE);
        // phone is null when the extra is absent; it is both shown in commite_tel and submitted.
        phone = getIntent().getStringExtra("phone");
        commitInfoP = new commitInfoP(this);
        commite_tel.setText(phone);
        // The answer to this request is expected to arrive through setlist.
        commitInfoP.getCommanyType();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_commite;
    }

    @OnClick({R.id.title_back, R.id.commite_address_type, R.id.commite_bnt, R.id.commite_address_select})
    void clicks(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.commite_address_type:

                if (mList == null || mList.size() <= 0) {
                    showMess("没有数据", -1, MyToast.Types.NOTI, null);
                } else {
                    showNewApplyDialog();
                }
                break;
            case R.id.commite_address_select:
                Intent intent = new Intent(this, FiterAddressUi.class);
                intent.putExtra("type", 1);
                // Request code 100 must match the check in onActivityResult.
                startActivityForResult(intent, 100);
                break;
            case R.id.commite_bnt:
                // Both phone and commite_tel's text are passed; commite_tel is only ever filled
                // from phone here, so they normally match.
                commitInfoP.commiteInfo(type, phone, commite_commany.getText().toString(), commite_name.getText().toString(), trade_id, commite_tel.getText().toString(), province_id, city_id, rea_id, commite_address.getText().toString());
                break;
        }
    }


    private void showNewApplyDialog() {
        ResonDialog resonDialog = new ResonDialog(this, mList, this, "企业类型");
        resonDialog.builder().show();
    }


    @Override
    public void callBack(long type, long index, Object p1, Object p2) {
        // Only type-9 callbacks are applied: p2 becomes the label text and p1 the trade_id, both
        // turned into strings.
        if (type == 9) {
            commite_address_type.setText("" + p2);
            trade_id = "" + p1;
        }
    }

    @Override
    public void stop(ToastBean toastBean) {
        if (toastBean.getFlag() == 1) {
            // The reply object is cast to a map before saving, then phone is stored and
            // OTherActivity is started before finishAllExitActivity is called with that class.
            Units.saveInfo((Map<String, Object>) toastBean.getObj());
            abApplication.until.putS("phone", phone).commit();
            startActivity(new Intent(this, OTherActivity.class));
            AppManager.getInstance().finishAllExitActivity(OTherActivity.class);
        }
    }

    public void setlist(List<Map<String, Object>> list) {
        // The dialog gets the processed list, but the default selection reads the raw list's first
        // entry; with {id=3, name=X} first, the label shows X and trade_id becomes "3".
        mList = Units.dealCommiteType(list);
        if (list != null && list.size() > 0) {
            Map<String, Object> first = list.get(0);
            commite_address_type.setText("" + first.get("name"));
            trade_id = "" + first.get("id");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100 && resultCode == 100) {
            Map<String, Object> adds = (Map<String, Object>) data.getSerializableExtra("datas");
            String pname = "" + adds.get("pname");
            // "" + null yields "null", so that text counts as missing; with no province nothing
            // changes and earlier ids are kept.
            if (!TextUtils.isEmpty(pname) && !pname.equals("null")) {
                String sheng = "" + adds.get("pname");
                province_id = "" + adds.get("pid");
                String shi = "" + adds.get("cname");
                city_id = "" + adds.get("cid");
                // Example: pname "A", cname null, dname null gives the label "A" with city_id and
                // rea_id set to "".
                if (TextUtils.isEmpty(shi) || shi.equals("null")) {
                    shi = "";
                    city_id = "";
                }
                String qu = "" + adds.get("dname");
                rea_id = "" + adds.get("did");
                if (TextUtils.isEmpty(qu) || qu.equals("null")) {
                    qu = "";
                    rea_id = "";
                }
                String mess = sheng + shi + qu;
                commite_address_select.setText(mess);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


}
