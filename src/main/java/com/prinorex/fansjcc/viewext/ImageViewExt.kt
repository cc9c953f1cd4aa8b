/*
 * Sets the image, a single-color tint and a size in dp. The size applies only when layout params
 * already exist, and reassigning them requests a new layout.
 */
package com.prinorex.fansjcc.viewext

import android.content.res.ColorStateList
import android.widget.ImageView
import com.dataeye.design.utils.SDDisplayHelper

/** Shows [resId] tinted with [tintColor] at [widthDp] x [heightDp]. */
fun ImageView.setImageAndSize(resId: Int, tintColor: Int, widthDp: Int, heightDp: Int) {
    setImageResource(resId)
    imageTintList = ColorStateList.valueOf(tintColor)
    layoutParams?.let {
        it.width = SDDisplayHelper.dpToPx(widthDp)
        it.height = SDDisplayHelper.dpToPx(heightDp)
        layoutParams = it
    }
}
