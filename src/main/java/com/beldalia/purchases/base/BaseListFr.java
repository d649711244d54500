/*
 * Wires a reusable paged-list fragment. initData sets up the XRecyclerView, an anonymous
 * CustomAdapter that forwards binding to bindItemHolders, the empty view and a retry action, then
 * calls super so SFragment marks the page prepared. Subclasses implement loadDatas to request the
 * page in index. Results return through the ListVi methods setData, showStatus and stopReLoad.
 * index is shared state: loadData and onRefresh reset it to 1, onLoadMore raises it, and setData
 * reads it to choose between replacing and appending.
 */
package com.beldalia.purchases.base;

import android.annotation.SuppressLint;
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
 * 列表页碎片基类: 首次加载、下拉刷新从第 1 页, 上拉加载下一页, 都经 loadDatas() 请求; 第 1 页的数据
 * 替换列表, 之后的页追加。布局需含 BaseListFr_ViewBinding 绑定的六个视图。
 */
@SuppressLint("ValidFragment")
public abstract class BaseListFr extends SFragment implements ListVi, XRecyclerView.LoadingListener {
    public MultipleStatusView status_view;
    public XRecyclerView list_recycler;
    public TextView empt_tv;
    public ImageView empt_img;
    public Button empt_bnt;
    public LinearLayout empt_view;
    /**
     * Created in initData, so it is null before then.
     */
    public CustomAdapter adapter;
    /**
     * 当前页码, 从 1 开始
     */
    public int index = 1;
    /**
     * true 时 initData 返回就加载, 不等页面显示; 在 initData 中设置
     */
    public boolean isTrue;

    public BaseListFr() {
    }

    public BaseListFr(SActivity activity) {
        super(activity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        list_recycler.setLayoutManager(getLayoutManager());
        // An anonymous adapter lets subclasses implement bindItemHolders instead of subclassing
        // CustomAdapter.
        adapter = new CustomAdapter(mActivity, getItemLayoutId()) {
            @Override
            public void bindItemHolder(ViHolder holder, Map<String, Object> data, int position) {
                bindItemHolders(holder, data, position);
            }
        };
        list_recycler.setAdapter(adapter);
        list_recycler.setEmptyView(empt_view);
        list_recycler.setRefreshProgressStyle(22);
        list_recycler.setLoadingMoreProgressStyle(22);
        list_recycler.setLoadingListener(this);
        // Subclasses can override setIsResh to turn off pull-to-refresh or load-more; it runs
        // after the loading listener is attached.
        setIsResh();
        status_view.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the loading state before requesting page 1 again, so the error or
                // no-network page is replaced while the request runs.
                status_view.showLoading();
                onRefresh();
            }
        });
        // Calling super last keeps isPrepared false until the list is fully wired.
        super.initData(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // isLoaded is set before loading so the two paths never both load. If super.onViewCreated
        // already loaded through lazyLoad, this branch is skipped.
        if (isTrue && !isLoaded) {
            isLoaded = true;
            loadData();
        }
    }

    public abstract int getItemLayoutId();

    public abstract void bindItemHolders(ViHolder holder, Map<String, Object> data, int position);

    /**
     * 按当前 index 请求一页
     */
    public abstract void loadDatas();

    @Override
    protected void loadData() {
        // Resets paging so the first load replaces any list left from before the view was rebuilt.
        index = 1;
        loadDatas();
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    public void setIsResh() {
        list_recycler.setPullRefreshEnabled(true);
        list_recycler.setLoadingMoreEnabled(true);
    }

    /**
     * Same as the other overload, with the button text and intent taken in swapped order.
     */
    public void initEmptView(String text, int img, Intent intent, String bntText) {
        initEmptView(text, img, bntText, intent);
    }

    /**
     * 空列表时的提示; 按钮跳到 intent, intent 为 null 时按钮转给空视图自己的点击 (如重新加载)
     */
    public void initEmptView(String text, int img, String bntText, final Intent intent) {
        empt_tv.setText(text);
        empt_img.setImageResource(img);
        empt_bnt.setText(bntText);
        empt_bnt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (intent != null) {
                    startActivity(intent);
                } else {
                    // Hands the press to whatever click listener the owner set on empt_view. With
                    // none set, nothing happens.
                    empt_view.performClick();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        index = 1;
        loadDatas();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request so loadDatas asks for the next page. After page 1, index
        // becomes 2 and setData appends.
        index++;
        loadDatas();
    }

    @Override
    public void setData(List<Map<String, Object>> mapList) {
        // Page 1 replaces the shown list (first load or refresh); every later page is appended to
        // it.
        if (index == 1) {
            adapter.setList(mapList);
        } else {
            adapter.addList(mapList);
        }
        // Notifies the whole data set, so every visible row rebinds after each page.
        adapter.notifyDataSetChanged();
    }

    /**
     * 1 内容, 2 出错, 3 无网络
     */
    @Override
    public void showStatus(int status) {
        // status_view is null once onDestroyView has unbound the views, and a late response can
        // still arrive after that.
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
        // Ends both spinners whichever gesture started the request, because the response does not
        // say which one it was.
        if (list_recycler != null) {
            list_recycler.loadMoreComplete();
            list_recycler.refreshComplete();
        }
    }
}
