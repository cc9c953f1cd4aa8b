package com.prinorex.fansjcc.firework;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Animated images (APNG doll and mascot frames) on image views. Written from the Find tab's caller
 * (CottonDollFloatController); the dolls' part adds the members its own callers name.
 */
public class FireWorkFactory {

    /** Stops the animation the view shows, if any, and clears the view's image. */
    public static void clear(ImageView view) {
        Drawable drawable = view.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        view.setImageDrawable(null);
    }

    /**
     * Types 1 and 2 are the small fireworks (two sparks), 3 and 4 the large ones (all five); the
     * odd type of each pair bursts its sparks closer together.
     */
    public static FireWorkAnimation createAnimation(int type) {
        boolean large = type >= 3;
        long stagger = type % 2 == 1 ? 120L : 240L;
        return new FireWorkAnimation(large ? 5 : 2, stagger);
    }
}
