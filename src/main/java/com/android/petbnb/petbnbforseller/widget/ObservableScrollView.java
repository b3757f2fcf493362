package com.android.petbnb.petbnbforseller.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The ScrollView of the pet detail page; behaves as a plain ScrollView.
 */
public class ObservableScrollView extends ScrollView {

    /**
     * Only the two-argument constructor that layout inflation uses is provided.
     */
    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
