/*
 * Callbacks for a withdrawal history view: first page, appended pages, empty result, end of
 * paging, a failed page load and error text.
 */
package com.android.petbnb.petbnbforseller.view.manager.third.v;

import com.android.petbnb.petbnbforseller.bean.WithDrawListBean;

public interface WithDrawList {

    void loadUserWithDrawList(WithDrawListBean withDrawListBean);

    void showErrToast(String msg);

    void loadEmpty();

    void loadUserWithDrawListMore(WithDrawListBean withDrawListBean);

    void setLoadMoreEmpty();

    void loadMoreFail();
}
