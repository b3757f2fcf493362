/*
 * Receives a model's parsed response or a negative ServerApi error code.
 */
package com.android.petbnb.petbnbforseller.base;

public interface LoadNetListener {
    void onGetResponseSucess(ResponseBean response);
    void onGetResponseFail(int errorCode);
}
