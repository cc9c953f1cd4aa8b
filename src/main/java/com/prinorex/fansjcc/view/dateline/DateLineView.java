/*
 * A text view that counts down to a deadline once a second and reports when it is reached.
 * setDateLineMills starts a chain in which update redraws the remaining time and reposts itself
 * through tick until time is up. Detaching stops that chain and reattaching resumes it, while the
 * finished flag keeps a countdown that has ended from restarting.
 */
package com.prinorex.fansjcc.view.dateline;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * 倒计时文字：显示距截止时间的剩余时长（时:分:秒），到点时回调 OnFinishListener 一次。
 */
public class DateLineView extends AppCompatTextView {

    public interface OnFinishListener {
        void onFinish();
    }

    private long dateLineMills;
    @Nullable
    private OnFinishListener listener;
    private final Runnable tick = this::update;
    /**
     * Starts true so that attaching before any deadline is set does not start ticking.
     */
    private boolean finished = true;

    public DateLineView(Context context) {
        this(context, null);
    }

    public DateLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(@Nullable OnFinishListener listener) {
        this.listener = listener;
    }

    /** 设置截止时间（毫秒时间戳）并开始倒计时 */
    public void setDateLineMills(long dateLineMills) {
        this.dateLineMills = dateLineMills;
        finished = false;
        // Drops a pending tick so a new deadline never leaves two chains running.
        removeCallbacks(tick);
        update();
    }

    private void update() {
        long left = dateLineMills - System.currentTimeMillis();
        // A deadline already past shows 00:00:00, calls onFinish right away and posts no further
        // tick.
        if (left <= 0) {
            setText(format(0));
            finished = true;
            if (listener != null) {
                listener.onFinish();
            }
            return;
        }
        setText(format(left));
        postDelayed(tick, 1000);
    }

    private static String format(long millis) {
        // Truncates to whole seconds and does not wrap hours: 3,725,500 ms gives 3725 s, shown as
        // 01:02:05.
        long seconds = millis / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!finished) {
            removeCallbacks(tick);
            update();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
