// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library): the list adapter base class.
package com.chad.library.adapter.base;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Adapter over mData. Each row is bound through convert. The default holder is inflated from
 * the layout given to the constructor and is of the holder type K named in the subclass's
 * declaration.
 *
 * Load more, without a footer view: when the last row is bound while load more is enabled and
 * no request is pending, onLoadMoreRequested is posted to the RecyclerView. A request stays
 * pending until loadMoreComplete, loadMoreEnd or loadMoreFail. After loadMoreEnd nothing is
 * requested until setEnableLoadMore(true); after loadMoreFail the next bind of the last row
 * asks again.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    protected List<T> mData;
    protected int mLayoutResId;

    private RequestLoadMoreListener mRequestLoadMoreListener;
    private RecyclerView mRecyclerView;
    private boolean mLoadMoreEnable;
    private boolean mLoadMoreEnd;
    private boolean mLoading;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    protected abstract void convert(K helper, T item, int position);

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateDefViewHolder(parent, viewType);
    }

    /**
     * Inflates the constructor's layout into a holder of type K, built through K's public (View)
     * constructor; K is the holder type named where the subclass extends BaseQuickAdapter.
     * Override to make the holder another way.
     */
    @SuppressWarnings("unchecked")
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
        // This reads only the direct superclass's type arguments, so a deeper subclass fails here.
        // The library searches further up and falls back to BaseViewHolder.
        Type holderType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
        try {
            return (K) ((Class<?>) holderType).getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, mData.get(position), position);
        if (position == getItemCount() - 1) {
            autoLoadMore();
        }
    }

    @Override
    public int getItemCount() {
        // This counts rows only. The library also counts its header, footer and load-more views.
        return mData.size();
    }

    /**
     * Replaces the rows with data (null means none) and redraws the list.
     */
    public void replaceData(@Nullable Collection<? extends T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends newData (null means none) after the current rows.
     */
    public void addData(@Nullable Collection<? extends T> newData) {
        if (newData == null || newData.isEmpty()) return;
        mData.addAll(newData);
        notifyItemRangeInserted(mData.size() - newData.size(), newData.size());
    }

    // ---------------------------------------------------------------- load more

    /**
     * Turns load more on or off; turning it on also lifts a previous loadMoreEnd.
     */
    public void setEnableLoadMore(boolean enable) {
        mLoadMoreEnable = enable;
        if (enable) {
            mLoadMoreEnd = false;
        }
    }

    /**
     * Sets the listener asked for more rows; requests are posted to recyclerView.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = requestLoadMoreListener;
        mRecyclerView = recyclerView;
    }

    /**
     * The pending request is answered and there is nothing more to load.
     */
    public void loadMoreEnd() {
        mLoading = false;
        mLoadMoreEnd = true;
    }

    /**
     * The pending request is answered; the next bind of the last row may ask again.
     */
    public void loadMoreComplete() {
        mLoading = false;
    }

    /**
     * The pending request failed; the next bind of the last row asks again.
     */
    public void loadMoreFail() {
        mLoading = false;
        mLoadMoreEnd = false;
    }

    private boolean canLoadMore() {
        return mLoadMoreEnable && !mLoadMoreEnd && !mLoading && mRequestLoadMoreListener != null;
    }

    private void autoLoadMore() {
        if (!canLoadMore()) return;
        mLoading = true;
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (mLoadMoreEnable && !mLoadMoreEnd && mLoading) {
                    mRequestLoadMoreListener.onLoadMoreRequested();
                } else {
                    mLoading = false;
                }
            }
        });
    }
}
