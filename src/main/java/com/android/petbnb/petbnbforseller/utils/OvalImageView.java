package com.android.petbnb.petbnbforseller.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.android.petbnb.petbnbforseller.R;

/**
 * An ImageView that draws an oval border inside its bounds over the image; the border is
 * {@link #setStrokeWidth(int)} pixels wide (none until set).
 */
public class OvalImageView extends ImageView {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int strokeWidth;

    /**
     * This is the only constructor, the one layout inflation uses. Creating the view in code also
     * needs an AttributeSet.
     */
    public OvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    /** Border width in pixels; 0 draws no border. */
    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        // Redraw so the new width shows at once.
        borderPaint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first so the border lands on top of it.
        super.onDraw(canvas);
        // Until setStrokeWidth gives a positive width, the view draws like a plain ImageView.
        if (strokeWidth <= 0) {
            return;
        }
        // the stroke is centred on the oval, so inset by half of it to keep it inside the view
        float half = strokeWidth / 2f;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawOval(oval, borderPaint);
    }
}
