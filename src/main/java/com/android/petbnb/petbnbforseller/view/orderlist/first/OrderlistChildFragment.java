/*
 * Shows one of three paged order lists, chosen by the "position" argument: 0 uses the paid-order
 * requests, 1 the used-order requests and 2 the refund-order requests. onEnterAnimationEnd and
 * pull-to-refresh call initData, which reads the position and asks OrderListPresenter for page 1.
 * The OrderList callbacks then create or refill the matching adapter, and scrolling to the end
 * asks for the next page through onLoadMoreRequested. pageNo is shared by all of these: it is
 * reset to 1 on each first-page request, raised by each load-more and lowered on failure. A single
 * RxDialogSureCancel is reused for the confirm, call-user and contact dialogs.
 */
package com.android.petbnb.petbnbforseller.view.orderlist.first;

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
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.petbnb.petbnbforseller.App;
import com.android.petbnb.petbnbforseller.R;
import com.android.petbnb.petbnbforseller.bean.OrderListBean;
import com.android.petbnb.petbnbforseller.presenter.OrderListPresenter;
import com.android.petbnb.petbnbforseller.utils.LogUtils;
import com.android.petbnb.petbnbforseller.view.adapter.OrderlistHasUsedAdapter;
import com.android.petbnb.petbnbforseller.view.adapter.OrderlistNotUseAdapter;
import com.android.petbnb.petbnbforseller.view.adapter.OrderlistRefundAdapter;
import com.android.petbnb.petbnbforseller.view.orderlist.first.v.OrderList;
import com.android.petbnb.petbnbforseller.view.orderlist.second.OrderDetailActivity;
import com.android.petbnb.petbnbforseller.widget.ClassicsHeader;
import com.android.petbnb.petbnbforseller.widget.RxToast;
import com.android.petbnb.petbnbforseller.widget.dialog.RxDialogSureCancel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class OrderlistChildFragment extends SupportFragment implements View.OnClickListener, OrderList, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Kept so that onDestroyView can release the bound views.
     */
    Unbinder unbinder;

    /**
     * Which list this fragment shows, 0 to 2. It is read from the arguments in initData; any other
     * value makes loadNetData request nothing, and before the first initData it is 0.
     */
    private int position;
    @BindView(R.id.orderlist_recyclerview)
    RecyclerView orderlistRecyclerview;

    /**
     * Built with this fragment as its argument; all page and confirm requests go through it.
     */
    OrderListPresenter presenter = new OrderListPresenter(this);
    @BindView(R.id.orderlist_empty)
    RelativeLayout orderlistEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created on first use by whichever dialog is opened first, then reused by the other two.
     */
    private RxDialogSureCancel rxDialogSureCancel;
    /**
     * Each of the three adapters is null until its first-page callback creates it, and is set back
     * to null in onDestroyView.
     */
    private OrderlistNotUseAdapter notUseAdapter;
    private OrderlistHasUsedAdapter hasUsedAdapter;
    private OrderlistRefundAdapter refundAdapter;
    /**
     * Last page requested, starting at 1 for each first-page load.
     */
    private int pageNo;

    @Override
    public void onClick(View v) {
    }

    /**
     * The position goes into the arguments Bundle, which the framework keeps when it recreates the
     * fragment, so initData can read it back.
     */
    public static OrderlistChildFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        OrderlistChildFragment fragment = new OrderlistChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_orderlist_child, container, false);
        // The views must be bound before initView touches the RecyclerView and refresh layout.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        orderlistRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The refresh layout's own load-more stays off because paging is handled by the adapters'
        // load-more instead.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts the current list at page 1.
                initData();
            }
        });

    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The first data request is made here, after onCreateView has already set up the list and
        // refresh header.
        initData();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        LogUtils.e("onLazyInitView");
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        LogUtils.e("onSupportVisible");
    }

    private void initData() {
        // Needs the arguments set by newInstance; getArguments returns null for a fragment created
        // another way.
        position = getArguments().getInt("position");
        loadNetData();
    }

    private void loadNetData() {
        if (position == 0) {
            loadNotUseRecyclerview();
        } else if (position == 1) {
            loadHasUsedRecyclerview();
        } else if (position == 2) {
            loadRefundRecyclerview();
        }
    }

    private void loadRefundRecyclerview() {
        // Resetting to 1 lets a refresh or reload restart paging from the first page; the same
        // holds in the other two load methods.
        pageNo = 1;
        presenter.loadRefundOrderList(pageNo);
    }


    private void loadHasUsedRecyclerview() {
        pageNo = 1;
        presenter.loadUsedOrderList(pageNo);
    }


    private void loadNotUseRecyclerview() {
        pageNo = 1;
        presenter.loadPaidOrderList(pageNo);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields, so later callbacks must not reach them; the
        // isAdded checks below guard against that.
        unbinder.unbind();
        // The adapters belong to the old list; a new view gets new ones with its first load.
        notUseAdapter = null;
        hasUsedAdapter = null;
        refundAdapter = null;
    }

    @Override
    public void loadPaidOrderList(OrderListBean orderListBean) {
        // A response can arrive after the fragment has been removed, in which case it is ignored.
        if (!isAdded()) return;
        orderlistRecyclerview.setVisibility(View.VISIBLE);
        orderlistEmpty.setVisibility(View.GONE);
        List<OrderListBean.DataBean.OrdersBean> orders = orderListBean.getData().getOrders();
        // The first result creates the adapter, attaches it and enables load-more. Later
        // first-page results, from a refresh or after a confirm, only replace its data, so the
        // load-more listener is registered once.
        if (notUseAdapter == null) {
            notUseAdapter = new OrderlistNotUseAdapter(_mActivity, orders, this);
            orderlistRecyclerview.setAdapter(notUseAdapter);
            notUseAdapter.setEnableLoadMore(true);
            notUseAdapter.setOnLoadMoreListener(this, orderlistRecyclerview);
        } else {
            notUseAdapter.replaceData(orders);
        }
        // The click listeners are set again on every first-page result, replacing the earlier ones
        // on the same adapter.
        notUseAdapter.setOnCallUserListener(new OrderlistNotUseAdapter.OnCallUserListener() {
            @Override
            public void onClick(String userPhone) {
                showCallUserDialog(userPhone);
            }
        });
        notUseAdapter.setOnConfirmUseListener(new OrderlistNotUseAdapter.OnConfirmUseListener() {
            @Override
            public void onClick(long medicalOrderId) {
                showUseDialog(medicalOrderId);
            }
        });
        notUseAdapter.setOnSeeDetailClickListener(new OrderlistNotUseAdapter.OnSeeDetailClickListener() {
            @Override
            public void onClick(long orderId) {
                Intent intent = new Intent(_mActivity, OrderDetailActivity.class);
                // OrderDetailActivity receives the id as a String extra under "orderId", not as a
                // long.
                intent.putExtra("orderId", "" + orderId);
                startActivity(intent);
            }
        });

        // Stops the pull-to-refresh spinner if this load was started by a refresh; the other
        // callbacks do the same.
        if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();

    }

    /**
     * The dialog instance is shared with the other dialogs, so its title, text, text gravity and
     * both button listeners are set again every time it is shown.
     */
    private void showUseDialog(final long medicalOrderId) {
        if (rxDialogSureCancel == null) {
            rxDialogSureCancel = new RxDialogSureCancel(getContext());
        }
        rxDialogSureCancel.getTvTitle().setText(R.string.dialog_title);
        rxDialogSureCancel.getTvContent().setGravity(Gravity.START);
        rxDialogSureCancel.getTvContent().setText("确认到店?");
        rxDialogSureCancel.getTvSure().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sure does not dismiss the dialog here; dismissal is left to confirmSucess.
                presenter.doConfirmUse("" + medicalOrderId);
            }
        });
        rxDialogSureCancel.getTvCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogSureCancel.dismiss();
            }
        });
        rxDialogSureCancel.show();
    }

    /**
     * Reuses the shared dialog and resets its title, centered text and both listeners. Sure closes
     * it and opens the dialer with the number filled in, which needs no call permission because
     * ACTION_DIAL does not place the call.
     */
    private void showCallUserDialog(final String userPhone) {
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
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + userPhone));
                // Lets the dialer start in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        rxDialogSureCancel.show();
    }

    @Override
    public void emptyList() {
        // Only the visibility changes; the adapter keeps its data until the next first-page result
        // replaces it.
        if (!isAdded()) return;
        orderlistRecyclerview.setVisibility(View.GONE);
        orderlistEmpty.setVisibility(View.VISIBLE);
        if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
    }

    @Override
    public void showErrToast(String msg) {
        if (!isAdded()) return;
        RxToast.error(App.getAppContext(), msg).show();
        if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
    }

    @Override
    public void loadOrdersMore(OrderListBean orderListBean) {
        if (!isAdded()) return;
        // The page is appended to the adapter that matches position. The footer is ended, the data
        // added, loading marked complete and load-more enabled again, so a further scroll can ask
        // for the next page. If that adapter is still null, the page is dropped, but the list is
        // enabled again in either case.
        switch (position) {
            case 0:
                if (notUseAdapter != null) {
                    notUseAdapter.loadMoreEnd();
                    notUseAdapter.addData(orderListBean.getData().getOrders());
                    notUseAdapter.loadMoreComplete();
                    notUseAdapter.setEnableLoadMore(true);
                }
                orderlistRecyclerview.setEnabled(true);
                break;
            case 1:
                if (hasUsedAdapter != null) {
                    hasUsedAdapter.loadMoreEnd();
                    hasUsedAdapter.addData(orderListBean.getData().getOrders());
                    hasUsedAdapter.loadMoreComplete();
                    hasUsedAdapter.setEnableLoadMore(true);
                }
                orderlistRecyclerview.setEnabled(true);
                break;
            case 2:
                if (refundAdapter != null) {
                    refundAdapter.loadMoreEnd();
                    refundAdapter.addData(orderListBean.getData().getOrders());
                    refundAdapter.loadMoreComplete();
                    refundAdapter.setEnableLoadMore(true);

                }
                orderlistRecyclerview.setEnabled(true);
                break;
        }

        if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
    }

    @Override
    public void loadMoreFail() {
        if (!isAdded()) return;
        // In each case loadMoreFail is called after loadMoreEnd, so the footer of the current
        // adapter is left in its failed state.
        switch (position) {
            case 0:
                notUseAdapter.loadMoreEnd();
                notUseAdapter.loadMoreFail();
                break;
            case 1:
                hasUsedAdapter.loadMoreEnd();
                hasUsedAdapter.loadMoreFail();
                break;
            case 2:
                refundAdapter.loadMoreEnd();
                refundAdapter.loadMoreFail();
                break;
        }
        // The page was not loaded, so a retry asks for it again.
        pageNo--;
        // This re-enables the list disabled in onLoadMoreRequested. For example, if page 3 failed,
        // pageNo is now 2, so the next scroll asks for page 3 again.
        orderlistRecyclerview.setEnabled(true);

        if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
    }

    @Override
    public void setLoadMoreEmpty() {
        if (!isAdded()) return;
        // loadMoreEnd marks the current adapter as having no further pages; pageNo is left as it
        // is.
        switch (position) {
            case 0:
                notUseAdapter.loadMoreEnd();
                break;
            case 1:
                hasUsedAdapter.loadMoreEnd();
                break;
            case 2:
                refundAdapter.loadMoreEnd();
                break;
        }
        orderlistRecyclerview.setEnabled(true);
        if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
    }

    @Override
    public void loadUsedOrderList(OrderListBean orderListBean) {
        if (!isAdded()) return;
        orderlistRecyclerview.setVisibility(View.VISIBLE);
        orderlistEmpty.setVisibility(View.GONE);
        final List<OrderListBean.DataBean.OrdersBean> orders = orderListBean.getData().getOrders();
        if (hasUsedAdapter == null) {
            hasUsedAdapter = new OrderlistHasUsedAdapter(_mActivity, orders, this);
            orderlistRecyclerview.setAdapter(hasUsedAdapter);
            hasUsedAdapter.setEnableLoadMore(true);
            hasUsedAdapter.setOnLoadMoreListener(this, orderlistRecyclerview);
        } else {
            hasUsedAdapter.replaceData(orders);
        }
        hasUsedAdapter.setOnCallUserListener(new OrderlistHasUsedAdapter.OnCallUserListener() {
            @Override
            public void onClick(String userPhone) {
                showCallUserDialog(userPhone);
            }
        });
        hasUsedAdapter.setOnSeeDetailClickListener(new OrderlistHasUsedAdapter.OnSeeDetailClickListener() {
            @Override
            public void onClick(long orderId) {
                Intent intent = new Intent(_mActivity, OrderDetailActivity.class);
                intent.putExtra("orderId", "" + orderId);
                startActivity(intent);
            }
        });
        if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
    }

    /**
     * Uses the same shared-dialog pattern as showCallUserDialog, except that Sure opens the dialer
     * with a fixed number. In this class it is opened only from the refund list's contact
     * callback.
     */
    private void showContactPetbnbDialog() {
        if (rxDialogSureCancel == null) {
            rxDialogSureCancel = new RxDialogSureCancel(getContext());
        }
        rxDialogSureCancel.getTvTitle().setText("联系客服");
        rxDialogSureCancel.getTvContent().setGravity(Gravity.CENTER_HORIZONTAL);
        rxDialogSureCancel.getTvContent().setText("是否拨打电话联系宠屋,服务时间为:\n09:30-18:30");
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
                // The dial string is fixed and does not depend on the order.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:000-00000000"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        rxDialogSureCancel.show();
    }

    @Override
    public void loadRefundOrderList(OrderListBean orderListBean) {
        if (!isAdded()) return;
        orderlistRecyclerview.setVisibility(View.VISIBLE);
        orderlistEmpty.setVisibility(View.GONE);

        final List<OrderListBean.DataBean.OrdersBean> orders = orderListBean.getData().getOrders();
        if (refundAdapter == null) {
            refundAdapter = new OrderlistRefundAdapter(_mActivity, orders, this);
            orderlistRecyclerview.setAdapter(refundAdapter);
            refundAdapter.setEnableLoadMore(true);
            refundAdapter.setOnLoadMoreListener(this, orderlistRecyclerview);
        } else {
            refundAdapter.replaceData(orders);
        }

        // The refund list offers a contact callback and a detail callback; it has no call-user or
        // confirm callback.
        refundAdapter.setOnContactPetbnbListener(new OrderlistRefundAdapter.OnContactPetbnbListener() {
            @Override
            public void onClick() {
                showContactPetbnbDialog();
            }
        });
        refundAdapter.setOnSeeDetailClickListener(new OrderlistRefundAdapter.OnSeeDetailClickListener() {
            @Override
            public void onClick(long orderId) {
                Intent intent = new Intent(_mActivity, OrderDetailActivity.class);
                intent.putExtra("orderId", "" + orderId);
                startActivity(intent);
            }
        });
        if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
    }

    @Override
    public void confirmSucess() {
        // Closes the confirm dialog, then reloads page 1 of the current list; the existing adapter
        // is refilled through replaceData.
        if (rxDialogSureCancel != null) rxDialogSureCancel.dismiss();
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        // In each case the list is disabled until a page, end or failure callback enables it
        // again, and pageNo is raised before the request. After a first page (pageNo 1), the
        // request is for page 2.
        switch (position) {
            case 0:
                orderlistRecyclerview.setEnabled(false);
                pageNo++;
                presenter.loadPaidOrderListMore(pageNo);
                break;
            case 1:
                orderlistRecyclerview.setEnabled(false);
                pageNo++;
                presenter.loadUsedOrderListMore(pageNo);
                break;
            case 2:
                orderlistRecyclerview.setEnabled(false);
                pageNo++;
                presenter.loadRefundOrderListMore(pageNo);
                break;
        }

        // Any pull-to-refresh still running is ended once a page request has started.
        if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
    }

    /**
     * Public hook that requests page 1 again. Unlike initData it does not re-read the arguments:
     * if called before the first initData, position is still 0, so it requests the paid-order list
     * whatever the arguments say.
     */
    public void refreshData() {
        loadNetData();
    }

}
