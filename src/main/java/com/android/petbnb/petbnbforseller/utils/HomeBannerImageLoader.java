/*
 * Fetches each banner picture through Glide into the view the banner passes in.
 */
package com.android.petbnb.petbnbforseller.utils;

import android.content.Context;
import android.widget.ImageView;

import com.android.petbnb.petbnbforseller.R;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads the banner's pictures (URLs) with Glide, showing the placeholder until each arrives.
 */
public class HomeBannerImageLoader extends ImageLoader {

    private Context context;

    public HomeBannerImageLoader(Context context) {
        this.context = context;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Uses the context kept from the constructor and ignores the one passed in, so Glide ties
        // each load to that context.
        GlideApp.with(this.context)
                .load(path)
                .placeholder(R.drawable.placeholder)
                .into(imageView);
    }
}
