/*
 * Holds only a response's status code, as text, with no data field.
 */
package com.android.petbnb.petbnbforseller.bean;

import com.android.petbnb.petbnbforseller.base.ResponseBean;

public class BaseResult implements ResponseBean {

    private String statusCode;

    public String getStatusCode() {
        return statusCode;
    }
}
