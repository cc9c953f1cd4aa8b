/*
 * Single-method callback receiving a rendered poster bitmap, or null when rendering fails.
 */
package com.prinorex.fansjcc.flashcard.sign

import android.graphics.Bitmap

fun interface BitmapCallback {
    fun onBitmapReady(bitmap: Bitmap?)
}
