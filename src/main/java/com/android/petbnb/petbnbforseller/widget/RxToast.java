package com.android.petbnb.petbnbforseller.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.android.petbnb.petbnbforseller.R;

/**
 * Short toasts whose kind shows in their colour: error red, warning orange, success green.
 * Each method only builds the toast; the caller calls show(). Must be called on a thread with
 * a Looper (normally the main thread).
 */
public class RxToast {

    public static Toast error(Context context, String message) {
        return make(context, message, R.color.red);
    }

    public static Toast warning(Context context, String message) {
        return make(context, message, R.color.orange);
    }

    public static Toast success(Context context, String message) {
        return make(context, message, R.color.green);
    }

    /**
     * This builds its own view, so the colour fills a rounded background instead of the platform
     * toast look.
     */
    private static Toast make(Context context, String message, int backgroundColorRes) {
        GradientDrawable background = new GradientDrawable();
        // The colour resource is resolved to ARGB first. Passing the resource id to setColor would
        // draw the wrong colour.
        background.setColor(ContextCompat.getColor(context, backgroundColorRes));
        // getDimension keeps a fractional pixel radius. The paddings below are whole pixels.
        background.setCornerRadius(context.getResources().getDimension(R.dimen.toast_radius));

        int padH = context.getResources().getDimensionPixelSize(R.dimen.toast_padding_h);
        int padV = context.getResources().getDimensionPixelSize(R.dimen.toast_padding_v);
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(ContextCompat.getColor(context, R.color.white));
        text.setGravity(Gravity.CENTER);
        text.setPadding(padH, padV, padH, padV);
        text.setBackground(background);

        // makeText is not used, so both the custom view and the duration must be set here.
        Toast toast = new Toast(context);
        toast.setView(text);
        toast.setDuration(Toast.LENGTH_SHORT);
        return toast;
    }
}
