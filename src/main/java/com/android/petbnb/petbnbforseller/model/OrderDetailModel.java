/*
 * Contract for one load and three actions on a single order by id, each reporting to a
 * LoadNetListener.
 */
package com.android.petbnb.petbnbforseller.model;

import com.android.petbnb.petbnbforseller.base.LoadNetListener;

public interface OrderDetailModel {
    void loadOrderDetail(String orderId, LoadNetListener listener);

    void doConfirmOrder(String orderId, LoadNetListener listener);

    void doConfirmUse(String orderId, LoadNetListener listener);

    void doCancelOrder(String orderId, LoadNetListener listener);
}
