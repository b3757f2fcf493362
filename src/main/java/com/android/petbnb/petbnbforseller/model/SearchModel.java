/*
 * Contract for a paged lookup by phone number, answered through a LoadNetListener.
 */
package com.android.petbnb.petbnbforseller.model;

import com.android.petbnb.petbnbforseller.base.LoadNetListener;

public interface SearchModel {
    void searchByPhone(String phone, int pageNo, LoadNetListener listener);
}
