/*
 * Plays one burst over up to five given spark views. Each spark is reset to small and opaque, then
 * grows to 1.2× and fades out over 900 ms, starting i × staggerMs after the first, and is hidden
 * when it ends. onStart fires before any spark moves. onEnd fires when the last spark's animation
 * ends, or at once when there are no sparks.
 */
package com.prinorex.fansjcc.firework;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * One firework: the first {@code sparkCount} spark views burst out (grow and fade) one after
 * another, {@code staggerMs} apart; the callback hears the start and, once the last spark has
 * faded, the end.
 */
public class FireWorkAnimation {

    private static final long BURST_MS = 900L;

    private final int sparkCount;
    private final long staggerMs;

    public FireWorkAnimation(int sparkCount, long staggerMs) {
        this.sparkCount = sparkCount;
        this.staggerMs = staggerMs;
    }

    public void play(Context context, ImageView spark1, ImageView spark2, ImageView spark3,
                     ImageView spark4, ImageView spark5, AnimationCallback callback) {
        ImageView[] sparks = {spark1, spark2, spark3, spark4, spark5};
        // More than five sparks are capped at five. For example, sparkCount 5 with a 120 ms
        // stagger starts sparks at 0, 120, 240, 360 and 480 ms, so onEnd comes about 1380 ms after
        // the start.
        int count = Math.min(sparkCount, sparks.length);
        if (callback != null) {
            callback.onStart();
        }
        for (int i = 0; i < count; i++) {
            ImageView spark = sparks[i];
            boolean last = i == count - 1;
            // Cancelling first stops any burst still running from an earlier play. The cancelled
            // burst's end action, and so its onEnd, does not run.
            spark.animate().cancel();
            spark.setVisibility(View.VISIBLE);
            spark.setAlpha(1f);
            spark.setScaleX(0.2f);
            spark.setScaleY(0.2f);
            spark.animate()
                    .scaleX(1.2f)
                    .scaleY(1.2f)
                    .alpha(0f)
                    .setStartDelay(i * staggerMs)
                    .setDuration(BURST_MS)
                    .withEndAction(() -> {
                        spark.setVisibility(View.INVISIBLE);
                        if (last && callback != null) {
                            callback.onEnd();
                        }
                    })
                    .start();
        }
        if (count == 0 && callback != null) {
            callback.onEnd();
        }
    }
}
