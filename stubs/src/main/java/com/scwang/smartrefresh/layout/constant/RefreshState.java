// Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh): the pull-to-refresh states.
package com.scwang.smartrefresh.layout.constant;

/**
 * The library's RefreshState also has states for loading more and for cancelled or released pulls.
 * This stub keeps only the pull-down refresh ones.
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish
}
