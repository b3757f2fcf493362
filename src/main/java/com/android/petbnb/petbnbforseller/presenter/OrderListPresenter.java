/*
 * Connects the order list screen to its model. Each public method passes a page number or order id
 * to the model with an anonymous callback, and that callback turns the outcome into calls on the
 * view. Paid, used and refund orders each have two methods: a first-page method that hands the
 * bean to a view method for that list, and a "more" method that appends through the shared
 * loadOrdersMore. Known server error codes become toasts. An empty result means an empty screen on
 * a first page but the end of the list on a later page. The view and model are set once in the
 * constructor and shared by every callback.
 */
package com.android.petbnb.petbnbforseller.presenter;

import com.android.petbnb.petbnbforseller.base.LoadNetListener;
import com.android.petbnb.petbnbforseller.base.ResponseBean;
import com.android.petbnb.petbnbforseller.base.ServerApi;
import com.android.petbnb.petbnbforseller.bean.OrderListBean;
import com.android.petbnb.petbnbforseller.model.OrderListModel;
import com.android.petbnb.petbnbforseller.model.imp.IOrderListModel;
import com.android.petbnb.petbnbforseller.view.orderlist.first.v.OrderList;

public class OrderListPresenter {

    /**
     * Receives every result and error from the callbacks below; the model is handed this same
     * object when it is built.
     */
    OrderList view;

    OrderListModel model;

    public OrderListPresenter(OrderList view) {
        this.view=view;
        // The model is built with the view itself, so the presenter must have its view before any
        // load can start.
        model=new IOrderListModel(view);
    }

    /**
     * Loads the given page of paid orders as a fresh list; the page value goes to the model
     * without any check.
     */
    public void loadPaidOrderList(int page){
        model.loadPaidOrderList(page, new LoadNetListener() {
            @Override
            public void onGetResponseSucess(ResponseBean responseBean) {
                // The cast assumes the model delivers paid-order results as OrderListBean; any
                // other ResponseBean subtype would throw ClassCastException here.
                OrderListBean orderListBean=(OrderListBean)responseBean;
                view.loadPaidOrderList(orderListBean);
            }

            @Override
            public void onGetResponseFail(int err_code) {
                // ERROR_EMPTY switches the view to its empty state instead of showing a toast. A
                // code outside these five branches reaches no view method, so the screen gets no
                // feedback for it.
                if(err_code==ServerApi.ERROR_EMPTY){
                    view.emptyList();
                }else if(err_code==ServerApi.ERROR_FREQUENT){
                    view.showErrToast("操作频繁,请稍后再试");
                }else if(err_code==ServerApi.ERROR_NET){
                    view.showErrToast("无网络连接");
                }else if(err_code==ServerApi.VERCODE_TIMEOUT){
                    view.showErrToast("超时");
                }else if(err_code==ServerApi.ERROR_SERVER){
                    view.showErrToast("服务器异常");
                }
            }
        });
    }

    /**
     * Sends the same request as loadPaidOrderList, but the result is appended through
     * loadOrdersMore instead of replacing the paid list.
     */
    public void loadPaidOrderListMore(int page){
        model.loadPaidOrderList(page, new LoadNetListener() {
            @Override
            public void onGetResponseSucess(ResponseBean responseBean) {
                OrderListBean orderListBean=(OrderListBean)responseBean;
                view.loadOrdersMore(orderListBean);
            }
            @Override
            public void onGetResponseFail(int err_code) {
                // An empty later page means there is no more data: setLoadMoreEmpty runs, and the
                // return skips the loadMoreFail call below.
                if(err_code==ServerApi.ERROR_EMPTY){
                    view.setLoadMoreEmpty();
                    return;
                }else if(err_code==ServerApi.ERROR_FREQUENT){
                    view.showErrToast("操作频繁,请稍后再试");
                }else if(err_code==ServerApi.ERROR_NET){
                    view.showErrToast("无网络连接");
                }else if(err_code==ServerApi.VERCODE_TIMEOUT){
                    view.showErrToast("超时");
                }else if(err_code==ServerApi.ERROR_SERVER){
                    view.showErrToast("服务器异常");
                }
                // Reached for every code other than ERROR_EMPTY, including unlisted ones, so the
                // load-more state is closed even when no toast was shown.
                view.loadMoreFail();
            }
        });
    }

    /**
     * Used-order counterpart of loadPaidOrderList; it reads through model.loadUsedOrderList and
     * ends in view.loadUsedOrderList.
     */
    public void loadUsedOrderList(int page){
        model.loadUsedOrderList(page, new LoadNetListener() {
            @Override
            public void onGetResponseSucess(ResponseBean responseBean) {
                OrderListBean orderListBean=(OrderListBean)responseBean;
                view.loadUsedOrderList(orderListBean);
            }

            @Override
            public void onGetResponseFail(int err_code) {
                if(err_code==ServerApi.ERROR_EMPTY){
                    view.emptyList();
                }else if(err_code==ServerApi.ERROR_FREQUENT){
                    view.showErrToast("操作频繁,请稍后再试");
                }else if(err_code==ServerApi.ERROR_NET){
                    view.showErrToast("无网络连接");
                }else if(err_code==ServerApi.VERCODE_TIMEOUT){
                    view.showErrToast("超时");
                }else if(err_code==ServerApi.ERROR_SERVER){
                    view.showErrToast("服务器异常");
                }
            }
        });
    }

    /**
     * Appends used orders through the same loadOrdersMore the paid and refund lists use, so that
     * one view method receives beans from all three lists.
     */
    public void loadUsedOrderListMore(int page){
        model.loadUsedOrderList(page, new LoadNetListener() {
            @Override
            public void onGetResponseSucess(ResponseBean responseBean) {
                OrderListBean orderListBean=(OrderListBean)responseBean;
                view.loadOrdersMore(orderListBean);
            }
            @Override
            public void onGetResponseFail(int err_code) {
                if(err_code==ServerApi.ERROR_EMPTY){
                    view.setLoadMoreEmpty();
                    return;
                }else if(err_code==ServerApi.ERROR_FREQUENT){
                    view.showErrToast("操作频繁,请稍后再试");
                }else if(err_code==ServerApi.ERROR_NET){
                    view.showErrToast("无网络连接");
                }else if(err_code==ServerApi.VERCODE_TIMEOUT){
                    view.showErrToast("超时");
                }else if(err_code==ServerApi.ERROR_SERVER){
                    view.showErrToast("服务器异常");
                }
                view.loadMoreFail();
            }
        });
    }

    /**
     * Refund counterpart of the first-page loaders; a successful result goes to
     * view.loadRefundOrderList.
     */
    public void loadRefundOrderList(int page){
        model.loadRefundOrderList(page, new LoadNetListener() {
            @Override
            public void onGetResponseSucess(ResponseBean responseBean) {
                OrderListBean orderListBean=(OrderListBean)responseBean;
                view.loadRefundOrderList(orderListBean);
            }

            @Override
            public void onGetResponseFail(int err_code) {
                if(err_code==ServerApi.ERROR_EMPTY){
                    view.emptyList();
                }else if(err_code==ServerApi.ERROR_FREQUENT){
                    view.showErrToast("操作频繁,请稍后再试");
                }else if(err_code==ServerApi.ERROR_NET){
                    view.showErrToast("无网络连接");
                }else if(err_code==ServerApi.VERCODE_TIMEOUT){
                    view.showErrToast("超时");
                }else if(err_code==ServerApi.ERROR_SERVER){
                    view.showErrToast("服务器异常");
                }
            }
        });
    }

    /**
     * Refund counterpart of the load-more methods, with the same split between setLoadMoreEmpty
     * and loadMoreFail.
     */
    public void loadRefundOrderListMore(int page){
        model.loadRefundOrderList(page, new LoadNetListener() {
            @Override
            public void onGetResponseSucess(ResponseBean responseBean) {
                OrderListBean orderListBean=(OrderListBean)responseBean;
                view.loadOrdersMore(orderListBean);
            }
            @Override
            public void onGetResponseFail(int err_code) {
                if(err_code==ServerApi.ERROR_EMPTY){
                    view.setLoadMoreEmpty();
                    return;
                }else if(err_code==ServerApi.ERROR_FREQUENT){
                    view.showErrToast("操作频繁,请稍后再试");
                }else if(err_code==ServerApi.ERROR_NET){
                    view.showErrToast("无网络连接");
                }else if(err_code==ServerApi.VERCODE_TIMEOUT){
                    view.showErrToast("超时");
                }else if(err_code==ServerApi.ERROR_SERVER){
                    view.showErrToast("服务器异常");
                }
                view.loadMoreFail();
            }
        });
    }

    /**
     * Asks the model to confirm use of one order by id. Success only triggers confirmSucess; the
     * response body is not read.
     */
    public void doConfirmUse(String orderId){
        model.doConfirmUse(orderId, new LoadNetListener() {
            @Override
            public void onGetResponseSucess(ResponseBean responseBean) {
                view.confirmSucess();
            }
            @Override
            public void onGetResponseFail(int err_code) {
                // There is no ERROR_EMPTY branch here, so that code, like any unlisted one,
                // produces no view call.
                if(err_code==ServerApi.ERROR_FREQUENT){
                    view.showErrToast("操作频繁,请稍后再试");
                }else if(err_code==ServerApi.ERROR_NET){
                    view.showErrToast("无网络连接");
                }else if(err_code==ServerApi.VERCODE_TIMEOUT){
                    view.showErrToast("超时");
                }else if(err_code==ServerApi.ERROR_SERVER){
                    view.showErrToast("服务器异常");
                }
            }
        });
    }

}
