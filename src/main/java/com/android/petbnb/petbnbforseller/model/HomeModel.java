/*
 * Contract for loading one numbered page of orders, with the result delivered to a
 * LoadNetListener.
 */
package com.android.petbnb.petbnbforseller.model;

import com.android.petbnb.petbnbforseller.base.LoadNetListener;

public interface HomeModel {
    void loadWithDealOrders(int pageNo, LoadNetListener loadNetListener);
}
