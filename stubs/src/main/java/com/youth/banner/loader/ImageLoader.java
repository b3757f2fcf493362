// Stand-in for the banner library (com.youth.banner): loads one page's image.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /**
     * Fills imageView with the image at path (one element of the list given to
     * Banner.setImages).
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
