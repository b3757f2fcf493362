package com.android.petbnb.petbnbforseller.view.home.first.v;

import com.android.petbnb.petbnbforseller.bean.WithDealOrders;

/**
 * View side of the home tab: the orders waiting for the store, first page and load-more.
 */
public interface Home {

    void showErrToast(String msg);

    void loadWithDealOrders(WithDealOrders orders);

    void emptyList();

    void loadOrdersMore(WithDealOrders orders);

    void setLoadMoreEmpty();

    /**
     * Called when a load-more request fails; the view rolls its page number back so a retry asks
     * again.
     */
    void loadMoreFail();
}
