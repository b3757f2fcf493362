/*
 * Callbacks through which an order-detail screen receives an error message, the loaded order data,
 * or a successful confirmation.
 */
package com.android.petbnb.petbnbforseller.view.orderlist.second.v;

import com.android.petbnb.petbnbforseller.bean.OrderDetailBean;

public interface OrderDetail {

    void showErrToast(String msg);

    void loadOrderDetail(OrderDetailBean data);

    void confirmSucess();
}
