/*
 * Contract for two paged loads whose results or error codes go to a LoadNetListener.
 */
package com.android.petbnb.petbnbforseller.model;

import com.android.petbnb.petbnbforseller.base.LoadNetListener;

public interface IncomeModel {
    void loadWalletPlatform(int pageNo, LoadNetListener loadNetListener);
    void loadUserWithDrawList(int pageNo, LoadNetListener loadNetListener);
}
