/*
 * Drives two screens over one IncomeModel: the Income screen, which pages through wallet-platform
 * details, and the WithDrawList screen, which pages through withdrawal records. The constructor
 * decides which screen is held. The wallet methods call only view and the withdrawal methods call
 * only withDrawListView, so an instance serves only the methods that match the screen it was built
 * with. Each pair has a first-page method that fills the list or shows the empty state, and a
 * load-more method that appends, marks the end on an empty page, or reports a failure so paging
 * can be retried.
 */
package com.android.petbnb.petbnbforseller.presenter;

import com.android.petbnb.petbnbforseller.base.LoadNetListener;
import com.android.petbnb.petbnbforseller.base.ResponseBean;
import com.android.petbnb.petbnbforseller.base.ServerApi;
import com.android.petbnb.petbnbforseller.bean.WalletPlatform;
import com.android.petbnb.petbnbforseller.bean.WithDrawListBean;
import com.android.petbnb.petbnbforseller.model.IncomeModel;
import com.android.petbnb.petbnbforseller.model.imp.IIncomeModel;
import com.android.petbnb.petbnbforseller.view.manager.second.v.Income;
import com.android.petbnb.petbnbforseller.view.manager.third.v.WithDrawList;

public class IncomePresenter {
    /**
     * Set only by the Income constructor and used only by the wallet-platform methods.
     */
    Income view;
    /**
     * Set only by the WithDrawList constructor and used only by the withdrawal-list methods.
     */
    WithDrawList withDrawListView;
    IncomeModel model;
    /**
     * The screen passed in is also used as the model's request tag.
     */
    public IncomePresenter(WithDrawList withDrawListView) {
        this.withDrawListView = withDrawListView;
        this.model = new IIncomeModel(withDrawListView);
    }
    public IncomePresenter(Income view) {
        this.view = view;
        this.model = new IIncomeModel(view);
    }
    /**
     * Loads the first wallet-platform page into the Income view. ERROR_EMPTY shows the empty state
     * through loadEmpty, the other listed codes show a toast, and unlisted codes do nothing.
     */
    public void loadUserWalletPlatform(int pageNo) {
        model.loadWalletPlatform(pageNo, new LoadNetListener() {
            @Override
            public void onGetResponseSucess(ResponseBean responseBean) {
                WalletPlatform platform = (WalletPlatform) responseBean;
                view.loadWalletPlatform(platform);
            }

            @Override
            public void onGetResponseFail(int errorCode) {
                if (errorCode == ServerApi.ERROR_FREQUENT) {
                    view.showErrToast("操作频繁,请稍后再试");

                } else if (errorCode == ServerApi.ERROR_NET) {
                    view.showErrToast("无网络连接");
                } else if (errorCode == ServerApi.VERCODE_TIMEOUT) {
                    view.showErrToast("超时");
                } else if (errorCode == ServerApi.ERROR_SERVER) {
                    view.showErrToast("服务器异常");
                }else if (errorCode == ServerApi.ERROR_EMPTY) {

                    view.loadEmpty();

                }
            }
        });
    }
    public void loadWalletPlatformMore(int pageNo) {
        model.loadWalletPlatform(pageNo, new LoadNetListener() {
            @Override
            public void onGetResponseSucess(ResponseBean responseBean) {
                WalletPlatform platform = (WalletPlatform) responseBean;
                // A successful page with zero wallet details is treated like ERROR_EMPTY: paging
                // ends through setLoadMoreEmpty instead of appending an empty page.
                if (platform.getData().getWalletDetails().size() == 0) {
                    view.setLoadMoreEmpty();
                    return;
                }
                view.loadWalletPlatformMore(platform);
            }

            @Override
            public void onGetResponseFail(int errorCode) {
                if (errorCode == ServerApi.ERROR_EMPTY) {

                    view.setLoadMoreEmpty();
                    // Returns before loadMoreFail, because reaching the end of the list is not a
                    // failure.
                    return;

                } else if (errorCode == ServerApi.ERROR_FREQUENT) {
                    view.showErrToast("操作频繁,请稍后再试");

                } else if (errorCode == ServerApi.ERROR_NET) {
                    view.showErrToast("无网络连接");
                }else if (errorCode == ServerApi.VERCODE_TIMEOUT) {
                    view.showErrToast("超时");
                } else if (errorCode == ServerApi.ERROR_SERVER) {
                    view.showErrToast("服务器异常");
                }
                // Runs for every remaining code, including unlisted ones, so the load-more state
                // is reset after any failure except ERROR_EMPTY.
                view.loadMoreFail();

            }
        });

    }
    /**
     * Loads the first withdrawal page. ERROR_EMPTY shows the empty state, and the other listed
     * codes show a toast.
     */
    public void loadUserWithDrawList(int pageNo) {
        model.loadUserWithDrawList(pageNo, new LoadNetListener() {
            @Override
            public void onGetResponseSucess(ResponseBean responseBean) {
                WithDrawListBean withDrawList = (WithDrawListBean) responseBean;
                withDrawListView.loadUserWithDrawList(withDrawList);
            }

            @Override
            public void onGetResponseFail(int errorCode) {
                if (errorCode == ServerApi.ERROR_FREQUENT) {
                    withDrawListView.showErrToast("操作频繁,请稍后再试");

                } else if (errorCode == ServerApi.ERROR_NET) {
                    withDrawListView.showErrToast("无网络连接");
                } else if (errorCode == ServerApi.VERCODE_TIMEOUT) {
                    withDrawListView.showErrToast("超时");
                } else if (errorCode == ServerApi.ERROR_SERVER) {
                    withDrawListView.showErrToast("服务器异常");
                }else if (errorCode == ServerApi.ERROR_EMPTY) {

                    withDrawListView.loadEmpty();

                }
            }
        });
    }
    public void loadUserWithDrawListMore(int pageNo) {
        model.loadUserWithDrawList(pageNo, new LoadNetListener() {
            @Override
            public void onGetResponseSucess(ResponseBean responseBean) {
                WithDrawListBean withDrawList = (WithDrawListBean) responseBean;
                // Here the data itself is the list, so a size of 0 ends paging the same way
                // ERROR_EMPTY does.
                if (withDrawList.getData().size() == 0) {
                    withDrawListView.setLoadMoreEmpty();
                    return;
                }
                withDrawListView.loadUserWithDrawListMore(withDrawList);
            }

            @Override
            public void onGetResponseFail(int errorCode) {
                if (errorCode == ServerApi.ERROR_EMPTY) {

                    withDrawListView.setLoadMoreEmpty();
                    return;

                } else if (errorCode == ServerApi.ERROR_FREQUENT) {
                    withDrawListView.showErrToast("操作频繁,请稍后再试");

                } else if (errorCode == ServerApi.ERROR_NET) {
                    withDrawListView.showErrToast("无网络连接");
                }else if (errorCode == ServerApi.VERCODE_TIMEOUT) {
                    withDrawListView.showErrToast("超时");
                } else if (errorCode == ServerApi.ERROR_SERVER) {
                    withDrawListView.showErrToast("服务器异常");
                }
                // Resets the load-more state after any failure that is not ERROR_EMPTY, matching
                // loadWalletPlatformMore.
                withDrawListView.loadMoreFail();

            }
        });

    }

}
