/*
 * Renders a signed flash card panel offscreen into a bitmap and hands it back through a callback.
 * Each snapshot inflates a fresh snapshot layout and binds its panel with SignedFlashCardPanel. It
 * then runs a chain of Glide loads: the card or poster image first, then the sign badge, then
 * captureView, which measures, lays out and draws the root at a fixed size. Each step starts from
 * the previous target's callback, so the result arrives asynchronously. It is null if drawing
 * throws or if a post's poster fails to load.
 */
package com.prinorex.fansjcc.flashcard.sign

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.data.params.FlashCardPostParams
import com.prinorex.fansjcc.databinding.LayoutFlashSignedPostSnapshotBinding
import com.prinorex.fansjcc.databinding.LayoutSignedFlashCardPanelBinding
import com.prinorex.fansjcc.flashcard.bean.CardBookBeam
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.toast.TextFormatUtils

object SignedPostSnapshot {
    fun snapshotCardBook(context: Context, card: CardBookBeam, toNickname: String, onResult: (Bitmap?) -> Unit) {
        val binding = LayoutFlashSignedPostSnapshotBinding.inflate(LayoutInflater.from(context))
        SignedFlashCardPanel.bindCardPanel(binding.signedCardPanel, card, toNickname)
        val imageUrl = SignedFlashCardPanel.pickCardImageUrl(card)
        // An empty image URL skips the first load and goes straight to the badge step;
        // SignImageTarget also continues on failure, so card snapshots are still drawn.
        if (imageUrl.isNotEmpty()) {
            ImageLoader.loadWithCallback(
                binding.signedCardPanel.imageView2,
                imageUrl,
                SDDisplayHelper.dpToPx(10),
                SignImageTarget(binding.signedCardPanel, context, card, binding, onResult)
            )
        } else {
            loadSignImage(context, binding.signedCardPanel, card.signImageUrl?.trim() ?: "", binding, onResult)
        }
    }

    fun snapshotPostParams(context: Context, params: FlashCardPostParams, toNickname: String, onResult: (Bitmap?) -> Unit) {
        val binding = LayoutFlashSignedPostSnapshotBinding.inflate(LayoutInflater.from(context))
        SignedFlashCardPanel.bindPostPanel(binding.signedCardPanel, params, toNickname)
        val posterImage = params.posterImageUrl?.trim() ?: ""
        if (posterImage.isNotEmpty()) {
            ImageLoader.loadWithCallback(
                binding.signedCardPanel.imageView2,
                posterImage,
                SDDisplayHelper.dpToPx(10),
                PosterImageTarget(binding.signedCardPanel, context, params, binding, onResult)
            )
        } else {
            // With no poster, the chain goes straight to the badge step.
            loadSignImage(context, binding.signedCardPanel, params.signImageUrl?.trim() ?: "", binding, onResult)
        }
    }

    /**
     * Adapts the BitmapCallback2 interface to the lambda form, passing the bitmap or null through
     * unchanged.
     */
    fun snapshotPostWithCallback(context: Context, params: FlashCardPostParams, toNickname: String, callback: BitmapCallback2) {
        snapshotPostParams(context, params, toNickname) { bitmap -> callback.accept(bitmap) }
    }

    private fun loadSignImage(
        context: Context,
        panel: LayoutSignedFlashCardPanelBinding,
        signImageUrl: String,
        binding: LayoutFlashSignedPostSnapshotBinding,
        callback: (Bitmap?) -> Unit
    ) {
        // The URL goes through TextFormatUtils.encodeOrDefault and is wrapped in
        // ImageLoader.ImageUrlModel before loading; DiskCacheStrategy.ALL keeps both source data
        // and decoded results in Glide's disk cache.
        if (signImageUrl.isNotEmpty()) {
            Glide.with(panel.ivSignObtainedBadge)
                .asBitmap()
                .load(ImageLoader.ImageUrlModel(TextFormatUtils.encodeOrDefault(signImageUrl)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(BadgeImageTarget(panel, binding, callback))
        } else {
            // With no badge URL the badge is hidden and the capture runs at once, ending the
            // chain.
            panel.ivSignObtainedBadge.visibility = View.GONE
            captureView(binding.root, callback)
        }
    }

    // Lays the view out offscreen at a fixed size and draws it into a bitmap.
    private fun captureView(view: View, callback: (Bitmap?) -> Unit) {
        try {
            // The size is fixed in dp, whatever the screen. For example, if dpToPx gives 1125 by
            // 1590 pixels, the ARGB_8888 bitmap needs 1125 × 1590 × 4 bytes, about 7.2 MB.
            val width = SDDisplayHelper.dpToPx(375)
            val height = SDDisplayHelper.dpToPx(530)
            // The inflated view is never attached to a window, so measure and layout must run
            // here; otherwise it would have zero size and createBitmap would throw.
            view.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            )
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            callback(bitmap)
        } catch (e: Exception) {
            e.printStackTrace()
            callback(null)
        }
    }

    /**
     * First step for card snapshots. The target puts the bitmap into imageView2 itself and then
     * starts the badge load. Built with no size, CustomTarget requests the original image size.
     */
    private class SignImageTarget(
        private val panel: LayoutSignedFlashCardPanelBinding,
        private val context: Context,
        private val card: CardBookBeam,
        private val binding: LayoutFlashSignedPostSnapshotBinding,
        private val callback: (Bitmap?) -> Unit
    ) : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            panel.imageView2.setImageBitmap(resource)
            panel.imageView2.visibility = View.VISIBLE
            panel.frameLayout.visibility = View.VISIBLE
            loadSignImage(context, panel, card.signImageUrl?.trim() ?: "", binding, callback)
        }

        /**
         * On failure the image frame is hidden and the chain still moves on to the badge, so the
         * snapshot is taken without the main image.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {
            panel.frameLayout.visibility = View.GONE
            panel.imageView2.visibility = View.GONE
            loadSignImage(context, panel, card.signImageUrl?.trim() ?: "", binding, callback)
        }

        /**
         * Nothing is undone when Glide clears the request, so the bitmap already set on imageView2
         * stays in place for the capture.
         */
        override fun onLoadCleared(placeholder: Drawable?) = Unit
    }

    /**
     * Poster counterpart of SignImageTarget, reading the badge URL from params instead of the
     * card.
     */
    private class PosterImageTarget(
        private val panel: LayoutSignedFlashCardPanelBinding,
        private val context: Context,
        private val params: FlashCardPostParams,
        private val binding: LayoutFlashSignedPostSnapshotBinding,
        private val callback: (Bitmap?) -> Unit
    ) : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            panel.imageView2.setImageBitmap(resource)
            panel.imageView2.visibility = View.VISIBLE
            panel.frameLayout.visibility = View.VISIBLE
            loadSignImage(context, panel, params.signImageUrl?.trim() ?: "", binding, callback)
        }

        /**
         * Unlike the card path, a failed poster ends the chain here: no badge load, no capture,
         * and the caller gets null.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {
            callback(null)
        }

        override fun onLoadCleared(placeholder: Drawable?) = Unit
    }

    /**
     * Last step of the chain. The root is captured whether the badge loads or fails, so a badge
     * failure does not stop the snapshot.
     */
    private class BadgeImageTarget(
        private val panel: LayoutSignedFlashCardPanelBinding,
        private val binding: LayoutFlashSignedPostSnapshotBinding,
        private val callback: (Bitmap?) -> Unit
    ) : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            panel.ivSignObtainedBadge.setImageBitmap(resource)
            panel.ivSignObtainedBadge.visibility = View.VISIBLE
            captureView(binding.root, callback)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            panel.ivSignObtainedBadge.visibility = View.GONE
            captureView(binding.root, callback)
        }

        override fun onLoadCleared(placeholder: Drawable?) = Unit
    }
}
