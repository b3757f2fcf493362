/*
 * Searches orders by phone number, pages the results, and acts as the Search view for
 * SearchPresenter. Pressing submit sets pageNo to 1 and calls doSearchByPhone; the presenter reads
 * the query back through getKeyword. The answer comes in loadSearchResult, emptyList or
 * showErrToast. Reaching the end of the list raises pageNo and calls doSearchMore, which answers
 * through setLoadMoreData, setLoadMoreEmpty or loadMoreFail. The adapter is created on the first
 * result delivered to loadSearchResult and reused for every later search.
 */
package com.android.petbnb.petbnbforseller.view.home.second;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.petbnb.petbnbforseller.App;
import com.android.petbnb.petbnbforseller.R;
import com.android.petbnb.petbnbforseller.base.BaseActivity;
import com.android.petbnb.petbnbforseller.bean.SearchResult;
import com.android.petbnb.petbnbforseller.presenter.SearchPresenter;
import com.android.petbnb.petbnbforseller.view.adapter.OrderlistAdapter;
import com.android.petbnb.petbnbforseller.view.home.second.v.Search;
import com.android.petbnb.petbnbforseller.view.orderlist.second.OrderDetailActivity;
import com.android.petbnb.petbnbforseller.widget.RxToast;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Searches the store's orders by the customer's phone number, paged; each result opens the order
 * detail.
 */
public class SearchActivity extends BaseActivity implements Search, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.search_back)
    RelativeLayout searchBack;
    @BindView(R.id.search_keyword)
    EditText searchKeyword;
    @BindView(R.id.search_submit)
    TextView searchSubmit;
    @BindView(R.id.search_recyclerview)
    RecyclerView searchRecyclerview;
    @BindView(R.id.search_empty)
    RelativeLayout searchEmpty;
    SearchPresenter presenter = new SearchPresenter(this);
    private OrderlistAdapter adapter;
    /**
     * Page of the last request: 1 after each submit, raised before each load-more and lowered
     * again if that request fails.
     */
    private int pageNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        searchRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        searchBack.setOnClickListener(this);
        searchSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.search_back) {
            finish();
        }
        // Each submit starts a new search at page 1; the keyword is not passed here but read later
        // through getKeyword.
        if (view.getId() == R.id.search_submit) {
            pageNo = 1;
            presenter.doSearchByPhone(pageNo);
        }
    }

    @Override
    public String getKeyword() {
        // Trimmed, so a query made only of spaces comes back as an empty string.
        return searchKeyword.getText().toString().trim();
    }

    @Override
    public void showErrToast(String msg) {
        // Only shows a toast; the list and empty view keep whatever they showed before.
        RxToast.error(App.getAppContext(), msg).show();
    }

    @Override
    public void loadSearchResult(SearchResult result) {
        searchRecyclerview.setVisibility(View.VISIBLE);
        searchEmpty.setVisibility(View.GONE);
        List<SearchResult.DataBean.OrdersBean> orders = result.getData().getOrders();
        if (adapter == null) {
            adapter = new OrderlistAdapter(this, orders);
            searchRecyclerview.setAdapter(adapter);
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(this, searchRecyclerview);
            adapter.setOnSeeDetailClickListener(new OrderlistAdapter.OnSeeDetailClickListener() {
                @Override
                public void onClick(long orderId) {
                    Intent intent = new Intent(SearchActivity.this, OrderDetailActivity.class);
                    intent.putExtra("orderId", "" + orderId);
                    startActivity(intent);
                }
            });
        } else {
            // A new search replaces the old results instead of adding to them.
            adapter.replaceData(orders);
            // Lets paging start again after an earlier search reached its end.
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void emptyList() {
        // Hides the list but keeps the adapter, so the next result reuses it through replaceData.
        searchRecyclerview.setVisibility(View.GONE);
        searchEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pre-increment: after a first page, pageNo becomes 2 and page 2 is requested.
        presenter.doSearchMore(++pageNo);
    }

    @Override
    public void setLoadMoreData(SearchResult result) {
        if (adapter == null) return;
        // Appends the next page; loadMoreComplete lets the adapter ask for another one at the new
        // end.
        adapter.addData(result.getData().getOrders());
        adapter.loadMoreComplete();
    }

    @Override
    public void setLoadMoreEmpty() {
        if (adapter == null) return;
        // Shows the end footer and blocks load-more until the next submit turns it back on.
        adapter.loadMoreEnd();
    }

    @Override
    public void loadMoreFail() {
        if (adapter == null) return;
        // The page was not loaded, so a retry asks for it again.
        pageNo--;
        adapter.loadMoreFail();
    }
}
