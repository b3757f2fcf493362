/*
 * BaseActivity toasts getMessage prefixed with an empty string, so a null message shows as the
 * word null.
 */
package com.android.petbnb.petbnbforseller.bean;

import com.android.petbnb.petbnbforseller.base.ResponseBean;

public class Over20000 implements ResponseBean {

    private String statusCode;
    private String message;

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
