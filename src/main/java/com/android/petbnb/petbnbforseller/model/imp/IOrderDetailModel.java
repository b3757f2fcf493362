/*
 * Implements OrderDetailModel with one GET that loads an order's detail into OrderDetailBean and
 * three POSTs (acceptOrder, exchangeOrder, rejectOrder) whose replies are parsed as BaseResult.
 * Each call builds its parameters from App.getPhoneInfoParams plus the orderId and tags the
 * request. MyCallBack does the parsing and intercepts statuses of 20000 and above; each onResponse
 * then turns statusCode into a LoadNetListener call. In these four methods transport errors go
 * only through MyCallBack's toast; none of them passes ERROR_NET to the listener.
 */
package com.android.petbnb.petbnbforseller.model.imp;

import android.text.TextUtils;

import com.android.petbnb.petbnbforseller.App;
import com.android.petbnb.petbnbforseller.base.LoadNetListener;
import com.android.petbnb.petbnbforseller.base.MyCallBack;
import com.android.petbnb.petbnbforseller.base.ResponseBean;
import com.android.petbnb.petbnbforseller.base.ServerApi;
import com.android.petbnb.petbnbforseller.bean.BaseResult;
import com.android.petbnb.petbnbforseller.bean.OrderDetailBean;
import com.android.petbnb.petbnbforseller.model.OrderDetailModel;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;

import okhttp3.Call;

public class IOrderDetailModel implements OrderDetailModel {
    /**
     * Request tag shared by all four calls from this instance.
     */
    private final Object tag;

    public IOrderDetailModel(Object tag) {
        this.tag = tag;
    }

    @Override
    public void loadOrderDetail(String orderId, final LoadNetListener loadNetListener) {

        HashMap<String, String> phoneInfoParams = App.getPhoneInfoParams();
        // orderId is put into the map as given, without any check.
        phoneInfoParams.put("orderId", orderId);

        // Uses GET; the three actions below send the same kind of parameter map with POST.
        OkHttpUtils.get()
                .url(ServerApi.base_url + "/medicalStore/getMedicalOrderDetail")
                .params(phoneInfoParams)
                .tag(tag)
                .build()
                .execute(new MyCallBack(OrderDetailBean.class) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only the base behaviour runs: a toast for a call that was not cancelled.
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(ResponseBean response, int id) {
                        // Null follows a status of 20000 or more that MyCallBack has already
                        // posted as a DismissLoadingEvent.
                        if (response == null) {
                            return;
                        }
                        // The cast matches the OrderDetailBean.class given to MyCallBack above;
                        // the two must change together.
                        OrderDetailBean bean = (OrderDetailBean) response;
                        // Example: statusCode "10007" calls onGetResponseFail with ERROR_EMPTY
                        // (-102), while "10002" hands over the whole bean.
                        if (TextUtils.equals(bean.getStatusCode(), "10002")) {
                            loadNetListener.onGetResponseSucess(response);
                        } else if (TextUtils.equals(bean.getStatusCode(), "10007")) {
                            loadNetListener.onGetResponseFail(ServerApi.ERROR_EMPTY);
                        } else if (TextUtils.equals(bean.getStatusCode(), "10009")) {
                            loadNetListener.onGetResponseFail(ServerApi.VERCODE_TIMEOUT);
                        } else {
                            loadNetListener.onGetResponseFail(ServerApi.ERROR_SERVER);
                        }
                    }
                });
    }

    @Override
    public void doConfirmOrder(String orderId, final LoadNetListener loadNetListener) {
        HashMap<String, String> phoneInfoParams = App.getPhoneInfoParams();
        phoneInfoParams.put("orderId", orderId);

        OkHttpUtils.post()
                .url(ServerApi.base_url + "/medicalStore/acceptOrder")
                .params(phoneInfoParams)
                .tag(tag)
                .build()
                .execute(new MyCallBack(BaseResult.class) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(ResponseBean response, int id) {
                        // As in loadOrderDetail, a null result ends here without a listener call.
                        if (response == null) {
                            return;
                        }
                        BaseResult bean = (BaseResult) response;
                        if (TextUtils.equals(bean.getStatusCode(), "10002")) {
                            loadNetListener.onGetResponseSucess(response);
                        }else if (TextUtils.equals(bean.getStatusCode(), "10007")){
                            loadNetListener.onGetResponseFail(ServerApi.ERROR_EMPTY);
                        }else if (TextUtils.equals(bean.getStatusCode(), "10009")){
                            loadNetListener.onGetResponseFail(ServerApi.VERCODE_TIMEOUT);
                        }else {
                            loadNetListener.onGetResponseFail(ServerApi.ERROR_SERVER);
                        }

                    }
                });
    }

    @Override
    public void doConfirmUse(String orderId, final LoadNetListener loadNetListener) {
        HashMap<String, String> phoneInfoParams = App.getPhoneInfoParams();
        phoneInfoParams.put("orderId", orderId);
        OkHttpUtils.post()
                .url(ServerApi.base_url + "/medicalStore/exchangeOrder")
                .params(phoneInfoParams)
                .tag(tag)
                .build()
                .execute(new MyCallBack(BaseResult.class){

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(ResponseBean response, int id) {
                        if (response == null){
                            return;
                        }
                        BaseResult bean = (BaseResult) response;
                        if (TextUtils.equals(bean.getStatusCode(), "10002")){
                            loadNetListener.onGetResponseSucess(response);
                        }else if (TextUtils.equals(bean.getStatusCode(), "10007")){
                            loadNetListener.onGetResponseFail(ServerApi.ERROR_EMPTY);
                        }else if (TextUtils.equals(bean.getStatusCode(), "10009")){
                            loadNetListener.onGetResponseFail(ServerApi.VERCODE_TIMEOUT);
                        }else {
                            loadNetListener.onGetResponseFail(ServerApi.ERROR_SERVER);
                        }

                    }
                });
    }

    @Override
    public void doCancelOrder(String orderId, final LoadNetListener loadNetListener) {
        HashMap<String, String> phoneInfoParams = App.getPhoneInfoParams();
        phoneInfoParams.put("orderId", orderId);
        OkHttpUtils.post()
                .url(ServerApi.base_url + "/medicalStore/rejectOrder")
                .params(phoneInfoParams)
                .tag(tag)
                .build()
                .execute(new MyCallBack(BaseResult.class){
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(ResponseBean response, int id) {
                        if (response == null){
                            return;
                        }
                        BaseResult bean = (BaseResult) response;
                        if (TextUtils.equals(bean.getStatusCode(), "10002")){
                            loadNetListener.onGetResponseSucess(response);
                        }else if (TextUtils.equals(bean.getStatusCode(), "10006")){
                            loadNetListener.onGetResponseFail(ServerApi.ERROR_REFUND);
                        }else if (TextUtils.equals(bean.getStatusCode(), "10007")){
                            loadNetListener.onGetResponseFail(ServerApi.ERROR_EMPTY);
                        }else if (TextUtils.equals(bean.getStatusCode(), "10009")){
                            loadNetListener.onGetResponseFail(ServerApi.VERCODE_TIMEOUT);
                        }else {
                            loadNetListener.onGetResponseFail(ServerApi.ERROR_SERVER);
                        }


                    }
                });
    }

}
