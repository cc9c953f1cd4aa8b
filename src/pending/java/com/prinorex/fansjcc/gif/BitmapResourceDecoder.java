/*
 * Produces a Resource<Bitmap> from a GifDecoder source using the stored bitmapPool. b accepts
 * every source and set of options by returning true. a passes the value of source.a() together
 * with bitmapPool to BitmapResource.c and returns that result, leaving width, height and options
 * aside.
 */
package com.prinorex.fansjcc.gif;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public final class BitmapResourceDecoder implements com.prinorex.fansjcc.load.ResourceDecoder<com.prinorex.fansjcc.gifdecoder.GifDecoder, Bitmap> {
    public final com.prinorex.fansjcc.pool.BitmapPool bitmapPool;

    public BitmapResourceDecoder(com.prinorex.fansjcc.pool.BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public boolean b(@NonNull com.prinorex.fansjcc.gifdecoder.GifDecoder source, @NonNull com.prinorex.fansjcc.load.Options options) {
        return true;
    }

    @Override
    public com.prinorex.fansjcc.engine.Resource<Bitmap> a(@NonNull com.prinorex.fansjcc.gifdecoder.GifDecoder source, int width, int height,
            @NonNull com.prinorex.fansjcc.load.Options options) {
        return com.prinorex.fansjcc.bitmap.BitmapResource.c(source.a(), bitmapPool);
    }
}
