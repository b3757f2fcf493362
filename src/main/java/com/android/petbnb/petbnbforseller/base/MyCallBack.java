/*
 * Base OkHttpUtils callback: it logs each request, shows a network toast on errors, and turns the
 * response body into the ResponseBean class given to its constructor. Before the full parse it
 * reads statusCode through Over20000. Any code of 20000 or more is broadcast as a
 * DismissLoadingEvent, and onResponse then receives null, so each subclass checks for null first.
 */
package com.android.petbnb.petbnbforseller.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.petbnb.petbnbforseller.App;
import com.android.petbnb.petbnbforseller.bean.Over20000;
import com.android.petbnb.petbnbforseller.event.DismissLoadingEvent;
import com.android.petbnb.petbnbforseller.utils.LogUtils;
import com.android.petbnb.petbnbforseller.widget.RxToast;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public abstract class MyCallBack extends Callback<ResponseBean> {

    /**
     * Target type for the second Gson parse; subclasses cast the onResponse argument back to this
     * class.
     */
    Class<? extends ResponseBean> clazz;
    public MyCallBack(Class<? extends ResponseBean> clazz){
        this.clazz = clazz;
    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        LogUtils.e("url : " + request.url());
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        LogUtils.e("MyCallBack : onError" + "," + call.toString() + "," + e.toString());
        // Cancelled calls stay silent, so requests cancelled by tag produce no toast.
        if (!call.isCanceled()){
            RxToast.warning(App.getAppContext(), "无网络连接").show();
        }
    }

    @Override
    public ResponseBean parseNetworkResponse(Response response, int id) throws Exception {
        // An OkHttp body can be read only once, so this one string feeds both Gson parses.
        String string = response.body().string();
        LogUtils.e("json : " + string);
        Over20000 over20000 = new Gson().fromJson(string, Over20000.class);
        // A missing or non-numeric statusCode makes parseInt throw out of this method. Example:
        // "20001" takes this branch, while "10002" falls through to the full parse.
        if (Integer.parseInt(over20000.getStatusCode()) >= 20000){
            // worker threads are reused, so only prepare a Looper once per thread
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }
            uiHandler = new UIHandler();

            DismissLoadingEvent dismissLoadingEvent = new DismissLoadingEvent();
            dismissLoadingEvent.over20000 = over20000;
            EventBus.getDefault().post(dismissLoadingEvent);
            return null;
        }
        return new Gson().fromJson(string, clazz);
    }

    @Override
    public void onResponse(ResponseBean response, int id) {
        LogUtils.e("response :: " + response.toString());
    }

    private UIHandler uiHandler;
    private class UIHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            String result = (String) msg.obj;
            RxToast.error(App.getAppContext().getApplicationContext(), result + "").show();
        }
    }

    private class UIThread extends Thread{
        @Override
        public void run() {
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }


}
