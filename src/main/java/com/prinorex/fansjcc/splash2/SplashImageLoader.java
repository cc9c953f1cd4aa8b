/*
 * Warms Glide's cache for the splash image at a size capped to the screen. The screen size is
 * scaled down to a long edge of at most 1600 px, and that size drives a high-priority preload
 * without animation.
 */
package com.prinorex.fansjcc.splash2;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class SplashImageLoader {

    @NonNull
    public static int[] computeTargetSize(@NonNull Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        int width = Math.max(1, dm.widthPixels);
        int height = Math.max(1, dm.heightPixels);

        // Example: 1080x2400 gives a scale of 1600/2400, so 720x1600; 720x1280 is left unchanged.
        // Math.max keeps both sides at least 1.
        int longEdge = Math.max(width, height);
        if (longEdge > 1600) {
            float scale = 1600f / (float) longEdge;
            width = Math.max(1, Math.round(width * scale));
            height = Math.max(1, Math.round(height * scale));
        }

        return new int[]{width, height};
    }

    @NonNull
    public static RequestOptions buildRequestOptions(@NonNull Context context) {
        int[] size = computeTargetSize(context);

        return new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .override(size[0], size[1])
                .priority(Priority.HIGH)
                .dontAnimate();
    }

    public static void preloadImage(@Nullable Context context, @Nullable String imageUrl) {
        if (context == null || TextUtils.isEmpty(imageUrl)) {
            return;
        }

        // The application context ties the request to the app rather than to an activity; any
        // Throwable from Glide is swallowed so a failed preload never reaches the caller.
        Context appContext = context.getApplicationContext();
        try {
            Glide.with(appContext)
                    .load(imageUrl)
                    .apply(buildRequestOptions(appContext))
                    .preload();
        } catch (Throwable ignored) {
        }
    }
}
