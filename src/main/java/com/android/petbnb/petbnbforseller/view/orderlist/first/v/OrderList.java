package com.android.petbnb.petbnbforseller.view.orderlist.first.v;

import com.android.petbnb.petbnbforseller.bean.OrderListBean;

/**
 * View side of the three order lists (paid, used, refund); load-more results share one callback.
 */
public interface OrderList {

    void showErrToast(String msg);

    void loadPaidOrderList(OrderListBean orderListBean);

    void loadUsedOrderList(OrderListBean orderListBean);

    void loadRefundOrderList(OrderListBean orderListBean);

    void emptyList();

    /**
     * No parameter says which list asked, so the view must track which list is loading more
     * itself.
     */
    void loadOrdersMore(OrderListBean orderListBean);

    void setLoadMoreEmpty();

    void loadMoreFail();

    void confirmSucess();
}
