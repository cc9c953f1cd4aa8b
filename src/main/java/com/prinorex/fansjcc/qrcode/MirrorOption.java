/*
 * Records whether a decode result came from a mirrored matrix. When it did, mirrorPoints swaps the
 * first and third points of an array holding at least three, and leaves shorter or null arrays
 * untouched.
 */
package com.prinorex.fansjcc.qrcode;

import com.google.zxing.ResultPoint;

/**
 * 类名: {@link MirrorOption}
 * <p>
 * 功能描述：镜像
 */
public final class MirrorOption {
    public final boolean mirrored;

    public MirrorOption(boolean mirrored) {
        this.mirrored = mirrored;
    }

    /**
     * 镜像
     */
    public void mirrorPoints(ResultPoint[] points) {
        if (mirrored && points != null && points.length >= 3) {
            ResultPoint bottomRight = points[0];
            points[0] = points[2];
            points[2] = bottomRight;
        }
    }
}
