// Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh): how a header moves. This
// stand-in always translates the header with the content.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
