package com.android.petbnb.petbnbforseller.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * Device and app facts sent with every request (see App.getPhoneInfoParams).
 */
public class RxDeviceUtils {

    /**
     * The phone's IMEI, or null when it cannot be read: without the READ_PHONE_STATE permission,
     * on devices without telephony, and on Android 10+ where the platform refuses it to apps.
     */
    @SuppressWarnings("deprecation")
    public static String getIMEI(Context context) {
        // Checked first so getDeviceId is not called without the permission. A denied permission
        // returns null here rather than reaching the catch below.
        if (context.checkCallingOrSelfPermission(android.Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return null;
        }
        // On newer Android versions getDeviceId can throw SecurityException even with the
        // permission granted, so that case also returns null.
        try {
            return tm.getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }

    /** The device maker, e.g. "Xiaomi". */
    public static String getBuildMANUFACTURER() {
        return Build.MANUFACTURER;
    }

    /** The device model name, e.g. "MI 8". */
    public static String getBuildBrandModel() {
        return Build.MODEL;
    }

    /** This app's versionName from the manifest, or "" if the package info cannot be read. */
    public static String getAppVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionName is optional in the manifest and can be null, so callers always get a
            // non-null string.
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The OS build's display id, which names the vendor ROM on most devices. */
    public static String getSystem() {
        return Build.DISPLAY;
    }
}
