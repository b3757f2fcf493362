/*
 * A dialog whose layout is built in code as a vertical column: title, content, a 1 px divider,
 * then a row of cancel, a 1 px separator and sure. The constructor fills the four fields through
 * buildView, and the getters hand those same views to callers, who set the content text and the
 * click listeners. The title starts with the dialog_title string and the content starts empty.
 */
package com.android.petbnb.petbnbforseller.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.petbnb.petbnbforseller.R;

/**
 * A confirmation dialog: title, content, then a cancel and a sure button side by side. The
 * buttons do nothing until the caller sets click listeners on them (including dismissing).
 */
public class RxDialogSureCancel extends Dialog {

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvSure;
    private TextView tvCancel;

    public RxDialogSureCancel(Context context) {
        super(context);
        // Android requires window features to be requested before content is added; after
        // setContentView this call would throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(buildView(context));
    }

    private View buildView(Context context) {
        Resources res = context.getResources();
        int padding = res.getDimensionPixelSize(R.dimen.dialog_padding);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        tvTitle = new TextView(context);
        tvTitle.setText(R.string.dialog_title);
        tvTitle.setTextSize(18);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.text_primary));
        tvTitle.setGravity(Gravity.CENTER);
        // No bottom padding, because the content's top padding already gives one padding of space
        // between the two.
        tvTitle.setPadding(padding, padding, padding, 0);
        root.addView(tvTitle, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        tvContent = new TextView(context);
        tvContent.setTextSize(16);
        tvContent.setTextColor(ContextCompat.getColor(context, R.color.text_secondary));
        tvContent.setPadding(padding, padding, padding, padding);
        root.addView(tvContent, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        View divider = new View(context);
        divider.setBackgroundColor(ContextCompat.getColor(context, R.color.divider));
        // The height is 1 raw pixel, not 1 dp, so it stays a hairline on every screen density.
        root.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        int buttonHeight = res.getDimensionPixelSize(R.dimen.dialog_button_height);
        tvCancel = button(context, R.string.dialog_cancel, R.color.text_secondary);
        // Both buttons get weight 1 and the separator a fixed 1 px, so the buttons share what is
        // left evenly: a 601 px row gives 300 px to each.
        buttons.addView(tvCancel, new LinearLayout.LayoutParams(0, buttonHeight, 1));
        View separator = new View(context);
        separator.setBackgroundColor(ContextCompat.getColor(context, R.color.divider));
        buttons.addView(separator, new LinearLayout.LayoutParams(1, buttonHeight));
        // Sure is coloured red and cancel in the secondary text colour, which sets it apart as the
        // main action.
        tvSure = button(context, R.string.dialog_sure, R.color.red);
        buttons.addView(tvSure, new LinearLayout.LayoutParams(0, buttonHeight, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    /**
     * Text and colour are resource ids, resolved here. The view is marked clickable so it accepts
     * touches before any listener is set.
     */
    private static TextView button(Context context, int text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(ContextCompat.getColor(context, color));
        button.setGravity(Gravity.CENTER);
        button.setClickable(true);
        return button;
    }

    /**
     * The getters return the views that are on screen, so text or listeners set through them show
     * directly in the dialog.
     */
    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvContent() {
        return tvContent;
    }

    public TextView getTvSure() {
        return tvSure;
    }

    public TextView getTvCancel() {
        return tvCancel;
    }
}
