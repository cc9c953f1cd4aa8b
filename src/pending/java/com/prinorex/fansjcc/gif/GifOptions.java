package com.prinorex.fansjcc.gif;

import com.bumptech.glide.load.DecodeFormat;

public final class GifOptions {

    public static final com.prinorex.fansjcc.load.Option<DecodeFormat> DECODE_FORMAT = com.prinorex.fansjcc.load.Option.f("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.c);
    /**
     * Defaults to false, so animation stays on unless set; StreamGifDecoder declines every stream
     * when it is true.
     */
    public static final com.prinorex.fansjcc.load.Option<Boolean> DISABLE_ANIMATION = com.prinorex.fansjcc.load.Option.f("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", Boolean.FALSE);
}
