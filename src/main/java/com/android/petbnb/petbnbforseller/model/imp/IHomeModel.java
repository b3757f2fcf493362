/*
 * Implements HomeModel with a GET to base_url plus /medicalStore/getStoreHandleOrders, sending the
 * shared phone-info parameters and the page number. MyCallBack parses the body into
 * WithDealOrders, and onResponse maps its statusCode to one listener call: "10002" is success,
 * "10007" gives ERROR_EMPTY, "10009" gives VERCODE_TIMEOUT, and any other code gives ERROR_SERVER.
 */
package com.android.petbnb.petbnbforseller.model.imp;

import android.text.TextUtils;

import com.android.petbnb.petbnbforseller.App;
import com.android.petbnb.petbnbforseller.base.LoadNetListener;
import com.android.petbnb.petbnbforseller.base.MyCallBack;
import com.android.petbnb.petbnbforseller.base.ResponseBean;
import com.android.petbnb.petbnbforseller.base.ServerApi;
import com.android.petbnb.petbnbforseller.bean.WithDealOrders;
import com.android.petbnb.petbnbforseller.model.HomeModel;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;

import okhttp3.Call;

public class IHomeModel implements HomeModel {

    /**
     * Attached to every request, so requests from this model can be identified by tag.
     */
    private final Object tag;

    public IHomeModel(Object tag) {
        this.tag = tag;
    }

    @Override
    public void loadWithDealOrders(int pageNo, final LoadNetListener loadNetListener) {

        HashMap<String, String> phoneInfoParams = App.getPhoneInfoParams();
        // pageNo is sent as its decimal string; for example, 3 becomes "3".
        phoneInfoParams.put("pageNo","" + pageNo);

        OkHttpUtils.get()
                .url(ServerApi.base_url + "/medicalStore/getStoreHandleOrders")
                .params(phoneInfoParams)
                .tag(tag)
                .build()
                .execute(new MyCallBack(WithDealOrders.class){
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // super shows the no-network toast unless the call was cancelled; the
                        // listener then gets ERROR_NET in either case.
                        super.onError(call, e, id);
                        loadNetListener.onGetResponseFail(ServerApi.ERROR_NET);
                    }

                    @Override
                    public void onResponse(ResponseBean response, int id) {
                        // Null means MyCallBack has already posted a DismissLoadingEvent for a
                        // status of 20000 or more, so the listener is not called.
                        if (response == null){
                            return;
                        }
                        // The cast holds only because WithDealOrders.class was passed to
                        // MyCallBack above; the two must change together.
                        WithDealOrders bean = (WithDealOrders) response;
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
}
