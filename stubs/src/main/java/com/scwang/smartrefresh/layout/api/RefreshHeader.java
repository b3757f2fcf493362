// Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh): the refresh header contract.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * A header shown above the content while it is pulled down.
 */
public interface RefreshHeader {

    /**
     * The view placed above the content.
     */
    @NonNull
    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(@ColorInt int... colors);

    /**
     * Called once the header has been measured; extendHeight is how far it can be pulled
     * beyond height.
     */
    void onInitialized(RefreshKernel kernel, int height, int extendHeight);

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    /**
     * Called when the refresh starts, after the state has become Refreshing.
     */
    void onStartAnimator(RefreshLayout layout, int height, int extendHeight);

    /**
     * Called when the refresh finishes; returns how many ms to wait before hiding the header.
     */
    int onFinish(RefreshLayout layout, boolean success);

    boolean isSupportHorizontalDrag();

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /**
     * Called while the user drags the header down; percent is offset / headerHeight.
     */
    void onPullingDown(float percent, int offset, int headerHeight, int extendHeight);

    /**
     * Called while the header moves on its own after the user let go.
     */
    void onReleasing(float percent, int offset, int headerHeight, int extendHeight);
}
