// Stand-in for okhttputils (com.zhy:okhttputils): builder of form POST requests.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * POST request; the parameters go into an application/x-www-form-urlencoded body. A null value
 * is sent as an empty string.
 */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    @Override
    public RequestCall build() {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String value = entry.getValue();
            body.add(entry.getKey(), value == null ? "" : value);
        }
        Request request = new Request.Builder()
                .url(url)
                .tag(tag)
                .post(body.build())
                .build();
        return new RequestCall(request);
    }
}
