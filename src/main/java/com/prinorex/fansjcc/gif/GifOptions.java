/*
 * Defines two Glide memory options under fixed string keys: a decode format defaulting to
 * DecodeFormat.DEFAULT, and an animation-disabling flag defaulting to false that StreamGifDecoder
 * checks before accepting a stream.
 */
package com.prinorex.fansjcc.gif;

import com.bumptech.glide.load.DecodeFormat;

public final class GifOptions {

    public static final com.bumptech.glide.load.Option<DecodeFormat> DECODE_FORMAT = com.bumptech.glide.load.Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.DEFAULT);
    public static final com.bumptech.glide.load.Option<Boolean> DISABLE_ANIMATION = com.bumptech.glide.load.Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", Boolean.FALSE);
}
