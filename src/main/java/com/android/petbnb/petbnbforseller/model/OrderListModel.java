/*
 * Contract for three paged order lists plus one order action by id, all answering through a
 * LoadNetListener.
 */
package com.android.petbnb.petbnbforseller.model;

import com.android.petbnb.petbnbforseller.base.LoadNetListener;

public interface OrderListModel {
    void loadPaidOrderList(int pageNo, LoadNetListener loadNetListener);

    void loadUsedOrderList(int pageNo, LoadNetListener loadNetListener);

    void loadRefundOrderList(int pageNo, LoadNetListener loadNetListener);

    void doConfirmUse(String orderId, LoadNetListener loadNetListener);
}
