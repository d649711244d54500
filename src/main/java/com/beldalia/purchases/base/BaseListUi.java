/*
 * Sets up a paged-list screen. initData wires the XRecyclerView with an anonymous CustomAdapter
 * that forwards to bindItemHolders, hooks up the empty view and the retry action, then calls
 * firstLoad. Paging state lives in index: onRefresh resets it to 1, onLoadMore raises it, and
 * setData reads it to choose between replacing and appending. Presenters report back through the
 * ListVi methods setData, showStatus and stopReLoad.
 */
package com.beldalia.purchases.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisavia.baselib.baselib.base.CustomAdapter;
import com.prisavia.baselib.baselib.base.ViHolder;
import com.prisavia.baselib.baselib.statusview.MultipleStatusView;
import com.prisavia.baselib.baselib.xrecyclerview.XRecyclerView;

import java.util.List;
import java.util.Map;

/**
 * 列表界面基类: 下拉刷新回到第 1 页, 上拉加载下一页, 都经 loadInfos() 请求; 第 1 页的数据替换列表,
 * 之后的页追加在后面。布局需含 BaseListUi_ViewBinding 绑定的六个视图。
 */
public abstract class BaseListUi extends SActivity implements ListVi, XRecyclerView.LoadingListener {
    public MultipleStatusView status_view;
    public XRecyclerView list_recycler;
    public TextView empt_tv;
    public ImageView empt_img;
    public Button empt_bnt;
    public LinearLayout empt_view;
    /**
     * Created in initData, so setData is valid only after that.
     */
    public CustomAdapter adapter;
    /**
     * 当前页码, 从 1 开始
     */
    public int index = 1;
    /**
     * 列表为空时是否显示空视图; 在 super.initData 之前设置
     */
    public boolean isShowEmpt = true;

    /**
     * 建好列表后调 firstLoad(), 默认即 loadInfos() 加载第 1 页, 所以子类在调 super 前准备好请求要用的东西
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        list_recycler.setLayoutManager(getLayoutManager());
        adapter = new CustomAdapter(this, getItemLayoutId()) {
            @Override
            public void bindItemHolder(ViHolder holder, Map<String, Object> data, int position) {
                bindItemHolders(holder, data, position);
            }
        };
        list_recycler.setAdapter(adapter);
        // With isShowEmpt false, the empty view is hidden outright instead of appearing whenever
        // the adapter is empty.
        if (isShowEmpt) {
            list_recycler.setEmptyView(empt_view);
        } else {
            empt_view.setVisibility(View.GONE);
        }
        list_recycler.setRefreshProgressStyle(22);
        list_recycler.setLoadingMoreProgressStyle(22);
        list_recycler.setLoadingListener(this);
        setIsResh();
        status_view.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the loading state before requesting page 1 again, so the error or
                // no-network page is replaced during the request.
                status_view.showLoading();
                onRefresh();
            }
        });
        firstLoad();
    }

    public abstract int getItemLayoutId();

    public abstract void bindItemHolders(ViHolder holder, Map<String, Object> data, int position);

    /**
     * 列表建好后的首次加载
     */
    public void firstLoad() {
        // index is still 1 here, so the default requests the first page.
        loadInfos();
    }

    /**
     * 按当前 index 请求一页; 在 onResume 里自己加载的子类不用重写
     */
    public void loadInfos() {
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        // Read once in initData. Override it to change the list layout.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    /**
     * 是否可下拉刷新、上拉加载
     */
    public void setIsResh() {
        list_recycler.setPullRefreshEnabled(true);
        list_recycler.setLoadingMoreEnabled(true);
    }

    /**
     * 空列表时的提示文字、图片, 按钮跳到 intent (为 null 时不显示按钮)
     */
    public void initEmptView(String text, int img, final Intent intent) {
        empt_tv.setText(text);
        empt_img.setImageResource(img);
        // Without an intent the button is set to GONE, so it takes no space. With an intent its
        // visibility is left as the layout defines it.
        if (intent == null) {
            empt_bnt.setVisibility(View.GONE);
        } else {
            empt_bnt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        index = 1;
        // index is reset before the request so setData replaces the list instead of appending.
        loadInfos();
    }

    @Override
    public void onLoadMore() {
        // From page 2 this requests page 3, whose rows are then appended.
        index++;
        loadInfos();
    }

    @Override
    public void setData(List<Map<String, Object>> mapList) {
        // Page 1 replaces the shown list; every later page is appended to it.
        if (index == 1) {
            adapter.setList(mapList);
        } else {
            adapter.addList(mapList);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 1 内容, 2 出错, 3 无网络
     */
    @Override
    public void showStatus(int status) {
        // 请求可能在界面销毁、视图解绑后才回来
        if (status_view != null) {
            if (status == 1) {
                status_view.showContent();
            } else if (status == 2) {
                status_view.showError();
            } else if (status == 3) {
                status_view.showNoNetwork();
            }
        }
    }

    @Override
    public void stopReLoad() {
        // Ends both spinners, because the response does not say whether a pull or a load-more
        // started it.
        if (list_recycler != null) {
            list_recycler.loadMoreComplete();
            list_recycler.refreshComplete();
        }
    }
}
