/*
 * Connects a Login view to an ILoginModel: doLogin passes phone and password on, and the listener
 * either saves the session and calls loginSucess on the view, or shows one error toast chosen by
 * the failure code.
 */
package com.android.petbnb.petbnbforseller.presenter;

import com.android.petbnb.petbnbforseller.base.LoadNetListener;
import com.android.petbnb.petbnbforseller.base.ResponseBean;
import com.android.petbnb.petbnbforseller.base.ServerApi;
import com.android.petbnb.petbnbforseller.bean.LoginBean;
import com.android.petbnb.petbnbforseller.model.LoginModel;
import com.android.petbnb.petbnbforseller.model.imp.ILoginModel;
import com.android.petbnb.petbnbforseller.utils.Sputils;
import com.android.petbnb.petbnbforseller.view.login.v.Login;

/**
 * Logs the store in and, on success, stores the session in Sputils before telling the view.
 */
public class LoginPresenter {

    /**
     * The view receives every outcome and also serves as the model's request tag.
     */
    Login view;
    LoginModel model;

    public LoginPresenter(Login view) {
        this.view = view;
        this.model = new ILoginModel(view);
    }

    public void doLogin(String phone, String password) {
        model.doLogin(phone, password, new LoadNetListener() {
            @Override
            public void onGetResponseSucess(ResponseBean responseBean) {
                LoginBean.DataBean data = ((LoginBean) responseBean).getData();
                // A success status without data shows the server-error toast and saves nothing,
                // leaving any earlier session in Sputils unchanged.
                if (data == null) {
                    view.showErrToast("服务器异常");
                    return;
                }
                Sputils.setUserId(data.getUserId());
                Sputils.setUserName(data.getUserName());
                Sputils.setUserAvatar(data.getAvatar());
                Sputils.setUserToken(data.getToken());
                Sputils.setRole(data.getRole());
                Sputils.setHospitalId(data.getHospitalId());
                // Set last: the getters return the fields above only once this flag is on.
                Sputils.setIsLogin(true);
                // Runs only after every Sputils write, so the view already sees the new session.
                view.loginSucess();
            }

            // Only the six codes below produce a toast; any other code shows nothing. A null reply
            // never reaches either method, so the view shows no message then.
            @Override
            public void onGetResponseFail(int errorCode) {
                // -102 (status 10007, nothing found) is taken as an unknown account.
                if (errorCode == ServerApi.ERROR_LOGIN || errorCode == ServerApi.ERROR_EMPTY) {
                    view.showErrToast("账号或密码错误");
                } else if (errorCode == ServerApi.ERROR_FREQUENT) {
                    view.showErrToast("操作频繁,请稍后再试");
                } else if (errorCode == ServerApi.ERROR_NET) {
                    view.showErrToast("无网络连接");
                } else if (errorCode == ServerApi.VERCODE_TIMEOUT) {
                    view.showErrToast("超时");
                } else if (errorCode == ServerApi.ERROR_SERVER) {
                    view.showErrToast("服务器异常");
                }
            }
        });
    }
}
