/*
 * Used for actors without a rank tier: every background and the frame are null, and hasNoFrame
 * reports true to match the null frame.
 */
package com.prinorex.fansjcc.strategy;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * The style without a rank tier: no header art and no avatar frame.
 */
public class DefaultActorRankBgStrategy implements ActorRankBgStrategy {

    @Nullable
    @Override
    public Drawable getHeaderBackground(Context context) {
        return null;
    }

    @Nullable
    @Override
    public Drawable getCollapsedBackground(Context context) {
        return null;
    }

    @Nullable
    @Override
    public Drawable getExpandedBackground(Context context) {
        return null;
    }

    @Override
    public boolean hasNoFrame() {
        return true;
    }

    @Nullable
    @Override
    public Drawable getFrameDrawable(Context context, @Nullable Integer gender) {
        // Gender plays no part; the result is null for any value, including null.
        return null;
    }
}
