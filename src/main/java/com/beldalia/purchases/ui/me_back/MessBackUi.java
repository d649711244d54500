/*
 * Feedback screen: the submit button hands the field's text to MessBackPr, and the toast callbacks
 * end the flow by clearing the field when a flag-1 toast starts and closing the screen when it
 * stops.
 */
package com.beldalia.purchases.ui.me_back;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldalia.purchases.R;
import com.beldalia.purchases.base.SActivity;
import com.prisavia.baselib.baselib.bean.ToastBean;
import com.prisavia.baselib.baselib.view.ClearEditText;

public class MessBackUi extends SActivity{

    private MessBackPr mBackPr;

    @BindView(R.id.title_name)
    TextView title_name;

    @BindView(R.id.title_right)
    TextView title_right;

    @BindView(R.id.mess_back_mess)
    ClearEditText mess_back_mess;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mess_back;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title_name.setText("意见反馈");
        title_right.setVisibility(View.GONE);
        mBackPr = new MessBackPr(this);
    }

    @OnClick({R.id.title_back,R.id.mess_back_bnt,R.id.title_right_img})
    void clicks(View v){
        switch (v.getId()){
            case R.id.title_back:
                finish();
                break;
            case R.id.mess_back_bnt:
                mBackPr.sendMess(mess_back_mess.getText().toString());
                break;
        }
    }

    @Override
    public void start(ToastBean bean) {
        // Flag 1 is what the presenter's success path passes to showMess; every other toast goes
        // straight to the base handling.
        if (bean.getFlag() == 1){
            mess_back_mess.setText("");
        }
        super.start(bean);
    }

    /**
     * Unlike start, this does not call super, so toasts with a flag other than 1 get no handling
     * here when they stop.
     */
    @Override
    public void stop(ToastBean bean) {
        if (bean.getFlag() == 1){
            finish();
        }
    }
}
