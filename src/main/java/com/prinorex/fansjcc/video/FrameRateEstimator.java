package com.prinorex.fansjcc.video;

import java.util.Arrays;

/**
 * Estimates a stream's frame rate.
 */
public final class FrameRateEstimator {
    /**
     * All results come from the active window; the pending window collects a replacement while the
     * active one is unstable.
     */
    public SampleWindow activeWindow;

    public SampleWindow pendingWindow;
    public boolean hasStabilized;
    public boolean swapPending;
    public long lastFrameTimeUs;
    public int unstableStreak;

    public FrameRateEstimator() {
        activeWindow = new SampleWindow();
        pendingWindow = new SampleWindow();
        // -9223372036854775807 marks that no frame has been seen yet.
        lastFrameTimeUs = -9223372036854775807L;
    }

    /**
     * Returns the mean frame interval over the current sampling window, or
     * -9223372036854775807 if {@link #isStable()} returns {@code false}.
     */
    public long getMeanIntervalUs() {
        return !isStable() ? -9223372036854775807L : activeWindow.getMeanInterval();
    }

    /**
     * Returns the average frame rate over the current sampling window. Returns -1 if
     * {@link #isStable()} returns {@code false}.
     */
    public float getFrameRate() {
        return !isStable() ? -1.0F : (float) (1E06 / activeWindow.getMeanInterval());
    }

    /**
     * Returns the count of consecutive timestamps flagged as outliers.
     */
    public int getUnstableStreak() {
        return unstableStreak;
    }

    /**
     * Returns the sum of frame intervals over the current sampling window. Returns
     * -9223372036854775807 if {@link #isStable()} returns {@code false}.
     */
    public long getTotalIntervalUs() {
        return !isStable() ? -9223372036854775807L : activeWindow.getIntervalSum();
    }

    /**
     * Returns whether the estimator is synchronized.
     */
    public boolean isStable() {
        return activeWindow.isStable();
    }

    /**
     * Resets the estimator.
     */
    public void reset() {
        activeWindow.clear();
        pendingWindow.clear();
        swapPending = false;
        lastFrameTimeUs = -9223372036854775807L;
        unstableStreak = 0;
    }

    /**
     * Reports a frame timestamp for pattern analysis.
     *
     * @param frameTimeUs The presentation time of the frame.
     */
    public void addFrameTime(long frameTimeUs) {
        activeWindow.addSample(frameTimeUs);
        // While the active window is stable, any replacement being collected is abandoned.
        if (activeWindow.isStable() && !hasStabilized) {
            swapPending = false;
        } else if (lastFrameTimeUs != -9223372036854775807L) {
            // Restart the pending window when it was idle or its latest interval was an outlier,
            // seeding it with the previous timestamp so the new frame already forms one interval.
            if (!swapPending || pendingWindow.isLastOutlier()) {
                pendingWindow.clear();
                pendingWindow.addSample(lastFrameTimeUs);
            }
            swapPending = true;
            pendingWindow.addSample(frameTimeUs);
        }

        // The pending window takes over only once it is stable itself; swapping the references
        // reuses both objects without copying.
        if (swapPending && pendingWindow.isStable()) {
            SampleWindow tempWindow = activeWindow;
            activeWindow = pendingWindow;
            pendingWindow = tempWindow;
            swapPending = false;
            hasStabilized = false;
        }

        lastFrameTimeUs = frameTimeUs;
        // Counts consecutive frames that left the active window unstable; any stable frame resets
        // it to 0.
        unstableStreak = activeWindow.isStable() ? 0 : unstableStreak + 1;
    }

    /**
     * Captures interarrival metrics for stability tracking.
     */
    public static final class SampleWindow {
        /**
         * An interval is an outlier when it differs from the baseline by more than 1000000; for
         * example, baseline 33333 accepts intervals from 0 up to 1033333.
         */
        private static final long MAX_DELTA_VARIANCE_US = 1000000L;
        /**
         * Outlier flags form a ring of 15 slots, so a flag clears only when its slot later
         * receives an in-range interval.
         */
        private static final int WINDOW_SIZE = 15; // sampling window size
        public final boolean[] outlierFlags = new boolean[WINDOW_SIZE];
        public long firstTimeUs;
        public long lastTimeUs;
        public long sampleCount;
        public long baselineIntervalUs;
        public long intervalCount;
        public long intervalSum;
        public int outlierCount;

        public static int bucketIndex(long sampleCount) {
            // For example, sample count 17 maps to slot 2.
            return (int) (sampleCount % WINDOW_SIZE);
        }

        public long getIntervalSum() {
            return intervalSum;
        }

        public long getMeanInterval() {
            return intervalCount != 0 ? intervalSum / intervalCount : 0;
        }

        public boolean isLastOutlier() {
            if (sampleCount == 0) {
                return false;
            }
            int lastSampleBucket = bucketIndex(sampleCount - 1);
            return outlierFlags[lastSampleBucket];
        }

        public boolean isStable() {
            // Requires at least 16 samples, that is 15 intervals, and no flagged slot in the ring.
            return sampleCount > WINDOW_SIZE && outlierCount == 0;
        }

        public void addSample(long timeUs) {
            if (sampleCount == 0) {
                // the first frame has no interval to track
                firstTimeUs = timeUs;
            } else if (sampleCount == 1) {
                // The second sample fixes the baseline interval that every later interval is
                // compared with, until the window is cleared and refilled.
                baselineIntervalUs = timeUs - firstTimeUs;
                intervalSum = baselineIntervalUs;
                intervalCount = 1;
            } else {
                long intervalUs = timeUs - lastTimeUs;
                int bucket = bucketIndex(sampleCount);
                // Outlier intervals are left out of the sum and count, so they never shift the
                // mean.
                if (Math.abs(intervalUs - baselineIntervalUs) <= MAX_DELTA_VARIANCE_US) {
                    intervalCount++;
                    intervalSum += intervalUs;
                    if (outlierFlags[bucket]) {
                        outlierFlags[bucket] = false;
                        outlierCount--;
                    }
                } else {
                    if (!outlierFlags[bucket]) {
                        outlierFlags[bucket] = true;
                        outlierCount++;
                    }
                }
            }
            sampleCount++;
            lastTimeUs = timeUs;
        }

        public void clear() {
            // firstTimeUs, lastTimeUs and baselineIntervalUs are kept; with sampleCount at 0 the
            // next two samples overwrite them.
            sampleCount = 0;
            intervalCount = 0;
            intervalSum = 0;
            outlierCount = 0;

            Arrays.fill(outlierFlags, false);
        }
    }
}
