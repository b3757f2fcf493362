// Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh): the refresh layout contract, as
// handed to listeners and headers. Nothing in the app calls it, so it declares no methods.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
