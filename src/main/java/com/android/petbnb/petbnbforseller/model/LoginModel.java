/*
 * Declares one login call whose outcome reaches the caller through the listener, not a return
 * value.
 */
package com.android.petbnb.petbnbforseller.model;

import com.android.petbnb.petbnbforseller.base.LoadNetListener;

public interface LoginModel {
    void doLogin(String phone, String password, LoadNetListener listener);
}
