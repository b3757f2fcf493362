/*
 * Contract for loading one pet by id into a LoadNetListener.
 */
package com.android.petbnb.petbnbforseller.model;

import com.android.petbnb.petbnbforseller.base.LoadNetListener;

public interface PetDetailModel {
    void loadPet(String petId, LoadNetListener listener);
}
