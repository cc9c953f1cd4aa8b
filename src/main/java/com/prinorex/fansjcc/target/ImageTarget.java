package com.prinorex.fansjcc.target;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;

/**
 * A Glide target whose users only take the loaded resource in onResourceReady; it holds nothing to
 * release when the load is cleared.
 */
public abstract class ImageTarget<T> extends CustomTarget<T> {
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
