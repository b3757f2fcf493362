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

/**
 * Loads one pet profile. Unlike the order models, it sends only petId and none of the app-wide
 * parameters.
 */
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

                    // This is the only model shown that reports transport errors, as -103, which
                    // presenters display as "no network".
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        loadNetListener.onGetResponseFail(-103);
                    }

                    @Override
                    public void onResponse(ResponseBean response, int id) {
                        // A null parsed response is dropped silently. Status codes map the same
                        // way as in the order models: 10002 is success, 10007 is -102, 10009 is
                        // -106, and anything else is -101.
                        if (response == null) return;

                        GetPetResult userBean = (GetPetResult) response;
                        if (TextUtils.equals(userBean.getStatusCode(), "10002")) {
                            loadNetListener.onGetResponseSucess(response);
                        } else if (TextUtils.equals(userBean.getStatusCode(), "10007")) {
                            loadNetListener.onGetResponseFail(-102);

                        } else if (TextUtils.equals(userBean.getStatusCode(), "10009")) {
                            loadNetListener.onGetResponseFail(-106);

                        }  else {
                            loadNetListener.onGetResponseFail(-101);
                        }
                    }


                });


    }
}
