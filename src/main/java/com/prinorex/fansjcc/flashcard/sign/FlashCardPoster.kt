/*
 * Builds a flash card poster off-screen by inflating a layout with no parent. It chooses the
 * background, decorations and text color from the card's hidden flag and type, then fills in the
 * card code and owner name. It loads the first non-blank image URL into the card slot through a
 * CardImageTarget. captureView renders the result: it is called directly when there is no URL, and
 * otherwise by the target once the load succeeds or fails. The view is never attached to a window;
 * it is measured at a fixed size and drawn into an ARGB_8888 bitmap.
 */
package com.prinorex.fansjcc.flashcard.sign

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.params.FlashCardPostParams
import com.prinorex.fansjcc.flashcard.bean.IdolCardDefaultTheme
import com.prinorex.fansjcc.image.ImageLoader

object FlashCardPoster {

    fun loadCardPoster(
        context: Context,
        params: FlashCardPostParams,
        ownerName: String,
        onResult: (Bitmap?) -> Unit,
    ) {
        val root = LayoutInflater.from(context).inflate(R.layout.T4, null, false)
        val imgFrame: FrameLayout = root.findViewById(R.id.Ib)
        val imgSelf: ImageView = root.findViewById(R.id.Nf)
        val imgBg: ImageView = root.findViewById(R.id.Pf)
        val imgTopLine: ImageView = root.findViewById(R.id.cj)
        val imgNo: ImageView = root.findViewById(R.id.Mh)
        val imgApp: ImageView = root.findViewById(R.id.uf)
        val imgJo: ImageView = root.findViewById(R.id.ph)
        val imgCardImg: ImageView = root.findViewById(R.id.Rf)
        val tvCardNo: TextView = root.findViewById(R.id.cM)
        val tvUserName: TextView = root.findViewById(R.id.PR)

        val tag = resolveSetTypeTag(params.cardType, params.setCardIsHidden, params.setCardTheme)
        imgBg.setImageResource(tag.bgRes)
        imgTopLine.setImageResource(tag.flagRes)
        imgNo.setImageResource(tag.noRes)
        imgApp.setImageResource(tag.appRes)
        imgJo.setImageResource(tag.joRes)
        tvCardNo.setTextColor(tag.textColor)
        tvUserName.setTextColor(tag.textColor)

        tvCardNo.text = params.cardCode.orEmpty()
        val displayName = ownerName.trim()
        // A blank or whitespace-only owner name is replaced by a fixed fallback string.
        tvUserName.text = if (displayName.isEmpty()) "\u9e92\u8ff9\u53d1\u751f" else displayName

        // imgSelf stays hidden and the frame holding the card image is shown in every case,
        // including when there is no URL.
        imgSelf.visibility = View.GONE
        imgFrame.visibility = View.VISIBLE

        // URLs are taken in this order: set card image, then poster image, then reverse image.
        // Blank values are skipped, so a "  " setCardImageUrl falls through to posterImageUrl.
        val imageUrl = params.setCardImageUrl?.trim()?.takeIf { it.isNotEmpty() }
            ?: params.posterImageUrl?.trim()?.takeIf { it.isNotEmpty() }
            ?: params.setCardReverseUrl?.trim()?.takeIf { it.isNotEmpty() }

        // With no URL the poster is captured at once, leaving the card slot empty.
        if (imageUrl.isNullOrEmpty()) {
            captureView(root, onResult)
            return
        }

        // The target captures the whole root, not just imgCardImg, once loading ends; corners are
        // rounded by 10dp.
        ImageLoader.loadRoundedImage(
            imgCardImg,
            imageUrl,
            SDDisplayHelper.dpToPx(10),
            CardImageTarget(imgCardImg, root, onResult),
        )
    }

    /**
     * Delegates to loadCardPoster for callers that supply a BitmapCallback instead of a Kotlin
     * lambda.
     */
    fun createCardPosterWithCallback(
        context: Context,
        params: FlashCardPostParams,
        ownerName: String,
        callback: BitmapCallback,
    ) {
        loadCardPoster(context, params, ownerName) { callback.onBitmapReady(it) }
    }

    /**
     * Lays out a detached view at exactly 375x530 dp, converted to pixels, and draws it into a new
     * bitmap. onResult receives null if measuring, layout, allocation or drawing throws an
     * Exception.
     */
    fun captureView(view: View, onResult: (Bitmap?) -> Unit) {
        try {
            view.measure(
                View.MeasureSpec.makeMeasureSpec(SDDisplayHelper.dpToPx(375), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(SDDisplayHelper.dpToPx(530), View.MeasureSpec.EXACTLY),
            )
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            val output = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(output)
            view.draw(canvas)
            onResult(output)
        } catch (e: Exception) {
            e.printStackTrace()
            onResult(null)
        }
    }

    /**
     * The hidden flag wins over card type, so a hidden card of type 4 still gets the hidden set.
     * Types 4 and 5 have their own sets, and any other type, including null, uses the default. A
     * theme color replaces the built-in text color only when it parses.
     */
    private fun resolveSetTypeTag(
        cardType: Int?,
        setCardIsHidden: Int?,
        theme: IdolCardDefaultTheme?,
    ): SetTypeTag {
        return when {
            setCardIsHidden == 1 -> SetTypeTag(
                bgRes = R.drawable.K4,
                flagRes = R.drawable.Q4,
                appRes = R.drawable.O4,
                noRes = R.drawable.S4,
                joRes = R.drawable.R4,
                textColor = ColorParser.parseColor(theme?.posterHideColor) ?: Color.WHITE,
            )
            cardType == 4 -> SetTypeTag(
                bgRes = R.drawable.N4,
                flagRes = R.drawable.f5,
                appRes = R.drawable.d5,
                noRes = R.drawable.h5,
                joRes = R.drawable.g5,
                textColor = ColorParser.parseColor(theme?.posterSsrColor) ?: Color.parseColor("#A37424"),
            )
            cardType == 5 -> SetTypeTag(
                bgRes = R.drawable.M4,
                flagRes = R.drawable.a5,
                appRes = R.drawable.Y4,
                noRes = R.drawable.c5,
                joRes = R.drawable.b5,
                textColor = ColorParser.parseColor(theme?.posterSrColor) ?: Color.WHITE,
            )
            else -> SetTypeTag(
                bgRes = R.drawable.L4,
                flagRes = R.drawable.V4,
                appRes = R.drawable.T4,
                noRes = R.drawable.X4,
                joRes = R.drawable.W4,
                textColor = ColorParser.parseColor(theme?.posterRColor) ?: Color.WHITE,
            )
        }
    }

    /**
     * Drawable resource ids and the text color applied to the poster's fixed views for one card
     * category.
     */
    data class SetTypeTag(
        val bgRes: Int,
        val flagRes: Int,
        val appRes: Int,
        val noRes: Int,
        val joRes: Int,
        val textColor: Int,
    )
}
