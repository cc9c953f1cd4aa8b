package com.prinorex.fansjcc.strategy;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * The backgrounds and rank frame an actor's home page header uses for the actor's rank tier.
 */
public interface ActorRankBgStrategy {

    @Nullable
    Drawable getHeaderBackground(Context context);

    @Nullable
    Drawable getCollapsedBackground(Context context);

    @Nullable
    Drawable getExpandedBackground(Context context);

    /** True when the tier draws no frame around the actor's avatar. */
    boolean hasNoFrame();

    @Nullable
    Drawable getFrameDrawable(Context context, @Nullable Integer gender);
}
