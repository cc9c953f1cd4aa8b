/*
 * Implements the picture library's ImageEngine with Glide: plain, size-capped, album-cover and
 * grid loading, plus pausing and resuming requests. Every method first passes the Context to
 * ActivityCompatHelper.assertValidRequest and returns without doing anything when it is rejected.
 * Otherwise it builds a Glide request tied to that Context's lifecycle. No state is kept between
 * calls, and the shared instance comes from a lazily created holder.
 */
package com.prinorex.fansjcc.picker2;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.prinorex.fansjcc.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

public class GlideImageEngine implements ImageEngine {

    /**
     * Holder idiom: the JVM creates instance only when Holder is first touched through instance(),
     * and class initialisation makes that creation happen once across threads.
     */
    public static final class Holder {
        public static final GlideImageEngine instance = new GlideImageEngine();
    }

    public static GlideImageEngine instance() {
        return Holder.instance;
    }

    /**
     * Glide load image
     *
     * @param context   context.
     * @param url       resource url.
     * @param imageView imageView view.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // With no override, Glide sizes the decode to the ImageView's laid-out dimensions.
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * Glide load image
     *
     * @param context   context.
     * @param url       resource url.
     * @param imageView imageView view.
     */
    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .override(maxWidth, maxHeight)
                .into(imageView);
    }

    /**
     * Glide load album cover
     *
     * @param context   context.
     * @param url       resource url.
     * @param imageView imageView view.
     */
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // asBitmap decodes a still bitmap even for animated sources. override(180, 180) with
        // sizeMultiplier(0.5f) requests 90 × 90 pixels. CenterCrop runs before RoundedCorners(8),
        // so the 8-pixel corners are cut on the cropped square.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.drawable.v7)
                .into(imageView);
    }

    /**
     * Glide load image
     *
     * @param context   context.
     * @param url       resource url.
     * @param imageView imageView view.
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.v7)
                .into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Pauses only this Context's requests; they stay paused until resumeRequests is called
        // with the same Context.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }

    public GlideImageEngine() {
    }

}
