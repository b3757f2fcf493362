/*
 * Loads the home screen's orders through an IHomeModel in two modes: a first page that fills the
 * list, and later pages appended by load-more. Both cast the response to WithDealOrders, pass it
 * to the Home view, and turn failure codes into toasts. They treat ERROR_EMPTY differently: the
 * first page shows the empty-list state, while load-more marks the end and stops there. The view
 * also serves as the model's request tag.
 */
package com.android.petbnb.petbnbforseller.presenter;

import com.android.petbnb.petbnbforseller.base.LoadNetListener;
import com.android.petbnb.petbnbforseller.base.ResponseBean;
import com.android.petbnb.petbnbforseller.base.ServerApi;
import com.android.petbnb.petbnbforseller.bean.WithDealOrders;
import com.android.petbnb.petbnbforseller.model.HomeModel;
import com.android.petbnb.petbnbforseller.model.imp.IHomeModel;
import com.android.petbnb.petbnbforseller.view.home.first.v.Home;

public class HomePresenter {
    Home view;
    HomeModel model;
    public HomePresenter(Home view) {
        this.view = view;
        this.model = new IHomeModel(view);
    }

    public void loadWithDealOrdersFirst(int pageNo) {
        model.loadWithDealOrders(pageNo, new LoadNetListener() {
            @Override
            public void onGetResponseSucess(ResponseBean responseBean) {
                WithDealOrders orders = (WithDealOrders) responseBean;
                view.loadWithDealOrders(orders);
            }

            @Override
            public void onGetResponseFail(int errorCode) {
                // Only the listed codes cause a reaction. Any other code leaves the screen as it
                // is, with no toast and no empty state.
                if (errorCode == ServerApi.ERROR_EMPTY) {

                    view.emptyList();

                } else if (errorCode == ServerApi.ERROR_FREQUENT) {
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
     * Used for pages after the first. On success it appends through loadOrdersMore instead of
     * replacing the list.
     */
    public void loadWithDealOrdersMore(int pageNo) {
        model.loadWithDealOrders(pageNo, new LoadNetListener() {
            @Override
            public void onGetResponseSucess(ResponseBean responseBean) {
                WithDealOrders orders = (WithDealOrders) responseBean;
                view.loadOrdersMore(orders);
            }

            @Override
            public void onGetResponseFail(int errorCode) {
                if (errorCode == ServerApi.ERROR_EMPTY) {

                    view.setLoadMoreEmpty();
                    // Returning here skips loadMoreFail, so an empty page ends paging instead of
                    // being counted as a failed load.
                    return;

                } else if (errorCode == ServerApi.ERROR_FREQUENT) {
                    view.showErrToast("操作频繁,请稍后再试");

                } else if (errorCode == ServerApi.ERROR_NET) {
                    view.showErrToast("无网络连接");
                }else if (errorCode == ServerApi.VERCODE_TIMEOUT) {
                    view.showErrToast("超时");
                } else if (errorCode == ServerApi.ERROR_SERVER) {
                    view.showErrToast("服务器异常");
                }
                // Every other code reaches this call, including codes that show no toast, so the
                // load-more control leaves its loading state after any failure that is not
                // ERROR_EMPTY.
                view.loadMoreFail();

            }
        });

    }

}
