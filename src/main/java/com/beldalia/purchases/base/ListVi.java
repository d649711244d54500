/*
 * View contract for list screens: show a status, end a refresh, and receive rows as maps.
 */
package com.beldalia.purchases.base;

import java.util.List;
import java.util.Map;

public interface ListVi {
    //显示状态
    public void showStatus(int status);

    //停止刷新
    public void stopReLoad();

    //设置数据
    public void setData(List<Map<String, Object>> mapList);
}
