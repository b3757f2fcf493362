// Stand-in for the JPush SDK (cn.jpush.android:jpush): JPushInterface.
//
// The push service itself can't be had. This class makes a registration id at init from a random
// UUID and logs what the app tells it (the app always turns debug mode on), so the app starts
// and runs as with the SDK. A push is simulated by sending the app's push receiver the broadcast
// the service would send: action ACTION_NOTIFICATION_OPENED with the message's extras JSON in
// EXTRA_EXTRA.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {

    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final String TAG = "JPushInterface";

    private static String sRegistrationId;

    private JPushInterface() {
    }

    /**
     * Empty in this stub; the real SDK turns its debug logging on or off.
     */
    public static void setDebugMode(boolean debugMode) {
    }

    /**
     * Makes the registration id on the first call; getConnectionState is true from then on.
     */
    public static synchronized void init(Context context) {
        if (sRegistrationId == null) {
            sRegistrationId = UUID.randomUUID().toString().replace("-", "");
        }
        Log.d(TAG, "init, registrationID " + sRegistrationId);
    }

    public static void setAlias(Context context, int sequence, String alias) {
        Log.d(TAG, "setAlias " + sequence + " : " + alias);
    }

    public static void deleteAlias(Context context, int sequence) {
        Log.d(TAG, "deleteAlias " + sequence);
    }

    /**
     * The id made by init (the app asks only after init).
     */
    public static synchronized String getRegistrationID(Context context) {
        return sRegistrationId;
    }

    public static synchronized boolean getConnectionState(Context context) {
        return sRegistrationId != null;
    }
}
