/*
 * Static methods that mirror the events of media3's VideoRendererEventListener. Each takes the
 * listener as its first argument, followed by the event's data, but never calls the listener. A
 * caller that routes renderer events through here delivers nothing to that listener.
 */
package com.prinorex.fansjcc.video;

import androidx.annotation.Nullable;
import androidx.media3.common.Format;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import androidx.media3.exoplayer.DecoderCounters;

/**
 * Hooks for video renderer events. Every method here is a no-op.
 */
public final class VideoRendererEventDispatcher {

    /**
     * Decoder counters are accepted but not read.
     */
    public static void onVideoEnabled(VideoRendererEventListener handler, final DecoderCounters decoderCounters) {
    }

    /**
     * The decoder name, timestamp and duration are all discarded.
     */
    public static void onVideoDecoderInitialized(VideoRendererEventListener handler,final String decoderName,final long initializedTimestampMs,
                                                 final long initializationDurationMs) {
    }

    /**
     * @deprecated Use {@link #onVideoInputFormatChangedWithReuse} instead.
     */
    @Deprecated
    public static void onVideoInputFormatChanged(VideoRendererEventListener handler,
                                                 final Format format) {
    }

    /**
     * A null reuse evaluation is accepted, because the parameter is never read.
     */
    public static void onVideoInputFormatChangedWithReuse(VideoRendererEventListener handler,
                                                          final Format format,
                                                          @Nullable
                                                          final DecoderReuseEvaluation decoderReuseEvaluation) {
    }

    /**
     * The offset total and frame count are dropped.
     */
    public static void onVideoFrameProcessingOffset(VideoRendererEventListener handler,final long totalProcessingOffsetUs,
                                                    final int frameCount) {
    }

    /**
     * Neither the output object nor the render time reaches the listener.
     */
    public static void onRenderedFirstFrame(VideoRendererEventListener handler, final Object output, final long renderTimeMs) {
    }

    /**
     * The decoder name is ignored.
     */
    public static void onVideoDecoderReleased(VideoRendererEventListener handler,final String decoderName) {
    }

    /**
     * The counters are not read or forwarded.
     */
    public static void onVideoDisabled(VideoRendererEventListener handler, final DecoderCounters counters) {
    }

    /**
     * The error is swallowed here, with nothing logged and nothing rethrown.
     */
    public static void onVideoCodecError(VideoRendererEventListener handler, final Exception error) {
    }

    /**
     * The dropped-frame count and its interval are discarded.
     */
    public static void onDroppedFrames(VideoRendererEventListener handler,final int count, final long droppedFrameAccumulationIntervalMs) {
    }

    /**
     * The new size is not passed on, so the listener sees no size change.
     */
    public static void onVideoSizeChanged(VideoRendererEventListener handler,final VideoSize videoSize) {
    }
}
