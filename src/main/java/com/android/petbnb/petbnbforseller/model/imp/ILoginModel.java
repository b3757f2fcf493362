/*
 * Posts the phone and password, merged into App's phone info parameters, to the store login path,
 * then maps the reply's status code onto the listener: 10002 is success, 10003, 10007 and 10009
 * each become their own ServerApi failure code, and anything else becomes ERROR_SERVER. The
 * request runs asynchronously through OkHttpUtils, so doLogin returns before either listener
 * method is called.
 */
package com.android.petbnb.petbnbforseller.model.imp;

import android.text.TextUtils;

import com.android.petbnb.petbnbforseller.App;
import com.android.petbnb.petbnbforseller.base.LoadNetListener;
import com.android.petbnb.petbnbforseller.base.MyCallBack;
import com.android.petbnb.petbnbforseller.base.ResponseBean;
import com.android.petbnb.petbnbforseller.base.ServerApi;
import com.android.petbnb.petbnbforseller.bean.LoginBean;
import com.android.petbnb.petbnbforseller.model.LoginModel;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Store login with phone number and password; status 10003 means a wrong account or password.
 */
public class ILoginModel implements LoginModel {

    /**
     * Attached to the request; LoginPresenter passes its Login view here.
     */
    private final Object tag;

    public ILoginModel(Object tag) {
        this.tag = tag;
    }

    @Override
    public void doLogin(String phone, String password, final LoadNetListener loadNetListener) {
        HashMap<String, String> phoneInfoParams = App.getPhoneInfoParams();
        // put overwrites any phone or password key already in the map App returns.
        phoneInfoParams.put("phone", phone);
        phoneInfoParams.put("password", password);

        OkHttpUtils.post()
                .url(ServerApi.base_url + "/medicalStore/login")
                .params(phoneInfoParams)
                .tag(tag)
                .build()
                .execute(new MyCallBack(LoginBean.class) {
                    // Only defers to MyCallBack; the listener gets no call from here when the
                    // request fails.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(ResponseBean response, int id) {
                        // A null reply returns without telling the listener, so the caller gets
                        // neither success nor failure.
                        if (response == null) {
                            return;
                        }
                        LoginBean bean = (LoginBean) response;
                        // TextUtils.equals handles null, so a null status code matches none of
                        // these strings and ends at ERROR_SERVER, as does an unlisted one such as
                        // 10004.
                        if (TextUtils.equals(bean.getStatusCode(), "10002")) {
                            loadNetListener.onGetResponseSucess(response);
                        } else if (TextUtils.equals(bean.getStatusCode(), "10003")) {
                            loadNetListener.onGetResponseFail(ServerApi.ERROR_LOGIN);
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
}
