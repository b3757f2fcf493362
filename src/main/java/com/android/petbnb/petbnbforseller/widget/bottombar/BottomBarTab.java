/*
 * Builds a vertical tab in code: a square icon sized by tab_icon_size above a 12sp centred title,
 * with vertical padding only. The two icon resource ids are fixed at construction, and every
 * change of selection goes through setSelected, which keeps the view's own selected state and the
 * shown icon and colour in step. The tab is drawn unselected at first, and BottomBar.addItem may
 * select it right after adding it.
 */
package com.android.petbnb.petbnbforseller.widget.bottombar;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.petbnb.petbnbforseller.R;

/**
 * One tab of the BottomBar: an icon above a title. Selected, it shows the selected icon and a
 * red title; otherwise the unselected icon and a grey title.
 */
public class BottomBarTab extends LinearLayout {

    private final int unselectedIcon;
    private final int selectedIcon;
    private final ImageView icon;
    private final TextView title;

    public BottomBarTab(Context context, int unselectedIcon, int selectedIcon, String title) {
        super(context);
        this.unselectedIcon = unselectedIcon;
        this.selectedIcon = selectedIcon;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = getResources().getDimensionPixelSize(R.dimen.tab_padding);
        setPadding(0, padding, 0, padding);

        int iconSize = getResources().getDimensionPixelSize(R.dimen.tab_icon_size);
        icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(icon, new LayoutParams(iconSize, iconSize));

        this.title = new TextView(context);
        this.title.setText(title);
        this.title.setTextSize(12);
        this.title.setGravity(Gravity.CENTER);
        addView(this.title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // Without this the icon would have no image and the title its default colour until the
        // first setSelected call.
        showState(false);
    }

    @Override
    public void setSelected(boolean selected) {
        // The super call keeps View's selected flag, and so its drawable state, matching what
        // showState draws.
        super.setSelected(selected);
        showState(selected);
    }

    private void showState(boolean selected) {
        icon.setImageResource(selected ? selectedIcon : unselectedIcon);
        title.setTextColor(ContextCompat.getColor(getContext(),
                selected ? R.color.red : R.color.text_hint));
    }
}
