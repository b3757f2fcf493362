/*
 * Connects the order-detail screen to an IOrderDetailModel: it loads one order's details and runs
 * three actions on that order, confirm, confirm-use and cancel. Loading passes the parsed
 * OrderDetailBean to the view. Each action ignores the response body and calls the same
 * confirmSucess on the view, so that call alone does not tell the screen which action succeeded.
 * Failures become toasts for a fixed set of error codes; other codes, ERROR_EMPTY included, give
 * no feedback, and only cancel also recognizes ERROR_REFUND.
 */
package com.android.petbnb.petbnbforseller.presenter;

import com.android.petbnb.petbnbforseller.base.LoadNetListener;
import com.android.petbnb.petbnbforseller.base.ResponseBean;
import com.android.petbnb.petbnbforseller.base.ServerApi;
import com.android.petbnb.petbnbforseller.bean.OrderDetailBean;
import com.android.petbnb.petbnbforseller.model.OrderDetailModel;
import com.android.petbnb.petbnbforseller.model.imp.IOrderDetailModel;
import com.android.petbnb.petbnbforseller.view.orderlist.second.v.OrderDetail;

public class OrderDetailPresenter {
    OrderDetail view;
    OrderDetailModel model;
    public OrderDetailPresenter(OrderDetail view) {
        this.view = view;
        // The view also serves as the model's request tag.
        this.model = new IOrderDetailModel(view);
    }

    public void loadOrderDetail(String orderId) {
        model.loadOrderDetail(orderId, new LoadNetListener() {
            @Override
            public void onGetResponseSucess(ResponseBean responseBean) {
                OrderDetailBean detailBean = (OrderDetailBean) responseBean;
                view.loadOrderDetail(detailBean);
            }

            @Override
            public void onGetResponseFail(int errorCode) {
                // ERROR_EMPTY is not handled here, so a detail request that comes back empty
                // leaves the screen unchanged.
                if (errorCode == ServerApi.ERROR_FREQUENT) {
                    view.showErrToast("操作频繁,请稍后再试");

                } else if (errorCode == ServerApi.ERROR_NET) {
                    view.showErrToast("无网络连接");
                }else if (errorCode == ServerApi.VERCODE_TIMEOUT) {
                    view.showErrToast("超时");
                } else if (errorCode == ServerApi.ERROR_SERVER) {
                    view.showErrToast("服务器异常");
                }

            }
        });
    }

    public void doConfirmOrder(String orderId) {
        model.doConfirmOrder(orderId, new LoadNetListener() {
            @Override
            public void onGetResponseSucess(ResponseBean responseBean) {
                // Only the fact of success matters here; the response body is never read.
                view.confirmSucess();
            }

            @Override
            public void onGetResponseFail(int errorCode) {
                if (errorCode == ServerApi.ERROR_FREQUENT) {
                    view.showErrToast("操作频繁,请稍后再试");

                } else if (errorCode == ServerApi.ERROR_NET) {
                    view.showErrToast("无网络连接");
                }else if (errorCode == ServerApi.VERCODE_TIMEOUT) {
                    view.showErrToast("超时");
                } else if (errorCode == ServerApi.ERROR_SERVER) {
                    view.showErrToast("服务器异常");
                }
            }
        });
    }
    /**
     * Success leads to the same confirmSucess as doConfirmOrder and doCancelOrder, so whatever the
     * view does next is shared by all three actions.
     */
    public void doConfirmUse(String orderId) {
        model.doConfirmUse(orderId, new LoadNetListener() {
            @Override
            public void onGetResponseSucess(ResponseBean responseBean) {
                view.confirmSucess();
            }

            @Override
            public void onGetResponseFail(int errorCode) {
                if (errorCode == ServerApi.ERROR_FREQUENT) {
                    view.showErrToast("操作频繁,请稍后再试");

                } else if (errorCode == ServerApi.ERROR_NET) {
                    view.showErrToast("无网络连接");
                }else if (errorCode == ServerApi.VERCODE_TIMEOUT) {
                    view.showErrToast("超时");
                } else if (errorCode == ServerApi.ERROR_SERVER) {
                    view.showErrToast("服务器异常");
                }

            }
        });
    }

    public void doCancelOrder(String orderId) {
        model.doCancelOrder(orderId, new LoadNetListener() {
            @Override
            public void onGetResponseSucess(ResponseBean responseBean) {
                view.confirmSucess();
            }

            @Override
            public void onGetResponseFail(int errorCode) {
                if (errorCode == ServerApi.ERROR_FREQUENT) {
                    view.showErrToast("操作频繁,请稍后再试");

                } else if (errorCode == ServerApi.ERROR_NET) {
                    view.showErrToast("无网络连接");
                }else if (errorCode == ServerApi.VERCODE_TIMEOUT) {
                    view.showErrToast("超时");
                } else if (errorCode == ServerApi.ERROR_SERVER) {
                    view.showErrToast("服务器异常");
                }else if (errorCode == ServerApi.ERROR_REFUND) {
                    view.showErrToast("退款有误,请联系宠屋客服");
                }
            }
        });
    }

}
