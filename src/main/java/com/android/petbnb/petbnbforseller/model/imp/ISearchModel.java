/*
 * Searches a store's orders by phone number, one page at a time, through GET
 * /medicalStore/searchOrderByPhone. The phone and page number are added to the App phone-info map,
 * and the request carries the constructor's tag. On status "10002" the SearchResult parsed by
 * MyCallBack goes to the listener; "10007", "10009" and other codes become ERROR_EMPTY,
 * VERCODE_TIMEOUT and ERROR_SERVER.
 */
package com.android.petbnb.petbnbforseller.model.imp;

import android.text.TextUtils;

import com.android.petbnb.petbnbforseller.App;
import com.android.petbnb.petbnbforseller.base.LoadNetListener;
import com.android.petbnb.petbnbforseller.base.MyCallBack;
import com.android.petbnb.petbnbforseller.base.ResponseBean;
import com.android.petbnb.petbnbforseller.base.ServerApi;
import com.android.petbnb.petbnbforseller.bean.SearchResult;
import com.android.petbnb.petbnbforseller.model.SearchModel;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;

import okhttp3.Call;

public class ISearchModel implements SearchModel {

    private final Object tag;

    public ISearchModel(Object tag) {
        this.tag = tag;
    }
    @Override
    public void searchByPhone(String phone, int pageNo, final LoadNetListener loadNetListener) {

        HashMap<String, String> params = App.getPhoneInfoParams();
        params.put("pageNo", pageNo+"");
        // Appending "" turns a null phone into the four-letter text "null", so the server receives
        // that word instead of a missing parameter.
        params.put("phone", phone+"");
        OkHttpUtils
                .get()
                .url(ServerApi.base_url + "/medicalStore/searchOrderByPhone")
                .params(params)
                .tag(tag)
                .build()
                .execute(new MyCallBack(SearchResult.class) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // Transport failures reach the listener as ERROR_NET once MyCallBack's own
                        // handling has run.
                        loadNetListener.onGetResponseFail(ServerApi.ERROR_NET);
                    }

                    @Override
                    public void onResponse(ResponseBean response, int id) {
                        // The listener is not called when the parsed response is null.
                        if (response == null) return;

                        SearchResult bean = (SearchResult) response;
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
