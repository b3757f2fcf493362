// Stand-in for the banner library (com.youth.banner): an image pager.
package com.youth.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import java.util.List;

/**
 * Shows the images as ViewPager pages the user swipes through; each page is an ImageView that
 * the ImageLoader fills. start() builds the pages from what was set before it. There is no auto
 * play: the pages only move when swiped.
 */
public class Banner extends FrameLayout {

    private final ViewPager mViewPager;
    private ImageLoader mImageLoader;
    private List<?> mImages;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    /**
     * The images, one page each, in order; each element is passed to the ImageLoader as is.
     */
    public Banner setImages(List<?> imageUrls) {
        mImages = imageUrls;
        return this;
    }

    /**
     * Auto play is never on in this stand-in (the app always turns it off): this only returns
     * the banner.
     */
    public Banner isAutoPlay(boolean isAutoPlay) {
        return this;
    }

    /**
     * Builds the pages; the first one is shown.
     */
    public Banner start() {
        mViewPager.setAdapter(new BannerPagerAdapter(mImages, mImageLoader));
        return this;
    }

    private static class BannerPagerAdapter extends PagerAdapter {
        private final List<?> images;
        private final ImageLoader imageLoader;

        BannerPagerAdapter(List<?> images, ImageLoader imageLoader) {
            this.images = images;
            this.imageLoader = imageLoader;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageLoader.displayImage(container.getContext(), images.get(position), imageView);
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
