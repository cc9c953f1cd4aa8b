// Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which no registry serves here.
// An ImageView that fits its drawable to the view and zooms it about the centre by a matrix.
package com.github.chrisbanes.photoview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Fits the drawable to the view and zooms it about the centre by a matrix. Unlike PhotoView, it
 * handles no pinch, pan or double-tap gestures, and setScale accepts any value, where PhotoView
 * throws for a scale outside its minimum and maximum.
 */
public class PhotoView extends ImageView {
    private float scale = 1f;
    private ValueAnimator animator;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attr) {
        super(context, attr);
        setScaleType(ScaleType.MATRIX);
    }

    /** Zooms to {@code scale} (1 = fitted), about the view's centre. */
    public void setScale(float scale, boolean animate) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (!animate) {
            this.scale = scale;
            updateMatrix();
            return;
        }
        animator = ValueAnimator.ofFloat(this.scale, scale);
        animator.addUpdateListener(a -> {
            this.scale = (float) a.getAnimatedValue();
            updateMatrix();
        });
        animator.start();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        updateMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    private void updateMatrix() {
        Drawable d = getDrawable();
        float vw = getWidth() - getPaddingLeft() - getPaddingRight();
        float vh = getHeight() - getPaddingTop() - getPaddingBottom();
        if (d == null || vw <= 0 || vh <= 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        Matrix m = new Matrix();
        m.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
        m.postScale(scale, scale, vw / 2f, vh / 2f);
        setImageMatrix(m);
    }
}
