/*
 * Fetches a store's paid, exchanged and refund order lists page by page, and posts an
 * order-exchange request, all against medicalStore paths under ServerApi.base_url. Each method
 * adds its own parameters to the map from App.getPhoneInfoParams, sends the request through
 * OkHttpUtils with the constructor's tag, and gives MyCallBack the bean class to parse into. The
 * callback then maps the status code onto the LoadNetListener: "10002" goes to onGetResponseSucess
 * with the parsed bean, and "10007", "10009" and any other code become ERROR_EMPTY,
 * VERCODE_TIMEOUT and ERROR_SERVER failures. The three list loaders differ only in their path.
 */
package com.android.petbnb.petbnbforseller.model.imp;

import android.text.TextUtils;

import com.android.petbnb.petbnbforseller.App;
import com.android.petbnb.petbnbforseller.base.LoadNetListener;
import com.android.petbnb.petbnbforseller.base.MyCallBack;
import com.android.petbnb.petbnbforseller.base.ResponseBean;
import com.android.petbnb.petbnbforseller.base.ServerApi;
import com.android.petbnb.petbnbforseller.bean.BaseResult;
import com.android.petbnb.petbnbforseller.bean.OrderListBean;
import com.android.petbnb.petbnbforseller.model.OrderListModel;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;

import okhttp3.Call;

public class IOrderListModel implements OrderListModel {
    /**
     * Attached to every request this instance builds, so all four kinds of call made through one
     * model carry the same tag and can be grouped by it in the HTTP library.
     */
    private final Object tag;

    public IOrderListModel(Object tag) {
        this.tag = tag;
    }

    /**
     * Sends a GET for one page of paid orders. The result arrives later on the callback rather
     * than as a return value, so callers must act on it inside the listener.
     */
    @Override
    public void loadPaidOrderList(int pageNo, final LoadNetListener loadNetListener) {

        HashMap<String, String> params = App.getPhoneInfoParams();
        // The page number is sent as its decimal text, for example 2 becomes "2". No range check
        // is made here, so 0 or a negative page goes to the server unchanged.
        params.put("pageNo", pageNo+"");
        OkHttpUtils
                .get()
                .url(ServerApi.base_url + "/medicalStore/getStorePaidOrders")
                .params(params)
                .tag(tag)
                .build()
                .execute(new MyCallBack(OrderListBean.class) {
                    // A transport failure runs MyCallBack's own error handling first and then
                    // reports ERROR_NET to the listener.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        loadNetListener.onGetResponseFail(ServerApi.ERROR_NET);
                    }

                    @Override
                    public void onResponse(ResponseBean response, int id) {
                        // A null parsed response ends the callback here with neither listener
                        // method called, so a caller waiting on this page gets no callback at all.
                        if (response == null) return;

                        // The cast relies on MyCallBack having parsed the body into the class
                        // given to its constructor, OrderListBean here.
                        OrderListBean bean = (OrderListBean) response;
                        // TextUtils.equals compares by content and accepts null. A missing status
                        // code therefore matches none of the literals and falls through to the
                        // last branch as ERROR_SERVER.
                        if (TextUtils.equals(bean.getStatusCode(), "10002")) {
                            loadNetListener.onGetResponseSucess(response);
                        } else if (TextUtils.equals(bean.getStatusCode(), "10007")) {
                            // "10007" is reported as a failure, not as a success with zero rows,
                            // so list screens learn that a page is empty through ERROR_EMPTY.
                            loadNetListener.onGetResponseFail(ServerApi.ERROR_EMPTY);

                        } else if (TextUtils.equals(bean.getStatusCode(), "10009")) {
                            loadNetListener.onGetResponseFail(ServerApi.VERCODE_TIMEOUT);

                        }  else {
                            loadNetListener.onGetResponseFail(ServerApi.ERROR_SERVER);
                        }
                    }


                });
    }

    /**
     * Same flow as loadPaidOrderList; only the path differs, getStoreExchangeOrders.
     */
    @Override
    public void loadUsedOrderList(int pageNo, final LoadNetListener loadNetListener) {

        HashMap<String, String> params = App.getPhoneInfoParams();
        params.put("pageNo", pageNo+"");
        OkHttpUtils
                .get()
                .url(ServerApi.base_url + "/medicalStore/getStoreExchangeOrders")
                .params(params)
                .tag(tag)
                .build()
                .execute(new MyCallBack(OrderListBean.class) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        loadNetListener.onGetResponseFail(ServerApi.ERROR_NET);
                    }

                    @Override
                    public void onResponse(ResponseBean response, int id) {
                        if (response == null) return;

                        OrderListBean bean = (OrderListBean) response;
                        if (TextUtils.equals(bean.getStatusCode(), "10002")) {
                            loadNetListener.onGetResponseSucess(response);
                        } else if (TextUtils.equals(bean.getStatusCode(), "10007")) {
                            loadNetListener.onGetResponseFail(ServerApi.ERROR_EMPTY);

                        } else if (TextUtils.equals(bean.getStatusCode(), "10009")) {
                            loadNetListener.onGetResponseFail(ServerApi.VERCODE_TIMEOUT);

                        }  else {
                            loadNetListener.onGetResponseFail(ServerApi.ERROR_SERVER);
                        }
                    }


                });
    }

    /**
     * Same flow again, for getStoreRefundOrders. A change to the status-code mapping has to be
     * repeated in all three loaders and in doConfirmUse to keep them consistent.
     */
    @Override
    public void loadRefundOrderList(int pageNo, final LoadNetListener loadNetListener) {

        HashMap<String, String> params = App.getPhoneInfoParams();
        params.put("pageNo", pageNo+"");
        OkHttpUtils
                .get()
                .url(ServerApi.base_url + "/medicalStore/getStoreRefundOrders")
                .params(params)
                .tag(tag)
                .build()
                .execute(new MyCallBack(OrderListBean.class) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        loadNetListener.onGetResponseFail(ServerApi.ERROR_NET);
                    }

                    @Override
                    public void onResponse(ResponseBean response, int id) {
                        if (response == null) return;

                        OrderListBean bean = (OrderListBean) response;
                        if (TextUtils.equals(bean.getStatusCode(), "10002")) {
                            loadNetListener.onGetResponseSucess(response);
                        } else if (TextUtils.equals(bean.getStatusCode(), "10007")) {
                            loadNetListener.onGetResponseFail(ServerApi.ERROR_EMPTY);

                        } else if (TextUtils.equals(bean.getStatusCode(), "10009")) {
                            loadNetListener.onGetResponseFail(ServerApi.VERCODE_TIMEOUT);

                        }  else {
                            loadNetListener.onGetResponseFail(ServerApi.ERROR_SERVER);
                        }
                    }


                });
    }

    /**
     * POSTs the orderId to exchangeOrder and parses the reply as BaseResult. Its status code goes
     * through the same four-way mapping as the list loaders.
     */
    @Override
    public void doConfirmUse(String orderId, final LoadNetListener loadNetListener) {
        HashMap<String, String> params = App.getPhoneInfoParams();
        // The id is put into the parameter map exactly as given, with no conversion or check.
        params.put("orderId", orderId);

        OkHttpUtils
                .post()
                .url(ServerApi.base_url + "/medicalStore/exchangeOrder")
                .params(params)
                .tag(tag)
                .build()
                .execute(new MyCallBack(BaseResult.class) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(ResponseBean response, int id) {
                        if (response == null) return;

                        // Only the status code is read here; on success the whole BaseResult is
                        // handed on unchanged.
                        BaseResult bean = (BaseResult) response;
                        if (TextUtils.equals(bean.getStatusCode(), "10002")) {
                            loadNetListener.onGetResponseSucess(response);
                        } else if (TextUtils.equals(bean.getStatusCode(), "10007")) {
                            loadNetListener.onGetResponseFail(ServerApi.ERROR_EMPTY);

                        } else if (TextUtils.equals(bean.getStatusCode(), "10009")) {
                            loadNetListener.onGetResponseFail(ServerApi.VERCODE_TIMEOUT);

                        }  else {
                            loadNetListener.onGetResponseFail(ServerApi.ERROR_SERVER);
                        }
                    }


                });
    }

}
