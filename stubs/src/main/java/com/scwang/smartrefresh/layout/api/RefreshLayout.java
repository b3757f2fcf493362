// Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh): the refresh layout contract.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    RefreshLayout setEnableLoadmore(boolean enable);

    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    boolean isRefreshing();

    /**
     * Ends a running refresh: the header gets onFinish and is hidden after the delay it returns.
     */
    RefreshLayout finishRefresh();
}
