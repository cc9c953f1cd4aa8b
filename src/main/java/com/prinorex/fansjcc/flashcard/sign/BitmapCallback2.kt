/*
 * Declares a callback that receives a bitmap, or null when none was produced.
 */
package com.prinorex.fansjcc.flashcard.sign

import android.graphics.Bitmap

interface BitmapCallback2 {
    fun accept(bitmap: Bitmap?)
}
