/*
 * Callbacks through which a pet-detail screen receives an error message or the loaded pet data.
 */
package com.android.petbnb.petbnbforseller.view.orderlist.second.v;

import com.android.petbnb.petbnbforseller.bean.GetPetResult;

public interface PetDetail {

    void showErrToast(String msg);

    void loadPet(GetPetResult.DataBean.PetBean petBean);
}
