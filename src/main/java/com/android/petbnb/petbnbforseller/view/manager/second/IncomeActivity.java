/*
 * Shows the seller's wallet: the current balance, a paged list of wallet detail rows, an empty
 * state and a link to the withdrawal list. IncomePresenter reports back through the Income
 * interface. loadWalletPlatform or loadEmpty answer the first page. loadWalletPlatformMore,
 * setLoadMoreEmpty or loadMoreFail answer later pages. pageNo holds the page last asked for;
 * onLoadMoreRequested moves it up and loadMoreFail moves it back.
 */
package com.android.petbnb.petbnbforseller.view.manager.second;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.petbnb.petbnbforseller.App;
import com.android.petbnb.petbnbforseller.R;
import com.android.petbnb.petbnbforseller.base.BaseActivity;
import com.android.petbnb.petbnbforseller.bean.WalletPlatform;
import com.android.petbnb.petbnbforseller.presenter.IncomePresenter;
import com.android.petbnb.petbnbforseller.view.adapter.IncomeAdapter;
import com.android.petbnb.petbnbforseller.view.manager.second.v.Income;
import com.android.petbnb.petbnbforseller.view.manager.third.WithDrawListActivity;
import com.android.petbnb.petbnbforseller.widget.RxToast;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class IncomeActivity extends BaseActivity implements Income, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.income_total_income)
    TextView incomeTotalIncome;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.orderlist_empty)
    RelativeLayout orderlistEmpty;
    @BindView(R.id.income_withdraw_list)
    RelativeLayout incomeWithdrawList;
    /**
     * Built during field initialization, with this activity as the Income view it reports to.
     */
    IncomePresenter presenter = new IncomePresenter(this);
    private IncomeAdapter adapter;
    /**
     * The page last requested; initData sets it to 1.
     */
    private int pageNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        pageNo = 1;
        presenter.loadUserWalletPlatform(pageNo);
        incomeWithdrawList.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    public void loadWalletPlatform(WalletPlatform platform) {
        // Undoes loadEmpty's visibility swap in case an earlier load came back empty.
        recyclerview.setVisibility(View.VISIBLE);
        orderlistEmpty.setVisibility(View.GONE);
        WalletPlatform.DataBean data = platform.getData();
        incomeTotalIncome.setText("" + data.getCurrentBalance());
        List<WalletPlatform.DataBean.WalletDetailsBean> walletDetails = platform.getData().getWalletDetails();
        // The first response builds the layout manager, the adapter and the load-more hookup.
        // Later full loads only replace the rows, so listeners are not registered twice.
        if (adapter == null) {
            recyclerview.setLayoutManager(new LinearLayoutManager(this));
            adapter = new IncomeAdapter(this, walletDetails);
            recyclerview.setAdapter(adapter);
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(this, recyclerview);
            recyclerview.setNestedScrollingEnabled(false);
        } else {
            adapter.resetData(walletDetails);
        }
    }

    @Override
    public void showErrToast(String errMsg) {
        RxToast.warning(App.getAppContext(), errMsg).show();
    }

    @Override
    public void setLoadMoreEmpty() {
        adapter.loadMoreEnd();
        recyclerview.setEnabled(true);
    }

    @Override
    public void loadWalletPlatformMore(WalletPlatform platform) {
        if (adapter != null) {
            // Ends the current load-more round and appends the new rows. It then marks the round
            // complete and turns load-more back on, so the next scroll to the end asks for another
            // page.
            adapter.loadMoreEnd();
            adapter.addData(platform.getData().getWalletDetails());
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        }
        // Re-enables the list that onLoadMoreRequested disabled, even when adapter is null.
        recyclerview.setEnabled(true);
    }

    @Override
    public void loadMoreFail() {
        adapter.loadMoreEnd();
        adapter.loadMoreFail();
        // The page was not loaded, so a retry asks for it again.
        pageNo--;
        recyclerview.setEnabled(true);
    }

    @Override
    public void loadEmpty() {
        recyclerview.setVisibility(View.GONE);
        orderlistEmpty.setVisibility(View.VISIBLE);
        // The balance shows 0 when there is no data.
        incomeTotalIncome.setText("0");
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
        if (view.getId() == R.id.income_withdraw_list) {
            Intent intent = new Intent(this, WithDrawListActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The list stays disabled until the answer re-enables it.
        recyclerview.setEnabled(false);
        // pageNo is incremented before the request; loadMoreFail steps it back.
        pageNo++;
        // Example: after page 1, scrolling to the end makes pageNo 2; if that fails, loadMoreFail
        // sets it back to 1 and the retry asks for page 2 again.
        presenter.loadWalletPlatformMore(pageNo);
    }
}
