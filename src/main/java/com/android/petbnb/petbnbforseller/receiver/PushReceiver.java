package com.android.petbnb.petbnbforseller.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.android.petbnb.petbnbforseller.event.JiGuangExtras;
import com.android.petbnb.petbnbforseller.utils.LogUtils;
import com.android.petbnb.petbnbforseller.view.MainActivity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles a tapped JPush notification. With this receiver declared the SDK opens nothing itself,
 * so it brings MainActivity to the front (clearing screens above it, reusing a running instance)
 * and posts the notification's extras sticky; MainFragment picks them up once it is started and
 * opens the order, or the login when nobody is logged in.
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every other JPush action, such as a received message or a registration, is ignored.
        if (!JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            return;
        }
        // Started first: a MainFragment already on screen handles the event as soon as it is
        // posted, and the detail screen it opens must land above MainActivity, not be cleared.
        Intent main = new Intent(context, MainActivity.class);
        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(main);

        Bundle bundle = intent.getExtras();
        // A missing bundle or missing extras still leaves MainActivity brought to the front, but
        // nothing is posted.
        String json = bundle == null ? null : bundle.getString(JPushInterface.EXTRA_EXTRA);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            // Gson returns null for the JSON literal null, hence the check below.
            JiGuangExtras extras = new Gson().fromJson(json, JiGuangExtras.class);
            if (extras != null) {
                // Sticky events keep only the latest per class, so a second tap before pickup
                // replaces the first.
                EventBus.getDefault().postSticky(extras);
            }
        } catch (JsonSyntaxException e) {
            LogUtils.e("PushReceiver : bad extras " + json);
        }
    }
}
