/*
 * Sets an ImageView's drawable and tint from a liked flag, using one drawable and color pair when
 * liked and the other when not; with a null view nothing happens.
 */
package com.prinorex.fansjcc.activity.detail

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.prinorex.fansjcc.R

object LikeIconBinder {

    /**
     * JvmStatic lets Java callers call it on the class without going through INSTANCE.
     */
    @JvmStatic
    fun applyIconState(target: ImageView?, isLiked: Boolean) {
        target?.setImageResource(
            if (isLiked) R.drawable.u2 else R.drawable.t2
        )
        if (isLiked) {
            target?.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(target.context, R.color.y0)
            )
        } else {
            target?.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(target.context, R.color.F)
            )
        }
    }
}
