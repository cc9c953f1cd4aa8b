package com.prinorex.fansjcc.firework

import android.graphics.drawable.Animatable
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Animated images on an ImageView: [clear] stops a running animation (APNG, GIF), cancels the
 * view's pending Glide load and empties the view before it is reused or released.
 */
object FireWorkFactory {

    @JvmStatic
    fun clear(view: ImageView) {
        (view.drawable as? Animatable)?.stop()
        // Glide refuses views of destroyed activities; then there is no load left to cancel.
        runCatching { Glide.with(view).clear(view) }
        view.setImageDrawable(null)
    }
}
