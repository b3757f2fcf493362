package com.android.petbnb.petbnbforseller.widget;

import android.content.Context;

/**
 * Keeps the application context for code that has no context of its own.
 */
public class RxUtils {

    /**
     * Null until init runs. Keeping the application context means this static holds no Activity
     * alive.
     */
    private static Context context;

    /** Call once from Application.onCreate. */
    public static void init(Context context) {
        RxUtils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
