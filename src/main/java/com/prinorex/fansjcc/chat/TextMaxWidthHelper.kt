package com.prinorex.fansjcc.chat

import android.widget.TextView

/**
 * Text bubbles wrap at two thirds of the screen width.
 */
object TextMaxWidthHelper {
    fun applyMaxWidth(textView: TextView) {
        textView.maxWidth = textView.resources.displayMetrics.widthPixels * 2 / 3
    }
}
