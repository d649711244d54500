/*
 * Profile tab of the main screen: a pull-to-refresh grid of shortcut items under a header with
 * avatar and company. loadData asks MainSelfFrap to load the profile. setInfo fills the badge
 * counts and header, setUnread updates the unread-message dot, and stopReLoad and showStatus end a
 * refresh and switch the status view. Reloads come from the host's Handler, from UpdataContent
 * flags on visibility changes, from pull-to-refresh and from the retry button. The Handler and
 * visibility paths reload only when the user is logged in.
 */
package com.beldalia.purchases.ui.self;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.beldalia.purchases.AppAppliction;
import com.beldalia.purchases.R;
import com.beldalia.purchases.base.SFragment;
import com.beldalia.purchases.constance.UpdataContent;
import com.beldalia.purchases.ui.main.MainUi;
import com.prisavia.baselib.baselib.statusview.MultipleStatusView;
import com.prisavia.baselib.baselib.xrecyclerview.XRecyclerView;

import java.util.Map;

@SuppressLint("ValidFragment")
public class MainSelfFra extends SFragment implements XRecyclerView.LoadingListener {


    @BindView(R.id.title_back)
    ImageView title_back;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.title_right)
    TextView title_right;
    @BindView(R.id.status_view)
    public MultipleStatusView status_view;
    @BindView(R.id.list_recycler)
    public XRecyclerView list_recycler;
    @BindView(R.id.empt_view)
    public LinearLayout empt_view;
    @BindView(R.id.empt_tv)
    public TextView empt_tv;
    @BindView(R.id.empt_img)
    public ImageView empt_img;
    @BindView(R.id.empt_bnt)
    public Button empt_bnt;
    private MainSelfFraAdapter mAdapter;
    private String member_type;
    private MainUi mainUi;
    private MainSelfFrap mainSelfFrap;
    private MainSelfHead head;

    /**
     * Unread count as text, kept so setInfo can put it in slot 6. It must parse as an int, or
     * setInfo resets all counts to 0.
     */
    private String mess_status = "0";

    /**
     * Given to MainUi in onAttach. Any message, whatever its content, reloads the profile if the
     * user is logged in.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (AppAppliction.applictions.islogin()) {
                loadData();
            }
        }
    };

    /**
     * Both constructors read member_type only here, through ints(). Later changes to the stored
     * value do not reach this fragment or its adapter.
     */
    public MainSelfFra() {
        ints();
    }

    public MainSelfFra(MainUi mainUi) {
        super(mainUi);
        this.mainUi = mainUi;
        ints();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mainUi = (MainUi) activity;
        mainUi.setSelfHalder(mHandler);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // && binds tighter than ||, so self == 1 reloads even while the tab is hidden, while self2
        // == 1 needs the tab visible. E.g. hidden, self2 1 and self 0 does nothing and leaves
        // self2 set for a later visible call.
        if (isVisibleToUser && UpdataContent.instance().self2 == 1 || UpdataContent.instance().self == 1) {
            if (AppAppliction.applictions.islogin()) {
                loadData();
            }
            // Both flags clear even when not logged in, so the pending reload is dropped, not
            // deferred.
            UpdataContent.instance().self2 = 0;
            UpdataContent.instance().self = 0;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void loadData() {
        mainSelfFrap.loadSelf();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        title_name.setText("我的");
        title_right.setVisibility(View.GONE);
        title_back.setVisibility(View.GONE);
        initRv();
    }

    private void initRv() {
        list_recycler.setLayoutManager(getLayoutManager());
        list_recycler.setEmptyView(empt_view);
        // The adapter reports zero items when member_type is anything other than "2" or "3".
        mAdapter = new MainSelfFraAdapter(mActivity, member_type);
        list_recycler.setAdapter(mAdapter);
        list_recycler.setRefreshProgressStyle(22);
        list_recycler.setLoadingMoreProgressStyle(22);
        list_recycler.setLoadingListener(this);
        setIsResh();
        status_view.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status_view.showLoading();
                loadData();
            }
        });

        // The header is added after the adapter is set. setInfo uses both mAdapter and head, so it
        // cannot run before initRv.
        head = new MainSelfHead(mActivity,member_type);
        list_recycler.addHeaderView(head.getItemView());
    }


    public RecyclerView.LayoutManager getLayoutManager() {
        // Four columns. setOrientation is called on the GridLayoutManager itself, held through its
        // LinearLayoutManager supertype.
        LinearLayoutManager layoutManager = new GridLayoutManager(mActivity, 4);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    public void setIsResh() {
        // Pull-to-refresh only; load-more stays off, which matches the empty onLoadMore.
        list_recycler.setPullRefreshEnabled(true);
        list_recycler.setLoadingMoreEnabled(false);
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onLoadMore() {

    }


    private void ints() {
        member_type = abApplication.until.getString("member_type", "1");
        mainSelfFrap = new MainSelfFrap(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_self_two;
    }

    public void setUnread(String s) {
        this.mess_status = s;
        // Before initRv the value is only stored and is applied at the next setInfo.
        if (mAdapter != null) {
            mAdapter.setMessStatus(s);
            mAdapter.notifyDataSetChanged();
        }
    }


    public void setInfo(Map<String, Object> data) {
        // Positions in counts follow the adapter: 0-2 order counts, 6 unread messages, 7 the
        // settings dot from down_type.
        int settingsDot = setUpInfo();
        int[] counts;
        try {
            // Example: no_pay 2, no_send 0, no_receive 1, mess_status "3", down_type "1" gives
            // {2,0,1,0,0,0,3,1,0,0,0}. That shows badges "2" and "1" on slots 0 and 2 and dots on
            // 6 and 7. A missing key becomes "null" and throws, as does a non-numeric mess_status.
            int noPay = Integer.parseInt("" + data.get("no_pay"));
            int no_send = Integer.parseInt("" + data.get("no_send"));
            int no_receive = Integer.parseInt("" + data.get("no_receive"));
            // These parses are only validity checks; a bad value throws and every count except
            // settingsDot resets to 0.
            Integer.parseInt("" + data.get("collect"));
            Integer.parseInt("" + data.get("browser"));
            int mess = Integer.parseInt(mess_status);
            Log.i("json", mess_status + "<>" + mess);
            counts = new int[] {noPay, no_send, no_receive,
                    0, 0, 0, mess, settingsDot, 0, 0, 0};
        } catch (Exception e) {
            counts = new int[] {0, 0, 0,
                    0, 0, 0, 0, settingsDot, 0, 0, 0};
        }
        mAdapter.setCounts(counts);
        mAdapter.notifyDataSetChanged();
        // Runs outside the try, so a missing avatar or company reaches the header as the text
        // "null".
        head.setValues("" + data.get("avatar"), "" + data.get("company"));
    }

    public int setUpInfo() {
        String down_type = mainUi.down_type;
        int settingsDot = 0;
        // The text "null" counts as empty; only "1" turns the settings dot on.
        if (!TextUtils.isEmpty(down_type) && !down_type.equals("null")) {
            if (down_type.equals("1")) {
                settingsDot = 1;
            }
        }
        return settingsDot;
    }

    public void stopReLoad() {
        // The binding sets views to null on unbind, so these calls do nothing after the views are
        // gone.
        if (list_recycler != null) {
            list_recycler.loadMoreComplete();
            list_recycler.refreshComplete();
        }
    }

    public void showStatus(int type) {
        if (status_view != null) {
            // 1 shows content, 2 an error and 3 no network; any other value leaves the view as it
            // is.
            if (type == 1) {
                status_view.showContent();
            } else if (type == 2) {
                status_view.showError();
            } else if (type == 3) {
                status_view.showNoNetwork();
            }
        }
    }
}
