// Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh): the pull-to-refresh layout.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps one content view and places the refresh header just above it. Pulling down while the
 * content under the finger can't scroll up moves header and content down together. Released at
 * or past the header's height it refreshes; released short of it, it springs back.
 *
 * States: None, PullDownToRefresh / ReleaseToRefresh while dragging, Refreshing once the header
 * has moved into place (then onStartAnimator and OnRefreshListener.onRefresh), RefreshFinish
 * after finishRefresh until the header is hidden again, then None. The content is the layout's
 * first child; setRefreshHeader, which the app calls once before the layout is shown, adds the
 * header after it. This stand-in has no load-more footer.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;
    private static final float MAX_DRAG_RATE = 2.5f;
    private static final int REBOUND_DURATION = 250;

    private final int mTouchSlop;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final RefreshKernel mKernel = new RefreshKernel() {
    };

    private RefreshHeader mRefreshHeader;
    private OnRefreshListener mRefreshListener;
    private RefreshState mState = RefreshState.None;

    private int mHeaderHeight;
    private int mHeaderExtendHeight;

    /** Current offset of header and content, in px. */
    private int mSpinner;

    private float mTouchX;
    private float mTouchY;
    private float mDragStartY;
    private boolean mIsBeingDragged;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The app always turns load more off, and this stand-in has none: this only returns the
     * layout.
     */
    public RefreshLayout setEnableLoadmore(boolean enable) {
        return this;
    }

    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        mRefreshHeader = header;
        addView(header.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public boolean isRefreshing() {
        return mState == RefreshState.Refreshing;
    }

    /**
     * Ends the running refresh (the app calls it only while isRefreshing): the header gets
     * onFinish and is hidden after the delay it returns.
     */
    public RefreshLayout finishRefresh() {
        // Here the header gets onFinish at once. The library's finishRefresh() first waits until
        // the refresh has run about a second.
        setState(RefreshState.RefreshFinish);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animateSpinner(0, new Runnable() {
                    @Override
                    public void run() {
                        setState(RefreshState.None);
                    }
                });
            }
        }, mRefreshHeader.onFinish(this, true));
        return this;
    }

    // ---------------------------------------------------------------- layout

    private View getHeaderView() {
        // This needs setRefreshHeader first. The library makes a default header when none is set.
        return mRefreshHeader.getView();
    }

    private View getContentView() {
        return getChildAt(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getContentView();
        measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
        MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
        int width = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        int height = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        // the header is as wide as the layout and as high as it wants
        getHeaderView().measure(
                getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), LayoutParams.MATCH_PARENT),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        width = Math.max(width + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth());
        height = Math.max(height + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        View content = getContentView();
        MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
        int cl = left + lp.leftMargin;
        int ct = top + lp.topMargin;
        content.layout(cl, ct, cl + content.getMeasuredWidth(), ct + content.getMeasuredHeight());
        View header = getHeaderView();
        int height = header.getMeasuredHeight();
        header.layout(left, top - height, left + header.getMeasuredWidth(), top);
        // the header's height is never 0 (the app's header shows a fixed-size image)
        if (height != mHeaderHeight) {
            mHeaderHeight = height;
            mHeaderExtendHeight = (int) (height * (MAX_DRAG_RATE - 1));
            mRefreshHeader.onInitialized(mKernel, mHeaderHeight, mHeaderExtendHeight);
        }
    }

    /**
     * The content from the layout XML gets MarginLayoutParams, as onMeasure and onLayout expect.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = ev.getX();
                mTouchY = ev.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged && canStartDrag(ev)) {
                    startDrag();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // reached only when no child took the touch
                mTouchX = ev.getX();
                mTouchY = ev.getY();
                mIsBeingDragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged && canStartDrag(ev)) {
                    startDrag();
                }
                if (mIsBeingDragged) {
                    float dy = (ev.getY() - mDragStartY) * DRAG_RATE;
                    int offset = (int) Math.min(Math.max(0, dy), mHeaderHeight + mHeaderExtendHeight);
                    moveSpinner(offset, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    onRelease();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private boolean canStartDrag(MotionEvent ev) {
        // not while refreshing, nor while header and content move back (never in state None)
        if (mState != RefreshState.None) return false;
        float dy = ev.getY() - mTouchY;
        float dx = ev.getX() - mTouchX;
        if (dy <= mTouchSlop || dy <= Math.abs(dx)) return false;
        View content = getContentView();
        return !canScrollUp(content, mTouchX - content.getLeft() - content.getTranslationX(),
                mTouchY - content.getTop() - content.getTranslationY());
    }

    private void startDrag() {
        mIsBeingDragged = true;
        mDragStartY = mTouchY + mTouchSlop;
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    /**
     * Whether view, or the descendant under the point (x, y) in view's coordinates, can still
     * scroll up.
     */
    private static boolean canScrollUp(View view, float x, float y) {
        if (view.canScrollVertically(-1)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != VISIBLE) continue;
                float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()) {
                    return canScrollUp(child, cx, cy);
                }
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- spinner

    private void onRelease() {
        if (mState == RefreshState.ReleaseToRefresh) {
            animateSpinner(mHeaderHeight, new Runnable() {
                @Override
                public void run() {
                    setState(RefreshState.Refreshing);
                    mRefreshHeader.onStartAnimator(SmartRefreshLayout.this, mHeaderHeight, mHeaderExtendHeight);
                    // This stub has no null check, so it throws when no listener is set. The
                    // library skips the call.
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                }
            });
        } else {
            animateSpinner(0, new Runnable() {
                @Override
                public void run() {
                    setState(RefreshState.None);
                }
            });
        }
    }

    /**
     * Moves header and content to offset; dragging tells a user drag from a move on release.
     */
    private void moveSpinner(int offset, boolean dragging) {
        mSpinner = offset;
        getHeaderView().setTranslationY(offset);
        getContentView().setTranslationY(offset);
        float percent = 1f * offset / mHeaderHeight;
        if (dragging) {
            mRefreshHeader.onPullingDown(percent, offset, mHeaderHeight, mHeaderExtendHeight);
            setState(offset >= mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else {
            mRefreshHeader.onReleasing(percent, offset, mHeaderHeight, mHeaderExtendHeight);
        }
    }

    private void animateSpinner(int target, final Runnable onEnd) {
        if (mSpinner == target) {
            onEnd.run();
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(mSpinner, target);
        animator.setDuration(REBOUND_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue(), false);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onEnd.run();
            }
        });
        animator.start();
    }

    private void setState(RefreshState state) {
        if (mState == state) return;
        RefreshState oldState = mState;
        mState = state;
        mRefreshHeader.onStateChanged(this, oldState, state);
    }
}
