package com.android.petbnb.petbnbforseller.view.home.second.v;

import com.android.petbnb.petbnbforseller.bean.SearchResult;

/**
 * View side of the phone-number search; getKeyword is read by the presenter on every request.
 */
public interface Search {

    /**
     * Trimmed text of the search box; it can be empty.
     */
    String getKeyword();

    void showErrToast(String msg);

    void loadSearchResult(SearchResult result);

    void emptyList();

    void setLoadMoreData(SearchResult result);

    void setLoadMoreEmpty();

    void loadMoreFail();
}
