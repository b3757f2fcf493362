// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library): the list adapter base class.
package com.chad.library.adapter.base;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Adapter over mData. Each row is bound through convert. The default holder is inflated from
 * the layout given to the constructor and is of the holder type K named in the subclass's
 * declaration (BaseViewHolder if that type can't be built).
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
     * Inflates the constructor's layout into a holder of type K. Override to make the holder
     * another way.
     */
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
        return createBaseViewHolder(view);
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
        return mData == null ? 0 : mData.size();
    }

    /**
     * Replaces the rows with data (null means none) and redraws the list.
     */
    public void replaceData(@Nullable Collection<? extends T> data) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        if (data != mData) {
            mData.clear();
            if (data != null) {
                mData.addAll(data);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Appends newData (null means none) after the current rows.
     */
    public void addData(@Nullable Collection<? extends T> newData) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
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
        Runnable request = new Runnable() {
            @Override
            public void run() {
                if (mLoadMoreEnable && !mLoadMoreEnd && mLoading && mRequestLoadMoreListener != null) {
                    mRequestLoadMoreListener.onLoadMoreRequested();
                } else {
                    mLoading = false;
                }
            }
        };
        if (mRecyclerView != null) {
            mRecyclerView.post(request);
        } else {
            new Handler(Looper.getMainLooper()).post(request);
        }
    }

    // ---------------------------------------------------------------- holder creation

    /**
     * Builds a holder of the type K from the subclass's declaration through its (View)
     * constructor, or a plain BaseViewHolder if that fails.
     */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        Class<?> holderClass = getHolderClass();
        if (holderClass != null && holderClass != BaseViewHolder.class) {
            K holder = newHolder(holderClass, view);
            if (holder != null) return holder;
        }
        return (K) new BaseViewHolder(view);
    }

    private Class<?> getHolderClass() {
        Class<?> clazz = getClass();
        while (clazz != null && clazz != BaseQuickAdapter.class) {
            Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getRawType() == BaseQuickAdapter.class) {
                Type holderType = ((ParameterizedType) type).getActualTypeArguments()[1];
                if (holderType instanceof ParameterizedType) {
                    holderType = ((ParameterizedType) holderType).getRawType();
                }
                if (holderType instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) holderType)) {
                    return (Class<?>) holderType;
                }
                return null;
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private K newHolder(Class<?> holderClass, View view) {
        try {
            Constructor<?> constructor;
            if (holderClass.isMemberClass() && !Modifier.isStatic(holderClass.getModifiers())) {
                // inner class: the first constructor argument is the enclosing instance
                Class<?> outer = holderClass.getEnclosingClass();
                if (!outer.isInstance(this)) return null;
                constructor = holderClass.getDeclaredConstructor(outer, View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(this, view);
            }
            constructor = holderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (K) constructor.newInstance(view);
        } catch (InvocationTargetException e) {
            // the holder's own constructor failed: report that instead of hiding it
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new IllegalStateException(cause);
        } catch (NoSuchMethodException | IllegalAccessException | InstantiationException e) {
            return null;
        }
    }
}
