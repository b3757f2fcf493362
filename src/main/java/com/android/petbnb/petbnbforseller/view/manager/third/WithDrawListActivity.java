/*
 * Shows a withdrawal history as a paged list. onCreate binds the views, and initData asks
 * IncomePresenter for page 1. The WithDrawList callbacks then build the adapter, append later
 * pages, show the empty view, stop paging or report errors. Scrolling to the end calls
 * onLoadMoreRequested, which advances pageNo and disables the list until a page, end-of-data or
 * failure callback enables it again.
 */
package com.android.petbnb.petbnbforseller.view.manager.third;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.petbnb.petbnbforseller.App;
import com.android.petbnb.petbnbforseller.R;
import com.android.petbnb.petbnbforseller.base.BaseActivity;
import com.android.petbnb.petbnbforseller.bean.WithDrawListBean;
import com.android.petbnb.petbnbforseller.presenter.IncomePresenter;
import com.android.petbnb.petbnbforseller.utils.LogUtils;
import com.android.petbnb.petbnbforseller.view.adapter.WithDrawHistoryAdapter;
import com.android.petbnb.petbnbforseller.view.manager.third.v.WithDrawList;
import com.android.petbnb.petbnbforseller.widget.RxToast;
import com.android.petbnb.petbnbforseller.widget.RxUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class WithDrawListActivity extends BaseActivity implements WithDrawList, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Built with this activity as its argument; every page request in this class goes through it.
     */
    IncomePresenter presenter = new IncomePresenter(this);
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.withdraw_cash_history_recyclerview)
    RecyclerView withdrawHistoryRecyclerview;
    @BindView(R.id.emptyview)
    LinearLayout emptyview;
    /**
     * Null until loadUserWithDrawList creates it; the callbacks that append pages or stop paging
     * check for null first.
     */
    private WithDrawHistoryAdapter adapter;
    /**
     * Last page requested, starting at 1. A failed load-more steps it back, so the retry asks for
     * the same page.
     */
    private int pageNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_draw_list);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and initData already uses back.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        pageNo = 1;
        presenter.loadUserWithDrawList(pageNo);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setLoadMoreEmpty() {
        if (adapter != null) adapter.setEnableLoadMore(false);
        // Undoes the disabling done in onLoadMoreRequested.
        withdrawHistoryRecyclerview.setEnabled(true);
    }

    @Override
    public void loadUserWithDrawListMore(WithDrawListBean data) {
        // A further page that arrives before any first page has built the adapter is dropped.
        if (adapter == null) return;
        List<WithDrawListBean.DataBean> datas = data.getData();
        adapter.addData(datas);
        // Ends the loading state and allows the next page request.
        adapter.loadMoreComplete();
        adapter.setEnableLoadMore(true);
        withdrawHistoryRecyclerview.setEnabled(true);
    }

    @Override
    public void loadUserWithDrawList(WithDrawListBean data) {
        emptyview.setVisibility(View.GONE);
        withdrawHistoryRecyclerview.setVisibility(View.VISIBLE);
        List<WithDrawListBean.DataBean> datas = data.getData();
        // Each first-page result builds a new layout manager and adapter, replacing whatever list
        // was shown before.
        withdrawHistoryRecyclerview.setLayoutManager(new LinearLayoutManager(RxUtils.getContext()));
        adapter = new WithDrawHistoryAdapter(datas);
        withdrawHistoryRecyclerview.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        // Registering with the RecyclerView lets the adapter call onLoadMoreRequested when the
        // list is scrolled to its end.
        adapter.setOnLoadMoreListener(this, withdrawHistoryRecyclerview);
    }

    @Override
    public void showErrToast(String msg) {
        RxToast.warning(App.getAppContext(), msg).show();
    }

    @Override
    public void loadEmpty() {
        emptyview.setVisibility(View.VISIBLE);
        withdrawHistoryRecyclerview.setVisibility(View.GONE);
    }

    @Override
    public void loadMoreFail() {
        // loadMoreFail comes last, so the footer is left in its failed state.
        adapter.loadMoreEnd();
        adapter.loadMoreFail();
        // The page was not loaded, so a retry asks for it again.
        pageNo--;
        withdrawHistoryRecyclerview.setEnabled(true);
    }

    @Override
    public void onLoadMoreRequested() {
        withdrawHistoryRecyclerview.setEnabled(false);
        LogUtils.e("LOADMore");
        // Page 1 came from initData, so the first load-more asks for page 2. If that fails,
        // loadMoreFail steps back to 1 and the retry asks for 2 again.
        pageNo++;
        presenter.loadUserWithDrawListMore(pageNo);
    }
}
