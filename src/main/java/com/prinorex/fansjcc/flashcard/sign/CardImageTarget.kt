/*
 * Glide target that puts the loaded card image into its view and then renders the whole poster
 * root to a bitmap. A failed load still triggers the render, so the caller gets a poster with an
 * empty card slot instead of no result.
 */
package com.prinorex.fansjcc.flashcard.sign

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class CardImageTarget(
    private val imageView: ImageView,
    private val rootView: View,
    private val onResult: (Bitmap?) -> Unit,
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        imageView.setImageBitmap(resource)
        // Capture runs only after the bitmap is set, so the image appears in the drawn poster.
        FlashCardPoster.captureView(rootView, onResult)
    }

    override fun onLoadCleared(placeholder: Drawable?) = Unit

    override fun onLoadFailed(errorDrawable: Drawable?) {
        FlashCardPoster.captureView(rootView, onResult)
    }
}
