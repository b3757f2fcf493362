/*
 * Loads one pet's profile with a GET to /pet/getPetProfile and reports the outcome to a
 * LoadNetListener. Unlike the order and search models, the request carries only the petId
 * parameter, not the App phone-info map, and it is tagged with the constructor's tag. The reply is
 * parsed as GetPetResult, and its status code is mapped the same way: "10002" to success, "10007"
 * to ERROR_EMPTY, "10009" to VERCODE_TIMEOUT, and anything else to ERROR_SERVER.
 */
package com.android.petbnb.petbnbforseller.model.imp;

import android.text.TextUtils;

import com.android.petbnb.petbnbforseller.base.LoadNetListener;
import com.android.petbnb.petbnbforseller.base.MyCallBack;
import com.android.petbnb.petbnbforseller.base.ResponseBean;
import com.android.petbnb.petbnbforseller.base.ServerApi;
import com.android.petbnb.petbnbforseller.bean.GetPetResult;
import com.android.petbnb.petbnbforseller.model.PetDetailModel;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class IPetDetailModel implements PetDetailModel {
    private final Object tag;

    public IPetDetailModel(Object tag) {
        this.tag = tag;
    }
    @Override
    public void loadPet(String petId, final LoadNetListener loadNetListener) {

        OkHttpUtils.get().url(ServerApi.base_url + "/pet/getPetProfile")
                .addParams("petId", petId)
                .tag(tag)
                .build()
                .execute(new MyCallBack(GetPetResult.class) {

                    // Transport errors are reported as ERROR_NET, which presenters display as
                    // "no network".
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        loadNetListener.onGetResponseFail(ServerApi.ERROR_NET);
                    }

                    @Override
                    public void onResponse(ResponseBean response, int id) {
                        // A null parsed response returns without calling the listener, so the
                        // caller hears nothing.
                        if (response == null) return;

                        GetPetResult bean = (GetPetResult) response;
                        // A null status code equals none of the literals and ends up as
                        // ERROR_SERVER.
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
