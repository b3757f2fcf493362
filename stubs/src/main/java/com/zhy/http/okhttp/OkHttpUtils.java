// Stand-in for okhttputils (com.zhy:okhttputils): the OkHttpUtils entry point, built on okhttp3.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Builds requests and runs them through one shared OkHttpClient. parseNetworkResponse runs on
 * the OkHttp worker thread; onBefore, onError and onResponse are posted to the main thread.
 */
public class OkHttpUtils {

    private static final OkHttpClient sClient = new OkHttpClient();

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private OkHttpUtils() {
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    /**
     * Enqueues the request of requestCall and reports to callback.
     */
    public static <T> void execute(RequestCall requestCall, final Callback<T> callback) {
        // A null callback fails here in this stub. The library's OkHttpUtils replaces it with a
        // default callback that does nothing.
        final Request request = requestCall.getRequest();
        // the app gives no request an id, so every callback gets 0
        final int id = 0;
        postToMain(new Runnable() {
            @Override
            public void run() {
                callback.onBefore(request, id);
            }
        });
        sClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendError(call, e, callback, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        sendError(call, new IOException("request failed , reponse's code is : " + response.code()), callback, id);
                        return;
                    }
                    T result = callback.parseNetworkResponse(response, id);
                    sendResponse(result, callback, id);
                } catch (Exception e) {
                    sendError(call, e, callback, id);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static <T> void sendError(final Call call, final Exception e, final Callback<T> callback, final int id) {
        postToMain(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
            }
        });
    }

    private static <T> void sendResponse(final T result, final Callback<T> callback, final int id) {
        postToMain(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(result, id);
            }
        });
    }

    private static void postToMain(Runnable runnable) {
        sMainHandler.post(runnable);
    }
}
