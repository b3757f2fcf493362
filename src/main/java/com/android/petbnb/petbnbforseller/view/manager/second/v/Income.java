/*
 * Callbacks through which a view receives WalletPlatform pages, empty results, the end of paging,
 * a failed page load or error text.
 */
package com.android.petbnb.petbnbforseller.view.manager.second.v;

import com.android.petbnb.petbnbforseller.bean.WalletPlatform;

public interface Income {
    void showErrToast(String msg);

    void loadWalletPlatform(WalletPlatform walletPlatform);

    void loadWalletPlatformMore(WalletPlatform walletPlatform);

    void loadEmpty();

    void setLoadMoreEmpty();

    void loadMoreFail();
}
