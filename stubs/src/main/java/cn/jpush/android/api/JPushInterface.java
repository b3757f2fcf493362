// Stand-in for the JPush SDK (cn.jpush.android:jpush): JPushInterface.
//
// The push service itself can't be had. This class keeps what the app tells it (debug mode, a
// registration id made at init from a random UUID, the alias) so the app starts and runs as
// with the SDK. A push is simulated by sending the app's push receiver the broadcast the service
// would send: action ACTION_NOTIFICATION_OPENED with the message's extras JSON in EXTRA_EXTRA.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {

    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final String TAG = "JPushInterface";

    private static boolean sDebugMode;
    private static boolean sInitialized;
    private static String sRegistrationId;
    private static String sAlias;

    private JPushInterface() {
    }

    public static synchronized void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    /**
     * Makes the registration id on the first call; getConnectionState is true from then on.
     */
    public static synchronized void init(Context context) {
        if (sRegistrationId == null) {
            sRegistrationId = UUID.randomUUID().toString().replace("-", "");
        }
        sInitialized = true;
        debug("init, registrationID " + sRegistrationId);
    }

    public static synchronized void setAlias(Context context, int sequence, String alias) {
        sAlias = alias;
        debug("setAlias " + sequence + " : " + alias);
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        sAlias = null;
        debug("deleteAlias " + sequence);
    }

    /**
     * The id made by init, or "" before init.
     */
    public static synchronized String getRegistrationID(Context context) {
        return sRegistrationId == null ? "" : sRegistrationId;
    }

    public static synchronized boolean getConnectionState(Context context) {
        return sInitialized;
    }

    private static void debug(String msg) {
        if (sDebugMode) {
            Log.d(TAG, msg);
        }
    }
}
