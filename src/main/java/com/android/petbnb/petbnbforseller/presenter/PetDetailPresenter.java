/*
 * Fetches one pet by id through the model and hands the nested pet bean to the detail view,
 * turning known failure codes into toast messages.
 */
package com.android.petbnb.petbnbforseller.presenter;

import com.android.petbnb.petbnbforseller.base.LoadNetListener;
import com.android.petbnb.petbnbforseller.base.ResponseBean;
import com.android.petbnb.petbnbforseller.base.ServerApi;
import com.android.petbnb.petbnbforseller.bean.GetPetResult;
import com.android.petbnb.petbnbforseller.model.PetDetailModel;
import com.android.petbnb.petbnbforseller.model.imp.IPetDetailModel;
import com.android.petbnb.petbnbforseller.view.orderlist.second.v.PetDetail;

public class PetDetailPresenter {

    PetDetail view;

    PetDetailModel model;

    public PetDetailPresenter(PetDetail view) {
        this.view=view;
        // As in the other presenters, the model is given the view when it is constructed.
        model=new IPetDetailModel(view);
    }

    public void loadPetDetail(String petId){
        model.loadPet(petId, new LoadNetListener() {
            @Override
            public void onGetResponseSucess(ResponseBean responseBean) {
                // The chain assumes the response is a GetPetResult whose data part is present; the
                // view receives only the inner PetBean, not the wrapper.
                GetPetResult.DataBean.PetBean pet=((GetPetResult)responseBean).getData().getPet();
                view.loadPet(pet);
            }
            @Override
            public void onGetResponseFail(int err_code) {
                // There is no ERROR_EMPTY case, so that code and any other unlisted code leave the
                // view unchanged.
                if(err_code==ServerApi.ERROR_FREQUENT){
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

}
