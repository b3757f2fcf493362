/*
 * Pull-to-refresh header for SmartRefreshLayout that shows one centered image and loops its
 * drawable level while the user pulls and the refresh runs. The refresh layout drives it through
 * callbacks: onPullingDown starts the shared headerAnimator if it is idle, and onFinish or a
 * change back to the None state ends it, so the image stops on its last level. The other listener
 * callbacks are left empty. getSpinnerStyle tells the layout to move the header with the pull
 * instead of covering the content.
 */
package com.android.petbnb.petbnbforseller.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.petbnb.petbnbforseller.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    Context context;

    private ImageView imageView;

    /**
     * Created once in initView, so it is non-null in every callback; shared by the pull, state and
     * finish callbacks.
     */
    private ObjectAnimator headerAnimator;


    public ClassicsHeader(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public ClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    /**
     * Called from every constructor, so a header built in code or inflated from XML gets the same
     * image and animator.
     */
    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        // A fixed 130 by 40 dp box converted to pixels for the screen density, centered by the
        // gravity set above.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dp2px(130), DensityUtil.dp2px(40)));
        imageView.setImageResource(R.drawable.loading_anim);
        // Steps through the levels of the loading drawable in a loop
        headerAnimator = ObjectAnimator.ofInt(imageView, "imageLevel", 1,28);
        // Runs levels 1 to 28 once per 1000 ms at a steady rate and restarts from 1 forever, about
        // 28 levels a second, until end() is called.
        headerAnimator.setRepeatCount(ValueAnimator.INFINITE);
        headerAnimator.setInterpolator(new LinearInterpolator());
        headerAnimator.setRepeatMode(ValueAnimator.RESTART);
        headerAnimator.setDuration(1000);
        this.addView(imageView);
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {//定义显示样式
        return SpinnerStyle.Translate;//样式平移（静止），此样式的header不会遮挡body界面
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {

        // end() jumps the image to level 28 and stops the loop, so it holds still during the wait
        // before the header springs back.
        headerAnimator.end();
        return 500;//延迟500毫秒之后再弹回
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void setPrimaryColors(@ColorInt final int... colors) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onStartAnimator(final RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    @Override
    public void onStateChanged(final RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Only None has an action; the other states leave the animation as it is.
        switch (newState) {
            case None:
                // Also reached when a pull is released short of a refresh, which gets no onFinish.
                headerAnimator.end();
                break;
            case PullDownToRefresh:
                break;
            case ReleaseToRefresh:
                break;

            case Refreshing:
                break;

            case RefreshFinish:
                break;
        }
    }



    @Override
    public void onReleasing(float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void onPullingDown(float percent, int offset, int headerHeight, int extendHeight) {
            // Starts the animation as soon as the user pulls down, so it is already running before
            // the refresh begins; later steps of the same pull leave it running.
            if (!headerAnimator.isRunning()) headerAnimator.start();

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

}
