/*
 * Gives a page view a slide-away transition by drawing its current content into a bitmap, showing
 * that bitmap in the parent's ViewGroupOverlay, and animating it off while the real view already
 * shows the next content. snapshotAndHold must run first: it captures the snapshot, parks it in
 * the shared overlays map and then runs the caller's commit action. flipPage then claims the
 * parked overlay and starts the slide, whose end removes the overlay and recycles the bitmap.
 * Without a parked overlay, flipPage falls back to a short nudge of the live view.
 */
package com.prinorex.fansjcc.font;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 翻页动画：将当前页截图叠加到父容器 Overlay 上，滑出屏幕；用户继续下一张时 View 已就位。
 * Overlay 在动画完成后移除，不常驻父容器。
 */
public final class PageFlipAnimator {

    /**
     * Parked overlays keyed by the page view they were taken from; weak keys let an entry go once
     * the view is otherwise unreachable. A holder is removed from here before it is animated or
     * released, so a later lookup cannot claim it again.
     */
    public static final Map<View, OverlayHolder> overlays = new WeakHashMap<>();

    /**
     * Pairs the overlay view with the parent whose overlay layer holds it, so removal can reach
     * the right ViewGroupOverlay later.
     */
    public static final class OverlayHolder {
        public final ViewGroup parent;
        public final FlipSnapshotView overlay;

        public OverlayHolder(@NonNull ViewGroup parent, @NonNull FlipSnapshotView overlay) {
            this.parent = parent;
            this.overlay = overlay;
        }
    }

    /**
     * Draws the snapshot shifted horizontally by progress, plus a fading shadow band on its
     * trailing edge. Its coordinates match the source view's, since it is laid out over the view's
     * rectangle.
     */
    public static final class FlipSnapshotView extends View {
        public final Bitmap snapshot;
        public final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        public final Paint edgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final RectF bounds = new RectF();
        /**
         * Raw animator value in 0..1, set on each frame by onProgressUpdate.
         */
        public float progress;
        /**
         * 1 slides the snapshot left, -1 slides it right.
         */
        public int direction = 1;

        public FlipSnapshotView(@NonNull View source, @NonNull Bitmap snapshot) {
            super(source.getContext());
            this.snapshot = snapshot;
        }

        public void startFlip(int direction, @NonNull Runnable onFinish) {
            // Any non-negative direction becomes 1, so only negative values slide right.
            this.direction = direction >= 0 ? 1 : -1;
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(280);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(valueAnimator -> onProgressUpdate(valueAnimator));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The caller's callback removes the overlay and recycles the bitmap, so the
                    // snapshot must not be drawn after this point.
                    onFinish.run();
                }
            });
            animator.start();
        }

        public void releaseSnapshot() {
            // Guarded so a second release does not recycle twice; onDraw checks isRecycled, so a
            // late redraw skips the freed bitmap.
            if (!snapshot.isRecycled()) {
                snapshot.recycle();
            }
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int width = getWidth();
            int height = getHeight();
            // Nothing is drawn before layout or once the bitmap has been released.
            if (width <= 0 || height <= 0 || snapshot.isRecycled()) {
                return;
            }

            // The interpolator's output is eased again: progress 0.5 gives eased 0.75, so with
            // width 1000 and direction 1 offsetX is -750 and the snapshot spans -750 to 250.
            float eased = easeOut(progress);
            float offsetX = -direction * eased * width;

            bounds.set(offsetX, 0f, offsetX + width, height);
            // A null source rect means the whole bitmap, scaled into bounds.
            canvas.drawBitmap(snapshot, null, bounds, shadowPaint);
            drawShadow(canvas, offsetX, width, height);
        }

        public final void onProgressUpdate(ValueAnimator animator) {
            progress = (float) animator.getAnimatedValue();
            invalidate();
        }

        public final float easeOut(float t) {
            return (float) (1 - Math.pow(1 - t, 2));
        }

        public final void drawShadow(Canvas canvas, float offsetX, float width, float height) {
            // Shadow fades linearly with raw progress: 0 gives alpha 45, 0.5 gives round(22.5) =
            // 23, and 1 gives 0, so the method returns early.
            int shadowAlpha = Math.min(45, Math.round(45 * (1f - progress)));
            if (shadowAlpha <= 0) {
                return;
            }
            edgePaint.setColor(Color.argb(shadowAlpha, 0, 0, 0));
            // Band is 3% of width but at least 8 px; width 1000 gives 30, so with the edge at 250
            // the rect runs 220 to 280.
            float shadowWidth = Math.max(8f, width * 0.03f);
            // Sliding left, the trailing edge is the snapshot's right side; sliding right, it is
            // the left side at offsetX. Both rects are clamped to 0..width.
            if (direction > 0) {
                float edge = offsetX + width;
                canvas.drawRect(Math.max(0f, edge - shadowWidth), 0f,
                    Math.min(width, edge + shadowWidth), height, edgePaint);
            } else {
                canvas.drawRect(Math.max(0f, offsetX - shadowWidth), 0f,
                    Math.min(width, offsetX + shadowWidth), height, edgePaint);
            }
        }
    }

    /**
     * These four one-line methods only delegate; they serve as post, callback and end-action
     * targets below.
     */
    public static void flipLater(View view, int direction) {
        flipPage(view, direction);
    }

    public static void onFlipEnd(OverlayHolder holder) {
        removeOverlay(holder);
    }

    public static void resetView(View view) {
        resetTransform(view);
    }

    public static void clearOverlay(View view) {
        releaseOverlay(view);
    }

    /**
     * Plays the transition for a view whose content was just changed; direction 0 only clears any
     * transform.
     */
    public static void flipPage(@NonNull View view, int direction) {
        if (direction == 0) {
            resetTransform(view);
            return;
        }

        // Before layout there is nothing to animate, so the call is re-posted to the view's
        // message queue and tried again.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            view.post(() -> flipLater(view, direction));
            return;
        }

        // Prefer the overlay parked for this very view; otherwise take one parked for a sibling
        // with the same parent.
        OverlayHolder overlayHolder = overlays.remove(view);
        if (overlayHolder == null) {
            overlayHolder = findOverlayFor(view);
        }

        if (overlayHolder != null) {
            // The live view is put back at rest so only the snapshot moves above it.
            resetTransform(view);
            OverlayHolder holder = overlayHolder;
            overlayHolder.overlay.startFlip(direction, () -> onFlipEnd(holder));
            return;
        }

        // Fallback with no snapshot: start 8% of the width off to the side at 0.9 alpha and settle
        // back in 120 ms. Width 1000 and direction 1 start at +80 px.
        view.animate().cancel();
        view.setTranslationX(direction * view.getWidth() * 0.08f);
        view.setAlpha(0.9f);
        view.animate()
            .translationX(0f)
            .alpha(1f)
            .setDuration(120)
            .setInterpolator(new DecelerateInterpolator())
            .withEndAction(() -> resetView(view))
            .start();
    }

    /** 快速点击多次时，避免叠加多层 Overlay */
    public static void snapshotAndHold(@NonNull View view, int direction, @NonNull Runnable commitAction) {
        // Without a direction or a laid-out view no snapshot can be taken, so the commit runs
        // directly.
        if (direction == 0 || view.getWidth() <= 0 || view.getHeight() <= 0) {
            commitAction.run();
            return;
        }

        releaseOverlay(view);
        // Null when the view has no ViewGroup parent or the bitmap could not be allocated; the
        // commit still runs then.
        OverlayHolder holder = createFlipOverlay(view);
        if (holder == null) {
            commitAction.run();
            return;
        }

        resetTransform(view);
        overlays.put(view, holder);

        // After 5000 ms, releases whatever overlay is then parked for the view, freeing a snapshot
        // that no flipPage claimed.
        view.postDelayed(() -> clearOverlay(view), 5000);
        // The commit runs after the snapshot is drawn, so the captured image still shows the old
        // content.
        commitAction.run();
    }

    public static void releaseOverlay(@NonNull View view) {
        OverlayHolder removed = overlays.remove(view);
        if (removed != null) {
            removeOverlay(removed);
        }
    }

    @Nullable
    public static OverlayHolder findOverlayFor(@NonNull View view) {
        if (!(view.getParent() instanceof ViewGroup)) {
            return null;
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        OverlayHolder found = null;
        View foundKey = null;
        Iterator<Map.Entry<View, OverlayHolder>> iterator = overlays.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<View, OverlayHolder> entry = iterator.next();
            OverlayHolder holder = entry.getValue();
            if (holder != null && holder.parent == parent) {
                found = holder;
                foundKey = entry.getKey();
                break;
            }
        }
        if (foundKey != null) {
            overlays.remove(foundKey);
        }
        return found;
    }

    @Nullable
    public static OverlayHolder createFlipOverlay(@NonNull View view) {
        if (!(view.getParent() instanceof ViewGroup)) {
            return null;
        }
        ViewGroup parent = (ViewGroup) view.getParent();

        Bitmap snapshot;
        try {
            // Allocation failures, out-of-memory errors included, are caught so the flip degrades
            // to having no overlay.
            snapshot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        } catch (Throwable ignored) {
            return null;
        }
        Canvas canvas = new Canvas(snapshot);
        view.draw(canvas);

        FlipSnapshotView overlay = new FlipSnapshotView(view, snapshot);
        // Views in a ViewGroupOverlay are not measured or laid out by the parent, so the overlay
        // is sized and placed over the view's rectangle in parent coordinates here.
        overlay.measure(
            View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY)
        );
        overlay.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());

        parent.getOverlay().add(overlay);
        return new OverlayHolder(parent, overlay);
    }

    public static void removeOverlay(@NonNull OverlayHolder holder) {
        // Detaches the overlay, then frees its bitmap; onDraw's isRecycled check covers any draw
        // still pending.
        holder.parent.getOverlay().remove(holder.overlay);
        holder.overlay.releaseSnapshot();
    }

    public static void resetTransform(@NonNull View view) {
        // Cancels a running nudge before zeroing translation, Y rotation and alpha; otherwise the
        // animation would keep writing these values.
        view.animate().cancel();
        view.setTranslationX(0f);
        view.setRotationY(0f);
        view.setAlpha(1f);
    }
}
