/*
 * Lays tabs out in one horizontal row, each with weight 1 so they share the width equally, and
 * keeps the selected index in currentPosition, which starts at 0. addItem marks a new tab selected
 * only when its index equals currentPosition. A click goes through onTabClicked, which switches
 * the selected state of the old and new child before telling the listener.
 */
package com.android.petbnb.petbnbforseller.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.android.petbnb.petbnbforseller.widget.bottombar.BottomBarTab;

/**
 * A row of equally wide tabs. The first tab added starts selected; tapping another tab selects
 * it, tapping the selected tab again reports a reselection.
 */
public class BottomBar extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }

    private OnTabSelectedListener listener;
    /**
     * Always the index of an added child, since it is only set from positions captured in addItem,
     * so getChildAt never gets an out-of-range index here.
     */
    private int currentPosition;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Appends a tab at the end; returns this for chaining. */
    public BottomBar addItem(final BottomBarTab tab) {
        // Read before addView, so it equals the index the new tab will have; the click listener
        // keeps this value.
        final int position = getChildCount();
        // Width 0 with weight 1 splits the row evenly, for example three tabs on a 900 px bar get
        // 300 px each.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        tab.setSelected(position == currentPosition);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClicked(position);
            }
        });
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    private void onTabClicked(int position) {
        if (position == currentPosition) {
            if (listener != null) {
                listener.onTabReselected(position);
            }
            return;
        }
        // Views change before the listener is called, so it already sees the new tab selected;
        // clicking tab 2 while tab 0 is selected calls onTabSelected(2, 0), then
        // onTabUnselected(0).
        int prePosition = currentPosition;
        currentPosition = position;
        getChildAt(prePosition).setSelected(false);
        getChildAt(position).setSelected(true);
        if (listener != null) {
            listener.onTabSelected(position, prePosition);
            listener.onTabUnselected(prePosition);
        }
    }
}
