/*
 * Runs a paged search for the keyword typed into the search view, with one method for the first
 * page and one for appending later pages. Both read the keyword from the view on each call, reject
 * a missing one with a prompt toast before any request, and send it to the model's searchByPhone.
 * First-page results replace the list through loadSearchResult. Later pages go to setLoadMoreData
 * and end in either setLoadMoreEmpty or loadMoreFail.
 */
package com.android.petbnb.petbnbforseller.presenter;

import android.text.TextUtils;

import com.android.petbnb.petbnbforseller.base.LoadNetListener;
import com.android.petbnb.petbnbforseller.base.ResponseBean;
import com.android.petbnb.petbnbforseller.base.ServerApi;
import com.android.petbnb.petbnbforseller.bean.SearchResult;
import com.android.petbnb.petbnbforseller.model.SearchModel;
import com.android.petbnb.petbnbforseller.model.imp.ISearchModel;
import com.android.petbnb.petbnbforseller.view.home.second.v.Search;

public class SearchPresenter {

    Search view;
    SearchModel model;

    public SearchPresenter(Search view) {
        this.view = view;
        model=new ISearchModel(view);
    }

    public void doSearchByPhone(int page){
        // The keyword is read fresh on every call, so a later doSearchMore uses whatever text the
        // view holds at that time, not the keyword of the first page.
        String keyworkd=view.getKeyword();
        // A null or zero-length keyword stops here with a toast asking for a keyword; no request
        // is sent and no list callback runs.
        if(keyworkd==null||TextUtils.isEmpty(keyworkd)){
            view.showErrToast("请输入关键词");
            return;
        }
        model.searchByPhone(keyworkd, page, new LoadNetListener() {
            @Override
            public void onGetResponseSucess(ResponseBean responseBean) {
                SearchResult result=(SearchResult)responseBean;
                view.loadSearchResult(result);
            }
            @Override
            public void onGetResponseFail(int err_code) {
                // An empty first page shows the empty state, and unlisted codes reach no view
                // method.
                if(err_code==ServerApi.ERROR_EMPTY){
                    view.emptyList();
                }else if(err_code==ServerApi.ERROR_FREQUENT){
                    view.showErrToast("操作频繁,请稍后再试");
                }else if(err_code==ServerApi.ERROR_NET){
                    view.showErrToast("无网络连接");
                }else if(err_code==ServerApi.VERCODE_TIMEOUT){
                    view.showErrToast("超时");
                }else if(err_code==ServerApi.ERROR_SERVER){
                    view.showErrToast("服务器异常");
                }
            }
        });
    }


    /**
     * Fetches the given later page for the current keyword and appends it through setLoadMoreData.
     */
    public void doSearchMore(int page){
        String keyworkd=view.getKeyword();
        // On this load-more path the early return also skips both setLoadMoreEmpty and
        // loadMoreFail, so the view gets only the toast.
        if(keyworkd==null||TextUtils.isEmpty(keyworkd)){
            view.showErrToast("请输入关键词");
            return;
        }
        model.searchByPhone(keyworkd, page, new LoadNetListener() {
            @Override
            public void onGetResponseSucess(ResponseBean responseBean) {
                SearchResult result=(SearchResult)responseBean;
                view.setLoadMoreData(result);
            }
            @Override
            public void onGetResponseFail(int err_code) {
                // An empty later page marks the end of results and returns before loadMoreFail;
                // every other code, listed or not, reaches loadMoreFail below.
                if(err_code==ServerApi.ERROR_EMPTY){
                    view.setLoadMoreEmpty();
                    return;
                }else if(err_code==ServerApi.ERROR_FREQUENT){
                    view.showErrToast("操作频繁,请稍后再试");
                }else if(err_code==ServerApi.ERROR_NET){
                    view.showErrToast("无网络连接");
                }else if(err_code==ServerApi.VERCODE_TIMEOUT){
                    view.showErrToast("超时");
                }else if(err_code==ServerApi.ERROR_SERVER){
                    view.showErrToast("服务器异常");
                }
                view.loadMoreFail();
            }
        });
    }




}
