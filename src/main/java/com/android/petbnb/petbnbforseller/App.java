/*
 * Sets up the application process: on start it stores itself as the global context, asks a lookup
 * host for the server host, installs the Fragmentation library and starts JPush with an alias tied
 * to the stored login. The host lookup runs asynchronously and rewrites the static URLs in
 * ServerApi, so requests sent before it answers use the built-in values. getPhoneInfoParams builds
 * the shared parameter map that every model in this code starts from, and adds user id and token
 * only when Sputils reports a login.
 */
package com.android.petbnb.petbnbforseller;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.android.petbnb.petbnbforseller.base.ServerApi;
import com.android.petbnb.petbnbforseller.utils.LogUtils;
import com.android.petbnb.petbnbforseller.utils.RxDeviceUtils;
import com.android.petbnb.petbnbforseller.utils.Sputils;
import com.android.petbnb.petbnbforseller.widget.RxUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import me.yokeyword.fragmentation.Fragmentation;
import me.yokeyword.fragmentation.helper.ExceptionHandler;

import okhttp3.Call;

public class App extends Application{

    /**
     * Set in onCreate; getAppContext returns null if it is called before that.
     */
    private static App context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before the other setup steps because the JPush timer task below reaches the
        // context through getAppContext.
        context = this;

        loadZhiYingUrl();

        ////////////////////////start fragmentation libary 初始化 和异常捕捉///////////////
        setupFragmentation();
        ///////////////////////// end fragmentation libary 初始化和异常捕捉///////////////

        /////////////////////// start 极光推送//////////////////////

        RxUtils.init(getApplicationContext());
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        setJPushAlias();

        ///////////////////////// end 极光推送  /////////////////////////
    }

    /**
     * Asks the lookup host for the service domain and rewrites ServerApi.base_url and base_web_url
     * from the plain-text answer. The lookup host is the system property petbnb.httpdns, or the
     * built-in default. Each run changes the URLs only once its response arrives.
     */
    public static void loadZhiYingUrl(){
        OkHttpUtils
                .get()
                .url("http://" + System.getProperty("petbnb.httpdns", "119.29.29.29") + "/d")
                .addParams("dn", "www.vendor-portal.example")
                .build()
                .execute(new StringCallback() {
                    // A failed lookup leaves both URLs as they were, so requests keep using the
                    // current values.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response == null || TextUtils.isEmpty(response)){
                            ServerApi.base_url = ServerApi.base_url_default;
                        }else {
                            ServerApi.base_url = "http://" + response + "/api";
                            ServerApi.base_web_url = "http://" + response + "/";
                        }
                        LogUtils.e("url :" + response);
                    }
                });
    }

    /**
     * For a logged-in user, polls JPush every 2000 ms after a 1000 ms delay until it reports a
     * connection, then sets the alias to the stored hospital id with sequence 181 and cancels the
     * timer. If no connection comes, the timer keeps running. For a logged-out user it deletes the
     * alias with the same sequence number instead.
     */
    private void setJPushAlias() {
        if (Sputils.getUserIsLogin()) {
            // Read once here, so a later change of hospital id does not reach the pending timer
            // task.
            final String hospitalId = Sputils.getHospitalId();
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    LogUtils.e("registrationID :" + JPushInterface.getRegistrationID(RxUtils.getContext()));
                    if (JPushInterface.getConnectionState(App.getAppContext())) {
                        JPushInterface.setAlias(App.getAppContext(), 181, hospitalId);
                        // Cancelling from inside run stops later ticks; the current tick finishes
                        // normally.
                        timer.cancel();
                    }
                }
            }, 1000, 2000);
        } else {
            JPushInterface.deleteAlias(RxUtils.getContext(), 181);
        }
    }

    private void setupFragmentation() {
        // Installs Fragmentation with stack view mode 0 and debug on, plus a handler that discards
        // every exception the library reports to it.
        Fragmentation.builder()
                .stackViewMode(0)
                .debug(true)
                .handleException(new ExceptionHandler() {
                    @Override
                    public void onException(Exception e) {
                    }
                })
                .install();
    }

    /**
     * 跟接口相关的参数设置，例如设备唯一标识
     * @return
     */
    public static HashMap<String, String> getPhoneInfoParams(){

        // A new map on each call, so callers can add their own keys such as pageNo or orderId
        // without affecting one another.
        HashMap<String,String> params = new HashMap<>();

        String deviceIdentityCode = RxDeviceUtils.getIMEI(RxUtils.getContext());
        String deviceBrand = RxDeviceUtils.getBuildMANUFACTURER();
        String deviceModel = RxDeviceUtils.getBuildBrandModel();
        String systemType = "Android";
        String systemVersion = Build.VERSION.RELEASE;
        // String concatenation turns a null version name into the text "null", which is non-empty
        // and so is still sent.
        String petbnbVersion = "" + RxDeviceUtils.getAppVersionName(RxUtils.getContext()) + "";
        String specificSystemType = RxDeviceUtils.getSystem();

        // Each of these fields is sent only when it is non-null and non-empty. systemType is a
        // constant and always passes.
        if (!(deviceIdentityCode == null || TextUtils.isEmpty(deviceIdentityCode))){
            params.put("deviceIdentityCode",deviceIdentityCode);
        }
        if (!(deviceBrand == null || TextUtils.isEmpty(deviceBrand))){
            params.put("deviceBrand",deviceBrand);
        }
        if (!(deviceModel == null || TextUtils.isEmpty(deviceModel))){
            params.put("deviceModel",deviceModel);
        }
        if (!(systemType == null || TextUtils.isEmpty(systemType))){
            params.put("systemType",systemType);
        }
        if (!(systemVersion == null || TextUtils.isEmpty(systemVersion))){
            params.put("systemVersion",systemVersion);
        }
        if (!(petbnbVersion == null || TextUtils.isEmpty(petbnbVersion))){
            params.put("petbnbVersion",petbnbVersion);
        }
        // Unlike the fields above, specificSystemType is always present: a null value is sent as
        // the literal text "null".
        if (specificSystemType == null){
            params.put("specificSystemType", "null");
        }else {
            params.put("specificSystemType", "" + specificSystemType);
        }

        // userId and token are added only for a logged-in user; the model classes send this map
        // with only their own keys added.
        if (Sputils.getUserIsLogin()){
            params.put("userId",Sputils.getUserId());
            params.put("token",Sputils.getToken());
        }
        return params;
    }


    /**
     * 全局获取context的唯一入口
     * @return
     */
    public static Context getAppContext() {
        // Returns the Application object, which lives as long as the process.
        return context;
    }

    /**
     * Uses the same concatenation as getPhoneInfoParams, so a null version name comes back as
     * "null".
     */
    public static String getAppVersion(){
        return  "" + RxDeviceUtils.getAppVersionName(RxUtils.getContext());
    }

}
