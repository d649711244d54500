/*
 * Base presenter for paged lists. It pushes results into a ListVi and, after every response, sets
 * the page status and stops the refresh or load-more spinner.
 */
package com.beldalia.purchases.base;

import java.util.List;
import java.util.Map;

/**
 * 分页列表的请求: index 是要请求的页码 (界面在刷新时置 1, 加载更多时加 1 后传入), 回来的列表交给
 * listV, 第 1 页替换、之后的页追加。
 */
public class BaseListP extends BaseP {
    public ListVi listV;

    public BaseListP(SActivity activity, ListVi listVi) {
        super(activity);
        this.listV = listVi;
    }

    /**
     * Returns this so the page can be set and the request started in one chain.
     */
    public BaseListP setIndex(int index) {
        this.index = index;
        return this;
    }

    /**
     * 默认把 data 当作一页数据
     */
    @Override
    public void onSuccess(int indexs, String mess, Object data) {
        // Only the cast to List is checked at runtime. Elements that are not maps fail later, when
        // rows bind.
        listV.setData((List<Map<String, Object>>) data);
        listV.showStatus(1);
        listV.stopReLoad();
    }

    /**
     * 连接服务器错误显示出错页, 无网络显示无网络页, 其他错误仍显示列表, 再提示错误
     */
    @Override
    public void onFails(int indexs, Throwable e, String mess, int code) {
        // Code 1003 gives status 2 (the error page with retry), 1002 gives 3, and any other code
        // leaves the list visible.
        if (code == 1003) {
            listV.showStatus(2);
        } else if (code == 1002) {
            listV.showStatus(3);
        } else {
            listV.showStatus(1);
        }
        // Spinners stop for every failure code, so a failed pull or load-more never leaves the
        // header or footer spinning.
        listV.stopReLoad();
        super.onFails(indexs, e, mess, code);
    }
}
