/*
 * Event that MyCallBack posts on EventBus, carrying the Over20000 status of an intercepted
 * response.
 */
package com.android.petbnb.petbnbforseller.event;

import com.android.petbnb.petbnbforseller.bean.Over20000;

public class DismissLoadingEvent {
    public Over20000 over20000;
}
