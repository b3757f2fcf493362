/*
 * Marker type for every body MyCallBack can parse and pass to LoadNetListener.
 */
package com.android.petbnb.petbnbforseller.base;

public interface ResponseBean {
}
