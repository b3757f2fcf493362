// Stand-in for okhttputils (com.zhy:okhttputils): the request callback.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * parseNetworkResponse runs on the OkHttp worker thread; the other methods run on the main
 * thread. A failed call, a non-2xx response or an exception from parseNetworkResponse goes to
 * onError.
 */
public abstract class Callback<T> {

    public void onBefore(Request request, int id) {
    }

    /**
     * The library's Callback also has onAfter and inProgress. This stub has neither.
     */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
