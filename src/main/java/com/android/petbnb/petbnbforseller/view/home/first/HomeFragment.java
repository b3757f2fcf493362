/*
 * Shows the store's waiting orders and acts as the Home view that HomePresenter calls back. A
 * first-page load can start in three ways: when the tab is first shown, on a pull-to-refresh, or
 * on a sticky RefreshHome event. Each one sets pageNo to 1, calls loadWithDealOrdersFirst, and
 * gets its answer in loadWithDealOrders, emptyList or showErrToast. Load-more raises pageNo, calls
 * loadWithDealOrdersMore, and gets its answer in loadOrdersMore, setLoadMoreEmpty or loadMoreFail.
 * The adapter is built on the first successful load of each view and reused after that.
 * onDestroyView clears the adapter along with the ButterKnife bindings.
 */
package com.android.petbnb.petbnbforseller.view.home.first;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.petbnb.petbnbforseller.App;
import com.android.petbnb.petbnbforseller.R;
import com.android.petbnb.petbnbforseller.bean.RefreshHome;
import com.android.petbnb.petbnbforseller.bean.WithDealOrders;
import com.android.petbnb.petbnbforseller.presenter.HomePresenter;
import com.android.petbnb.petbnbforseller.view.adapter.HomeAdapter;
import com.android.petbnb.petbnbforseller.view.base.BaseMainFragment;
import com.android.petbnb.petbnbforseller.view.home.first.v.Home;
import com.android.petbnb.petbnbforseller.view.home.second.SearchActivity;
import com.android.petbnb.petbnbforseller.view.orderlist.second.OrderDetailActivity;
import com.android.petbnb.petbnbforseller.widget.ClassicsHeader;
import com.android.petbnb.petbnbforseller.widget.RxToast;
import com.android.petbnb.petbnbforseller.widget.dialog.RxDialogSureCancel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * First tab: the orders waiting for the store, with pull-to-refresh, paging, a call-user dialog
 * and a search entry. A sticky RefreshHome (posted after a push) reloads the first page.
 */
public class HomeFragment extends BaseMainFragment implements Home, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields below are null
     * outside that span.
     */
    Unbinder unbinder;
    @BindView(R.id.home_search)
    LinearLayout homeSearch;
    @BindView(R.id.home_recyclerview)
    RecyclerView homeRecyclerview;
    @BindView(R.id.home_empty)
    RelativeLayout homeEmpty;
    @BindView(R.id.home_refresh)
    SmartRefreshLayout refreshLayout;
    /**
     * Created with the fragment, so it survives view recreation and keeps this fragment as its
     * Home view.
     */
    HomePresenter presenter = new HomePresenter(this);
    private HomeAdapter adapter;
    private RxDialogSureCancel rxDialogSureCancel;
    /**
     * Page of the last request: 1 after any first-page load, raised before each load-more request
     * and lowered again when that request fails.
     */
    private int pageNo;

    public static HomeFragment newInstance() {

        Bundle args = new Bundle();

        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        homeRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // Pull-to-refresh only; paging is done by the adapter's load-more.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadFirstPage();
            }
        });
        homeSearch.setOnClickListener(this);
    }

    /**
     * Fragmentation calls this once, when the tab first becomes visible, so a tab that is never
     * opened never sends its first request.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        loadFirstPage();
    }

    @Override
    public void onStart() {
        // Registering here delivers a sticky RefreshHome that was posted while the fragment was
        // stopped as soon as it starts again; onStop unregisters to match.
        EventBus.getDefault().register(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    // Posted sticky by MainFragment after a push opened an order.
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshHome(RefreshHome event) {
        // Without removing it, the sticky event would be delivered again on every later register
        // in onStart and would reload the list each time.
        EventBus.getDefault().removeStickyEvent(event);
        loadFirstPage();
    }

    /**
     * The lazy init, pull-to-refresh and sticky event all go through here, so paging always
     * restarts at page 1.
     */
    private void loadFirstPage() {
        pageNo = 1;
        presenter.loadWithDealOrdersFirst(pageNo);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // A new view gets a new adapter on its first load.
        adapter = null;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.home_search) {
            startActivity(new Intent(_mActivity, SearchActivity.class));
        }
    }

    /**
     * First-page result. On the first load of a view it creates the adapter and wires its
     * load-more, call and detail listeners. On later loads it only swaps the data. In both cases
     * it then stops the refresh spinner.
     */
    @Override
    public void loadWithDealOrders(WithDealOrders orders) {
        // A response arriving after the view is gone is ignored.
        if (!isAdded() || homeRecyclerview == null) return;
        homeRecyclerview.setVisibility(View.VISIBLE);
        homeEmpty.setVisibility(View.GONE);
        List<WithDealOrders.DataBean.OrdersBean> list = orders.getData().getOrders();
        if (adapter == null) {
            adapter = new HomeAdapter(_mActivity, list, this);
            homeRecyclerview.setAdapter(adapter);
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(this, homeRecyclerview);
            adapter.setOnCallUserListener(new HomeAdapter.OnCallUserListener() {
                @Override
                public void onClick(String phoneNumber) {
                    showCallUserDialog(phoneNumber);
                }
            });
            adapter.setOnSeeDetailClickListener(new HomeAdapter.OnSeeDetailClickListener() {
                @Override
                public void onClick(long orderId) {
                    Intent intent = new Intent(_mActivity, OrderDetailActivity.class);
                    // The detail screen gets the id as a string extra; for example, order 42 is
                    // sent as "42".
                    intent.putExtra("orderId", "" + orderId);
                    startActivity(intent);
                }
            });
        } else {
            adapter.replaceData(list);
            // Lets paging start again after an earlier load-more reached the end.
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        }
        finishRefresh();
    }

    /**
     * Shows the empty view instead of the list; the adapter and its old data are kept for the next
     * successful load.
     */
    @Override
    public void emptyList() {
        if (!isAdded() || homeRecyclerview == null) return;
        homeRecyclerview.setVisibility(View.GONE);
        homeEmpty.setVisibility(View.VISIBLE);
        finishRefresh();
    }

    @Override
    public void showErrToast(String msg) {
        // Uses the application context, so showing the toast does not depend on the fragment still
        // being attached; it also ends a running pull-to-refresh.
        RxToast.error(App.getAppContext(), msg).show();
        finishRefresh();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pre-increment: with pageNo at 1 this asks for page 2 and leaves pageNo at 2;
        // loadMoreFail undoes that if the request fails.
        presenter.loadWithDealOrdersMore(++pageNo);
    }

    @Override
    public void loadOrdersMore(WithDealOrders orders) {
        if (adapter == null) return;
        // Appends to the current list; loadMoreComplete lets the adapter request the next page
        // when the user reaches the end again.
        adapter.addData(orders.getData().getOrders());
        adapter.loadMoreComplete();
    }

    @Override
    public void setLoadMoreEmpty() {
        if (adapter == null) return;
        // Shows the end-of-list footer and stops load-more until the next first-page load turns it
        // back on.
        adapter.loadMoreEnd();
    }

    @Override
    public void loadMoreFail() {
        if (adapter == null) return;
        // The page was not loaded, so a retry asks for it again.
        pageNo--;
        adapter.loadMoreFail();
    }

    private void finishRefresh() {
        // The null check covers calls after onDestroyView. Only a refresh that is running is
        // finished, so first-page loads from lazy init or the sticky event pass through without
        // effect.
        if (refreshLayout != null && refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
    }

    private void showCallUserDialog(final String userPhone) {
        // The dialog is created once and reused; its texts and both click listeners are set again
        // on each call, so they always use the latest phone number.
        if (rxDialogSureCancel == null) {
            rxDialogSureCancel = new RxDialogSureCancel(getContext());
        }
        rxDialogSureCancel.getTvTitle().setText("拨打电话");
        rxDialogSureCancel.getTvContent().setGravity(Gravity.CENTER_HORIZONTAL);
        rxDialogSureCancel.getTvContent().setText("是否拨打电话联系:" + userPhone);
        rxDialogSureCancel.getTvCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogSureCancel.dismiss();
            }
        });
        rxDialogSureCancel.getTvSure().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogSureCancel.dismiss();
                // ACTION_DIAL opens the dialer with the number filled in; the user still has to
                // place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + userPhone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        rxDialogSureCancel.show();
    }
}
