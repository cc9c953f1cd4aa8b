/*
 * Draws a spinning arc loader into an off-screen bitmap that onDraw copies to the screen. An
 * infinite 17 ms ValueAnimator acts as a frame clock, and each update advances every AnimTask by a
 * fixed 17 ms whatever time really passed. The 700 ms task grows and then shrinks the arc through
 * drawFrame. The 5000 ms task sets the rotation matrix through drawRotation. Becoming visible
 * builds the buffer and starts the clock; becoming hidden or detached cancels the animator, drops
 * the tasks and recycles the bitmap.
 */
package com.dataeye.design.widget.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.dataeye.design.R;

import java.util.LinkedList;

/**
 * description : circle loading view.
 */
public class SDCircleLoadingView extends View {

    /**
     * Fixed step added per animator update; animation speed therefore follows the update rate, not
     * wall time.
     */
    private static final long FRAME_INTERVAL_MS = 17;
    private final RectF mRectF = new RectF();
    private final Paint mPaint = new Paint();
    private final ValueAnimator.AnimatorUpdateListener mUpdateListener
            = animation -> tickAnimation(FRAME_INTERVAL_MS);
    private final Matrix mBufferMatrix = new Matrix();
    /**
     * Order matters: drawFrame runs before drawRotation on each tick, so each arc is drawn under
     * the rotation set on the previous tick.
     */
    private final LinkedList<AnimTask> mTaskList = new LinkedList<>();
    private ValueAnimator mAnimator;
    private Bitmap mBufferBitmap;
    private Canvas mBufferCanvas;
    private float mStrokeWidth;
    private int mStrokeColor = Color.WHITE;
    /**
     * Square side in px, from the attribute or the constructor; it stays 0 if neither sets it, and
     * then start does nothing.
     */
    private int mSize;
    /**
     * Guards start and stop so repeated visibility callbacks neither add duplicate tasks nor
     * release twice.
     */
    private boolean mShowing = false;


    public SDCircleLoadingView(Context context) {
        this(context, null);
    }

    public SDCircleLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SDCircleLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SDCircleLoadingView);
            mSize = typedArray.getDimensionPixelSize(R.styleable.SDCircleLoadingView_sd_loading_view_size, mSize);
            mStrokeWidth = typedArray.getDimension(R.styleable.SDCircleLoadingView_sd_loading_strokeWidth, mStrokeWidth);
            mStrokeColor = typedArray.getColor(R.styleable.SDCircleLoadingView_sd_loading_strokeColor, mStrokeColor);
            typedArray.recycle();
        }
    }

    public SDCircleLoadingView(Context context, int size, float strokeWidth, int strokeColor) {
        super(context);
        mSize = size;
        mStrokeWidth = strokeWidth;
        mStrokeColor = strokeColor;
    }

    private void drawFrame(AnimTask task) {
        // Clears the buffer to transparent so only the current arc remains.
        mBufferBitmap.eraseColor(0);
        // Insets the oval by half the stroke so the stroke stays inside the view bounds.
        float offset = mStrokeWidth / 2;
        mRectF.set(offset, offset, getMeasuredWidth() - offset, getMeasuredHeight() - offset);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setColor(mStrokeColor);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStyle(Paint.Style.STROKE);
        // The shrinking phase draws backwards from a startAngle that tick has already moved back
        // 40. E.g. start 0 becomes 320, and the sweep -(320 - current) covers current..320. The
        // tail chases the head until the arc vanishes at 320, where the next growing phase begins.
        if (AnimTask.isConvert(task)) {
            mBufferCanvas.drawArc(mRectF,
                    AnimTask.getStartAngle(task) * 1.0f,
                    -(320 - AnimTask.getCurrentAngle(task) * 1.0f),
                    false,
                    mPaint);
        } else {
            mBufferCanvas.drawArc(mRectF,
                    AnimTask.getStartAngle(task) * 1.0f,
                    AnimTask.getCurrentAngle(task) * 1.0f,
                    false,
                    mPaint);
        }
        // Triggers onDraw to copy the updated buffer.
        invalidate();
    }

    private void drawRotation(AnimTask task) {
        float halfWidth = getMeasuredWidth() / 2f;
        float halfHeight = getMeasuredHeight() / 2f;
        mBufferMatrix.reset();
        // One full turn per task cycle, linear in progress rather than eased.
        mBufferMatrix.postRotate(360 * AnimTask.getProgressFloat(task), halfWidth, halfHeight);
        // The same matrix is applied here to the buffer canvas and again in onDraw when the buffer
        // is copied.
        mBufferCanvas.setMatrix(mBufferMatrix);
    }

    private void initCanvas() {
        // Square buffer matching the size onMeasure reports.
        mBufferBitmap = Bitmap.createBitmap(mSize, mSize, Bitmap.Config.ARGB_8888);
        mBufferCanvas = new Canvas(mBufferBitmap);
    }

    /**
     * @param input 在0 和 1 之间的进度值.
     * @return (基于S曲线的输出值。 先加速，然后减速).
     */
    private float interpolator(float input) {
        // Smoothstep 3x² - 2x³: 0 maps to 0, 0.5 to 0.5 and 1 to 1, with zero slope at both ends.
        return input * input * (3 - 2 * input);
    }

    private void releaseAnimation() {
        if (mAnimator != null) {
            // Detaching the listener before cancelling means no further updates reach
            // tickAnimation after the tasks are cleared.
            mAnimator.removeUpdateListener(mUpdateListener);
            mAnimator.cancel();
            mAnimator = null;
        }
        mTaskList.clear();
        // The bitmap is recycled here, and start re-creates it on the next show.
        releaseCanvas();
    }

    private void releaseCanvas() {
        if (mBufferBitmap != null) {
            mBufferBitmap.recycle();
            mBufferBitmap = null;
            mBufferCanvas = null;
        }
    }

    private void start() {
        if (mShowing) return;
        // With no size there is nothing to draw, and no buffer can be made.
        if (mSize <= 0) return;
        if (mBufferBitmap == null) {
            initCanvas();
        }
        // Fresh tasks on each start, so phase and angles restart from zero after a stop.
        mTaskList.add(new AnimTask(700, this::drawFrame));
        mTaskList.add(new AnimTask(5000, this::drawRotation));
        startAnimator();
        // Set before setVisibility so the re-entrant onVisibilityChanged returns at the guard.
        mShowing = true;
        setVisibility(VISIBLE);
    }

    private void startAnimator() {
        if (mAnimator == null) {
            mAnimator = ValueAnimator.ofFloat(0f, 1.0f);
            // The duration is only the clock period; the animated 0..1 value is ignored, and the
            // listener just counts updates.
            mAnimator.setDuration(FRAME_INTERVAL_MS);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.addUpdateListener(mUpdateListener);
        } else if (mAnimator.isStarted()) {
            return;
        }
        mAnimator.start();
    }

    private void stop() {
        if (!mShowing) return;
        releaseAnimation();
        // Cleared before setVisibility(GONE) so the nested visibility callback returns at the
        // guard.
        mShowing = false;
        setVisibility(GONE);
    }

    private void tickAnimation(long elapsedFrameTime) {
        if (mTaskList.isEmpty()) {
            return;
        }
        for (AnimTask task : mTaskList) {
            AnimTask.setProgress(task, AnimTask.getProgress(task) + (int) elapsedFrameTime);
            // For the 700 ms task, tick 42 reaches 714, is clamped to 700, and is then reset to 0
            // with the phase flipped before drawing. Each phase therefore spans 42 ticks, and the
            // listener sees the next phase at progress 0 rather than the full 320 degrees.
            if (AnimTask.getProgress(task) > AnimTask.getDuration(task)) {
                AnimTask.setProgress(task, AnimTask.getDuration(task));
            }
            if (AnimTask.getProgress(task) == AnimTask.getDuration(task)) {
                if (!AnimTask.isConvert(task)) {
                    // Only after a growing phase: moving the start back 40 lines up the shrink
                    // with where growth ended, and it wraps into 0..359, e.g. 20 becomes -20 and
                    // then 340.
                    AnimTask.setStartAngle(task, AnimTask.getStartAngle(task) - 40);
                    if (AnimTask.getStartAngle(task) < 0) {
                        AnimTask.setStartAngle(task, AnimTask.getStartAngle(task) + 360);
                    }
                }
                AnimTask.setProgress(task, 0);
                AnimTask.setConvert(task, !AnimTask.isConvert(task));
            }
            AnimTask.setProgressFloat(task, AnimTask.getProgress(task) * 1.0f / AnimTask.getDuration(task));
            AnimTask.setInterpolatorProgress(task,
                    interpolator(AnimTask.getProgress(task) * 1.0f / AnimTask.getDuration(task)));
            // Eased arc length from 0 to 320 degrees, leaving a gap of at least 40.
            AnimTask.setCurrentAngle(task, (int) (AnimTask.getInterpolatorProgress(task) * 320));
            AnimTask.getListener(task).onProgress(task);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseAnimation();
        // Cleared so a later change to VISIBLE can pass the guard in start.
        mShowing = false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (mBufferBitmap != null) {
            canvas.drawBitmap(mBufferBitmap, mBufferMatrix, mPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's constraints and always reports an mSize square.
        setMeasuredDimension(mSize, mSize);
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Every value other than VISIBLE, including INVISIBLE, stops the animation and recycles
        // the buffer.
        if (visibility == VISIBLE) {
            start();
        } else {
            stop();
        }
    }

    public interface AnimTaskListener {
        /**
         * notify the task is in progress.
         *
         * @param task anim task
         */
        void onProgress(AnimTask task);
    }

    /**
     * Per-animation state, read and written only through static accessors that take the task.
     * progress counts ticked milliseconds up to duration, and convert marks the shrinking phase.
     */
    public static class AnimTask {

        private final AnimTaskListener listener;
        private int startAngle = 0;
        private int currentAngle = 0;
        private int progress = 0;
        private float progressFloat = 0.0f;
        private float interpolatorProgress = 0.0f;
        private boolean convert = false;

        private int duration;

        public AnimTask(int duration, AnimTaskListener listener) {
            this.duration = duration;
            this.listener = listener;
        }

        public static boolean isConvert(AnimTask task) {
            return task.convert;
        }

        public static void setConvert(AnimTask task, boolean convert) {
            task.convert = convert;
        }

        public static int getCurrentAngle(AnimTask task) {
            return task.currentAngle;
        }

        public static void setCurrentAngle(AnimTask task, int currentAngle) {
            task.currentAngle = currentAngle;
        }

        public static int getDuration(AnimTask task) {
            return task.duration;
        }

        public static float getInterpolatorProgress(AnimTask task) {
            return task.interpolatorProgress;
        }

        public static void setInterpolatorProgress(AnimTask task, float interpolatorProgress) {
            task.interpolatorProgress = interpolatorProgress;
        }

        public static AnimTaskListener getListener(AnimTask task) {
            return task.listener;
        }

        public static int getProgress(AnimTask task) {
            return task.progress;
        }

        public static void setProgress(AnimTask task, int progress) {
            task.progress = progress;
        }

        public static float getProgressFloat(AnimTask task) {
            return task.progressFloat;
        }

        public static void setProgressFloat(AnimTask task, float progressFloat) {
            task.progressFloat = progressFloat;
        }

        public static int getStartAngle(AnimTask task) {
            return task.startAngle;
        }

        public static void setStartAngle(AnimTask task, int startAngle) {
            task.startAngle = startAngle;
        }
    }

}
