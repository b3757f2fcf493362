package com.android.petbnb.petbnbforseller.view.login.v;

/**
 * View side of the login screen; the presenter stores the session before loginSucess.
 */
public interface Login {

    void showErrToast(String msg);

    /**
     * Called after the session is stored, so MainActivity's login check passes.
     */
    void loginSucess();
}
