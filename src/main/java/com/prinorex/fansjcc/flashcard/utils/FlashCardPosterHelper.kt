/*
 * Builds poster images for a flash card and saves them to storage, reporting the result through an
 * optional Boolean callback. generateAndSavePoster is the entry point: isSetPoster sends set-style
 * cards to downloadSetImage, signed cards go to SignedPostSnapshot for a finished bitmap, and
 * other cards load their product image through Glide. A loaded image goes into createPosterBitmap
 * or createSetPosterBitmap, which inflate an off-screen layout on the main thread, fill it in and
 * rasterise it with captureView at a fixed 375 by 530 dp. saveBitmap then names the file from the
 * card and hands the bitmap to BitmapSaver, with toasts marking the start, failure and success.
 */
package com.prinorex.fansjcc.flashcard.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.FlashDownloadShotBinding
import com.prinorex.fansjcc.flashcard.bean.CardBookBeam
import com.prinorex.fansjcc.image.BitmapSaver
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.flashcard.sign.ColorParser
import com.prinorex.fansjcc.flashcard.sign.SignedPostSnapshot
import com.prinorex.fansjcc.toast.TextFormatUtils
import com.prinorex.fansjcc.toast.ToastUtils2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object FlashCardPosterHelper {

    /**
     * Drawable ids for the set poster's background, iv_flag, iv_app, iv_no and iv_jo images, plus
     * one ARGB text color shared by the number and nickname labels; resolveTypeTag builds it and
     * createSetPosterBitmap applies it.
     */
    data class SetTypeTag(
        val bgRes: Int,
        val flagRes: Int,
        val appRes: Int,
        val noRes: Int,
        val joRes: Int,
        val textColor: Int
    )

    /**
     * Glide target that turns the load result into a single callback: a bitmap on success, null on
     * failure.
     */
    private class PosterBitmapTarget(
        private val onResult: (Bitmap?) -> Unit
    ) : CustomTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // The callback receives an immutable ARGB_8888 copy, not the resource Glide manages,
            // so it can keep the bitmap after Glide releases or reuses its own.
            onResult(resource.copy(Bitmap.Config.ARGB_8888, false))
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            onResult(null)
        }

        /**
         * Nothing to release here, because the callback only ever holds the copy.
         */
        override fun onLoadCleared(placeholder: Drawable?) = Unit
    }

    fun generateAndSavePoster(
        context: Context,
        card: CardBookBeam,
        isSet: Boolean = false,
        callback: ((Boolean) -> Unit)? = null
    ) {
        // Set routing comes first, so a signed card that also counts as a set still gets the set
        // poster, not the signed snapshot.
        if (isSetPoster(card, isSet)) {
            downloadSetImage(context, card, callback)
            return
        }

        // Only signStatus 1 counts as signed; any other value, including 0, takes the
        // product-image path.
        if (card.signStatus != 1) {
            val imageUrl = card.productImage.orEmpty()
            // A null or empty productImage stops the flow before any network work, and the
            // callback reports false.
            if (imageUrl.isEmpty()) {
                ToastUtils2.showShort("图片地址为空")
                callback?.invoke(false)
                return
            }

            ToastUtils2.showShort("下载中")
            loadImageBitmap(context, imageUrl) { bitmap ->
                savePosterFromImage(callback, context, card, bitmap)
            }
        } else {
            ToastUtils2.showShort("下载中")
            // Without a logged-in user the nickname becomes an empty string rather than null.
            val nickname = LoginManager.getInstance().currentUser?.nickname.orEmpty()
            SignedPostSnapshot.snapshotCardBook(context, card, nickname) { bitmap ->
                savePosterWhenReady(context, card, callback, bitmap)
            }
        }
    }

    fun downloadSetImage(
        context: Context,
        cardBean: CardBookBeam,
        callback: ((Boolean) -> Unit)?
    ) {
        // Picks the first candidate that is non-blank after trimming, in this priority order. For
        // example, a cardImage of "  " and a productImage of " a.png " give "a.png".
        val cardImageUrl = sequenceOf(
            cardBean.cardSetConfigResponse?.cardImage,
            cardBean.productImage,
            cardBean.productImages?.flashcards2x,
            cardBean.productImages?.setDefaultBg
        ).mapNotNull(::trimToNull).firstOrNull().orEmpty()

        if (cardImageUrl.isEmpty()) {
            ToastUtils2.showShort("图片地址为空")
            callback?.invoke(false)
            return
        }

        ToastUtils2.showShort("下载中")
        // Set images use a 10 dp corner radius instead of the default 12 dp.
        loadImageBitmap(context, cardImageUrl, 10) { bitmap ->
            saveSetPosterFromImage(callback, context, cardBean, bitmap)
        }
    }

    /**
     * Any one condition is enough. For example, isSet false with cardType 5 returns true, and so
     * does a card whose only set marker is a non-blank setCardsReverse.
     */
    fun isSetPoster(cardBean: CardBookBeam, isSet: Boolean): Boolean {
        return isSet
            || cardBean.bizType == 2
            || cardBean.cardSetConfigResponse != null
            || cardBean.cardType == 4
            || cardBean.cardType == 5
            || cardBean.cardType == 6
            || !cardBean.productImages?.setCardsReverse.isNullOrBlank()
    }

    private fun loadImageBitmap(
        context: Context,
        imageUrl: String,
        cornerRadiusDp: Int = 12,
        onResult: (Bitmap?) -> Unit
    ) {
        // Uses the application context, so the request does not depend on the calling screen's
        // lifecycle. The URL goes through TextFormatUtils.encodeOrDefault before loading.
        Glide.with(context.applicationContext)
            .asBitmap()
            .load(ImageLoader.ImageUrlModel(TextFormatUtils.encodeOrDefault(imageUrl)))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(
                RequestOptions.bitmapTransform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(SDDisplayHelper.dpToPx(cornerRadiusDp))
                    )
                )
            )
            .into(PosterBitmapTarget(onResult))
    }

    /**
     * Turns null, empty and whitespace-only strings into null, so mapNotNull in downloadSetImage
     * skips them.
     */
    private fun trimToNull(value: String?): String? {
        val text = value?.trim()
        return text?.takeIf { it.isNotEmpty() }
    }

    suspend fun createPosterBitmap(context: Context, card: CardBookBeam, imageBitmap: Bitmap): Bitmap? =
        withContext(Dispatchers.Main) {
            try {
                val posterBinding = FlashDownloadShotBinding.inflate(LayoutInflater.from(context))
                val view = posterBinding.root

                // Types 1 and 2 use the second layout and hide the first. Every other type,
                // including null, uses the first layout with the normal background.
                when (card.cardType) {
                    1, 2 -> {
                        posterBinding.shotLayoutOne.visibility = View.GONE
                        posterBinding.shotLayoutTwo.visibility = View.VISIBLE

                        when (card.cardType) {
                            1 -> posterBinding.shotLayoutTwo.setBackgroundResource(R.drawable.bg_flash_shot_birthday)
                            2 -> {
                                posterBinding.shotLayoutTwo.setBackgroundResource(R.drawable.bg_flash_shot_collection)
                                // Only type 2 recolors the two labels; type 1 keeps the layout's
                                // own text colors.
                                posterBinding.shotActionText.setTextColor(posterBinding.root.context.getColor(R.color.flash_shot_collection_text))
                                posterBinding.shotSubtitleText.setTextColor(posterBinding.root.context.getColor(R.color.flash_shot_collection_text))
                            }
                        }

                        posterBinding.shotImageTwo.setImageBitmap(imageBitmap)
                        posterBinding.shotActionText.text = card.cardCode.orEmpty()
                        posterBinding.shotSubtitleText.text = LoginManager.getInstance().currentUser?.nickname.orEmpty()
                    }

                    else -> {
                        posterBinding.shotLayoutOne.visibility = View.VISIBLE
                        posterBinding.shotLayoutTwo.visibility = View.GONE
                        posterBinding.shotLayoutOne.setBackgroundResource(R.drawable.bg_flash_shot_normal)

                        posterBinding.shotImageOne.setImageBitmap(imageBitmap)
                        posterBinding.shotInfoText.text = card.cardCode.orEmpty()
                        posterBinding.shotTitleText.text = LoginManager.getInstance().currentUser?.nickname.orEmpty()
                    }
                }

                captureView(view)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    /**
     * Same main-thread, catch-and-return-null contract as createPosterBitmap, but built on the set
     * layout and styled by resolveTypeTag.
     */
    suspend fun createSetPosterBitmap(context: Context, cardBean: CardBookBeam, imageBitmap: Bitmap): Bitmap? =
        withContext(Dispatchers.Main) {
            try {
                // Inflated with no parent, so the view is never attached to a window; captureView
                // gives it its size.
                val view = LayoutInflater.from(context).inflate(R.layout.flash_set_download_shot, null, false)
                val signedLayout = view.findViewById<FrameLayout>(R.id.fl_signed)
                val signedNftImage = view.findViewById<ImageView>(R.id.iv_signed_nft)
                val backgroundImage = view.findViewById<ImageView>(R.id.iv_background)
                val posterImage = view.findViewById<ImageView>(R.id.iv_poster)
                val flagImage = view.findViewById<ImageView>(R.id.iv_flag)
                val retroImage = view.findViewById<ImageView>(R.id.iv_no)
                val appearanceImage = view.findViewById<ImageView>(R.id.iv_app)
                val joViewImage = view.findViewById<ImageView>(R.id.iv_jo)
                val numberText = view.findViewById<TextView>(R.id.tv_number)
                val nicknameText = view.findViewById<TextView>(R.id.tv_nickname)

                val tag = resolveTypeTag(cardBean)
                backgroundImage.setImageResource(tag.bgRes)
                flagImage.setImageResource(tag.flagRes)
                retroImage.setImageResource(tag.noRes)
                appearanceImage.setImageResource(tag.appRes)
                joViewImage.setImageResource(tag.joRes)
                numberText.setTextColor(tag.textColor)
                nicknameText.setTextColor(tag.textColor)
                numberText.text = cardBean.cardCode.orEmpty()
                nicknameText.text = LoginManager.getInstance().currentUser?.nickname.orEmpty()
                posterImage.setImageBitmap(imageBitmap)

                // The signed container is shown while the NFT image inside it stays hidden.
                signedNftImage.visibility = View.GONE
                signedLayout.visibility = View.VISIBLE

                captureView(view)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    /**
     * A cardType in the set config overrides the card's own cardType. A hidden config, isHidden ==
     * 1, wins over every type. For example, a config with isHidden 0 and cardType 4 selects the
     * ssr drawables and posterSsrColor. If that color does not parse to a non-null value, the
     * literal fallback applies.
     */
    private fun resolveTypeTag(cardBean: CardBookBeam): SetTypeTag {
        val setConfig = cardBean.cardSetConfigResponse
        val theme = cardBean.defaultTheme
        val cardType = setConfig?.cardType ?: cardBean.cardType

        if (setConfig?.isHidden == 1) {
            return SetTypeTag(
                R.drawable.set_poster_bg_hidden,
                R.drawable.set_poster_flag_hidden,
                R.drawable.set_poster_app_hidden,
                R.drawable.set_poster_no_hidden,
                R.drawable.set_poster_jo_hidden,
                ColorParser.parseColor(theme?.posterHideColor) ?: Color.WHITE
            )
        }

        // Each branch takes its text color from the matching theme field and falls back to a fixed
        // color when ColorParser returns null. Types other than 4 and 5 fall to the r set.
        return when (cardType) {
            4 -> {
                SetTypeTag(
                    R.drawable.set_poster_bg_ssr,
                    R.drawable.set_poster_flag_ssr,
                    R.drawable.set_poster_app_ssr,
                    R.drawable.set_poster_no_ssr,
                    R.drawable.set_poster_jo_ssr,
                    ColorParser.parseColor(theme?.posterSsrColor) ?: Color.parseColor("#A37424")
                )
            }

            5 -> {
                SetTypeTag(
                    R.drawable.set_poster_bg_sr,
                    R.drawable.set_poster_flag_sr,
                    R.drawable.set_poster_app_sr,
                    R.drawable.set_poster_no_sr,
                    R.drawable.set_poster_jo_sr,
                    ColorParser.parseColor(theme?.posterSrColor) ?: Color.WHITE
                )
            }

            else -> SetTypeTag(
                R.drawable.set_poster_bg_r,
                R.drawable.set_poster_flag_r,
                R.drawable.set_poster_app_r,
                R.drawable.set_poster_no_r,
                R.drawable.set_poster_jo_r,
                ColorParser.parseColor(theme?.posterRColor) ?: Color.WHITE
            )
        }
    }

    /**
     * The callback runs synchronously with whatever BitmapSaver returns; no toast is shown here.
     */
    fun saveBitmap(context: Context, bitmap: Bitmap, card: CardBookBeam, isSet: Boolean, callback: ((Boolean) -> Unit)?) {
        val fileName = buildFileName(card, isSet)
        val saved = BitmapSaver.saveBitmap(context, bitmap, fileName)
        callback?.invoke(saved)
    }

    // The regex strips characters that are not allowed in file names.
    private fun buildFileName(card: CardBookBeam, isSet: Boolean): String {
        // Example: celebrityName "A/B", cardCode null. As a set this gives "flashset_AB_unknown".
        // As a signed type-2 card it gives "flashcard_signed_collection_AB_unknown". No extension
        // is added here.
        if (isSet) {
            val celebrityName = (card.celebrityName ?: "idol")
                .replace(Regex("[\\\\/:*?\"<>|]"), "")
            return "flashset_${celebrityName}_${card.cardCode ?: "unknown"}"
        }

        val typePrefix = when (card.cardType) {
            1 -> "birthday"
            2 -> "collection"
            else -> "normal"
        }
        val signedPrefix = if (card.signStatus == 1) "flashcard_signed_" else "flashcard_"
        val celebrityName = (card.celebrityName ?: "idol")
            .replace(Regex("[\\\\/:*?\"<>|]"), "")
        return "${signedPrefix}${typePrefix}_${celebrityName}_${card.cardCode ?: "unknown"}"
    }

    private fun captureView(view: View): Bitmap? {
        return try {
            // Both dimensions are EXACTLY, so the poster size is fixed in dp whatever the layout
            // asks for. The pixel size follows from SDDisplayHelper.dpToPx.
            view.measure(
                View.MeasureSpec.makeMeasureSpec(SDDisplayHelper.dpToPx(375), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(SDDisplayHelper.dpToPx(530), View.MeasureSpec.EXACTLY)
            )
            // The view must be laid out before drawing; without this its children would have no
            // positions or sizes and the canvas would stay blank.
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            // The bitmap matches the measured size, so the whole view is drawn into it with no
            // scaling.
            val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Used for signed cards, whose snapshot is already the finished poster, so it is saved as it
     * is with isSet false.
     */
    private fun savePosterWhenReady(
        context: Context,
        card: CardBookBeam,
        callback: ((Boolean) -> Unit)?,
        bitmap: Bitmap?
    ) {
        // Runs on the main dispatcher, so the toasts and the callback happen on the main thread
        // whatever thread the snapshot called back on.
        CoroutineScope(Dispatchers.Main).launch {
            if (bitmap != null) {
                saveBitmap(context, bitmap, card, isSet = false) { saved ->
                    if (saved) ToastUtils2.showShort("下载成功")
                    callback?.invoke(saved)
                }
            } else {
                ToastUtils2.showShort("海报生成失败")
                callback?.invoke(false)
            }
        }
    }

    /**
     * Each path invokes the callback exactly once: false when the image failed to load, false when
     * poster generation returned null, and otherwise the save result.
     */
    private fun savePosterFromImage(
        callback: ((Boolean) -> Unit)?,
        context: Context,
        card: CardBookBeam,
        bitmap: Bitmap?
    ) {
        if (bitmap != null) {
            // Poster composition needs the suspend createPosterBitmap, so it runs in a fresh
            // main-dispatcher coroutine.
            CoroutineScope(Dispatchers.Main).launch {
                val posterBitmap = createPosterBitmap(context, card, bitmap)
                if (posterBitmap != null) {
                    saveBitmap(context, posterBitmap, card, isSet = false) { saved ->
                        if (saved) ToastUtils2.showShort("下载成功")
                        callback?.invoke(saved)
                    }
                } else {
                    ToastUtils2.showShort("海报生成失败")
                    callback?.invoke(false)
                }
            }
        } else {
            ToastUtils2.showShort("图片加载失败")
            callback?.invoke(false)
        }
    }

    /**
     * Mirrors savePosterFromImage, but builds the set layout and saves with isSet true, which
     * selects the flashset_ file name.
     */
    private fun saveSetPosterFromImage(
        callback: ((Boolean) -> Unit)?,
        context: Context,
        card: CardBookBeam,
        bitmap: Bitmap?
    ) {
        if (bitmap != null) {
            CoroutineScope(Dispatchers.Main).launch {
                val posterBitmap = createSetPosterBitmap(context, card, bitmap)
                if (posterBitmap != null) {
                    saveBitmap(context, posterBitmap, card, isSet = true) { saved ->
                        if (saved) ToastUtils2.showShort("下载成功")
                        callback?.invoke(saved)
                    }
                } else {
                    ToastUtils2.showShort("海报生成失败")
                    callback?.invoke(false)
                }
            }
        } else {
            ToastUtils2.showShort("图片加载失败")
            callback?.invoke(false)
        }
    }
}
