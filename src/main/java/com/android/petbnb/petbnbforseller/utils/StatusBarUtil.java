package com.android.petbnb.petbnbforseller.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Changes only the window flag; no view is padded or inset for the status bar here.
 */
public class StatusBarUtil {

    /**
     * Makes the status bar translucent so the content is drawn behind it, or turns that off.
     */
    public static void setStatusBarTranslucent(Activity activity, boolean translucent) {
        if (translucent) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
