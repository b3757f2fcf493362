package com.android.petbnb.petbnbforseller.utils;

import android.graphics.Bitmap;

/**
 * Blurs a bitmap in plain Java by running a box blur (horizontal then vertical) three times,
 * which comes close to a Gaussian blur. Cost grows with the pixel count, not with the radius,
 * so callers should scale the bitmap down first.
 */
public class FastBlurUtil {

    /**
     * Three box passes give a shape close to a Gaussian. Each pass costs the same whatever the
     * radius.
     */
    private static final int PASSES = 3;

    /**
     * @param sentBitmap       the picture to blur
     * @param radius           box radius in pixels for each pass; below 1 nothing is blurred
     * @param canReuseInBitmap blur sentBitmap itself when it is a mutable ARGB_8888 bitmap
     *                         instead of a copy
     * @return the blurred bitmap (sentBitmap itself when reused)
     */
    public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap;
        if (canReuseInBitmap && sentBitmap.isMutable() && sentBitmap.getConfig() == Bitmap.Config.ARGB_8888) {
            bitmap = sentBitmap;
        } else {
            // a software ARGB_8888 copy: getPixels/setPixels need a mutable, non-hardware bitmap
            bitmap = sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        // This returns the copy made above, not sentBitmap, unless reuse applied.
        if (radius < 1) {
            return bitmap;
        }

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Two full int buffers. A 1000 × 1000 bitmap needs 2 × 4 MB on top of the bitmap itself.
        int[] pixels = new int[w * h];
        int[] temp = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < PASSES; i++) {
            blurLines(pixels, temp, w, h, 1, w, radius);   // rows: step 1 along a row of w pixels
            // Rows write into temp and columns write back into pixels, so after every pass the
            // result is in pixels again.
            blurLines(temp, pixels, h, w, w, 1, radius);   // columns: step w along a column of h pixels
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Box blurs every line of src into dst. A line holds {@code length} pixels, {@code step}
     * apart; line k starts at k * {@code lineStep}. Pixels past the ends repeat the edge pixel.
     */
    private static void blurLines(int[] src, int[] dst, int length, int lines, int step, int lineStep, int r) {
        // The window width. For example, r = 2 averages 5 pixels.
        int div = 2 * r + 1;
        int last = length - 1;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            // Each sum holds at most 255 × div, which stays within int until div passes about 8.4
            // million.
            int sa = 0, sr = 0, sg = 0, sb = 0;
            // The first window is clamped at the start. With r = 2 it sums p0, p0, p0, p1, p2.
            for (int i = -r; i <= r; i++) {
                int p = src[start + clamp(i, last) * step];
                // Alpha uses an unsigned shift, so a set top bit does not make the value negative.
                sa += p >>> 24;
                sr += (p >> 16) & 0xff;
                sg += (p >> 8) & 0xff;
                sb += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                // Integer division truncates. For example, 254 / 5 gives 50.
                dst[start + i * step] = ((sa / div) << 24) | ((sr / div) << 16) | ((sg / div) << 8) | (sb / div);
                // slide the window one pixel: drop the leftmost, add the next one
                int out = src[start + clamp(i - r, last) * step];
                // After writing pixel i, the window moves to cover i + 1 − r to i + 1 + r. Past
                // the end it repeats the last pixel.
                int in = src[start + clamp(i + r + 1, last) * step];
                sa += (in >>> 24) - (out >>> 24);
                sr += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                sg += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                sb += (in & 0xff) - (out & 0xff);
            }
        }
    }

    /**
     * Keeps an index in 0..last. A radius longer than the line just repeats the edge pixels.
     */
    private static int clamp(int i, int last) {
        return i < 0 ? 0 : (i > last ? last : i);
    }
}
