/*
 * Shows one of three canvas backgrounds by stacking a full-size, center-cropped ImageView under a
 * full-size dot overlay: a loaded image, a solid color, or the default white fill with a light
 * gray dot grid. Each public setter changes the visibility of both children, so after any setter
 * call only one of them is shown. The overlay is added second, so it draws above the image. While
 * it is visible, its fill hides anything beneath it.
 */
package com.dataeye.design.widget.canvas_editing.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

/**
 * 画布背景：图片、点阵或纯色
 */
public class SDCanvasBackgroundView extends FrameLayout {

    /**
     * Raw pixels, not dp, between dot centers. The grid starts one gap in from the top and left
     * edges.
     */
    private static final int DOT_GAP = 24;
    private static final float DOT_RADIUS = 1.5f;
    private final ImageView backgroundImageView;
    private final DotOverlayView dotOverlayView;

    public SDCanvasBackgroundView(Context context) {
        this(context, null);
    }

    /**
     * 恢复默认白底 + 浅灰点阵背景的视觉效果。
     */
    public void resetDefaultBackground() {
        // Drops the drawable as well as hiding the view, so an earlier image is no longer held or
        // shown.
        backgroundImageView.setVisibility(GONE);
        backgroundImageView.setImageDrawable(null);
        dotOverlayView.setVisibility(VISIBLE);
        dotOverlayView.setBackgroundColor(Color.WHITE);
        dotOverlayView.setShowDots(true);
    }

    public void setBackgroundImageUrl(@Nullable String imageUrl) {
        // A null or empty URL falls back to the default dotted white look instead of keeping the
        // last image.
        if (TextUtils.isEmpty(imageUrl)) {
            resetDefaultBackground();
            return;
        }
        // The overlay has to be hidden because its full-area fill would cover the image
        // underneath.
        dotOverlayView.setShowDots(false);
        dotOverlayView.setVisibility(View.GONE);
        backgroundImageView.setVisibility(View.VISIBLE);
        SDCanvasImageLoadHelper.loadOriginalInto(backgroundImageView, imageUrl);
    }

    /**
     * 设置画布背景色；若之前用过图片，会清掉图并切回纯色。
     */
    public void setCanvasBackgroundColor(int color) {
        // Same steps as resetDefaultBackground, but with the caller's color and no dots.
        backgroundImageView.setVisibility(GONE);
        backgroundImageView.setImageDrawable(null);
        dotOverlayView.setVisibility(VISIBLE);
        dotOverlayView.setBackgroundColor(color);
        dotOverlayView.setShowDots(false);
    }

    public SDCanvasBackgroundView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The image view is added first so that it sits below the overlay in drawing order.
        backgroundImageView = new ImageView(context);
        backgroundImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(backgroundImageView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        dotOverlayView = new DotOverlayView(context);
        addView(dotOverlayView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /** 仅负责画点阵 + 填充背景色。 */
    public static class DotOverlayView extends View {
        private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int backgroundColor = Color.WHITE;
        private boolean showDots = true;

        public DotOverlayView(Context context) {
            super(context);
            // Opaque light gray used for every dot.
            dotPaint.setColor(0xFFD8D8D8);
            bgPaint.setStyle(Paint.Style.FILL);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The whole view is filled first. This fill is what gives color mode its color and
            // what hides the image.
            bgPaint.setColor(backgroundColor);
            canvas.drawRect(0, 0, getWidth(), getHeight(), bgPaint);
            if (!showDots) {
                return;
            }
            // Example: a width of 100 puts dots at x = 24, 48, 72 and 96. A width of 120 stops at
            // 96 because 120 is not less than 120.
            for (float x = DOT_GAP; x < getWidth(); x += DOT_GAP) {
                for (float y = DOT_GAP; y < getHeight(); y += DOT_GAP) {
                    canvas.drawCircle(x, y, DOT_RADIUS, dotPaint);
                }
            }
        }

        @Override
        public void setBackgroundColor(int color) {
            // Overrides View.setBackgroundColor so the color goes into this view's own onDraw fill
            // rather than a background drawable.
            this.backgroundColor = color;
            invalidate();
        }

        public void setShowDots(boolean showDots) {
            this.showDots = showDots;
            invalidate();
        }
    }

}
