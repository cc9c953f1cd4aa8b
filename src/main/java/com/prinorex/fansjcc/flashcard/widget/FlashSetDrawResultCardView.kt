/*
 * Shows one drawn card result in a FrameLayout that inflates its own binding. resolveCardTypeTag
 * picks five drawables and a text color from the card's hidden flag and type. bindCardContent
 * applies them along with the card code, nickname and card image, and bindCard wraps that with a
 * reset to the front face. clearAnimations is the shared reset step; it runs at the start of
 * bindCard and again on detach, so a reused or detached view does not carry an earlier flip
 * forward.
 */
package com.prinorex.fansjcc.flashcard.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.flashcard.sign.ColorParser
import com.prinorex.fansjcc.databinding.ViewFlashSetDrawResultCardBinding
import com.prinorex.fansjcc.flashcard.bean.CardCode
import com.prinorex.fansjcc.flashcard.bean.IdolCardDefaultTheme
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.image.ImageLoader

class FlashSetDrawResultCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    private val binding: ViewFlashSetDrawResultCardBinding =
        ViewFlashSetDrawResultCardBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Runnable that clearAnimations removes from this view's message queue and then drops; null
     * means nothing is pending.
     */
    private var pendingHide: Runnable? = null


    fun bindCard(
        code: CardCode?,
        fallbackImage: String?,
        mimeName: String?,
        theme: IdolCardDefaultTheme?
    ) {
        // The reset comes first so that a flip still running from an earlier bind cannot overwrite
        // the visibility and rotation set below.
        clearAnimations()
        bindCardContent(code = code, mimeName = mimeName, theme = theme)
        binding.layoutCardBack.visibility = View.GONE
        binding.layoutCardFront.visibility = View.VISIBLE

        // 没有卡牌图片时，改用卡背图或传入的图片
        if (code?.cardImage.isNullOrBlank()) {
            // A blank cardsReverse counts as absent and the fallbackImage argument is used
            // instead; for example, a blank cardImage, a cardsReverse of spaces and a non-null
            // fallbackImage load fallbackImage.
            val fallback = code?.cardsReverse
                ?.takeIf { !it.isBlank() }
                ?: fallbackImage

            // This load targets the same ivCard as the load in bindCardContent and is issued after
            // it, with the same 10dp corner radius.
            ImageLoader.loadRoundImage(binding.ivCard, fallback.orEmpty(), SDDisplayHelper.dpToPx(10))
        }
    }

    /**
     * 根据卡牌信息绑定卡片内容
     * 包括：卡牌类型图片、文字和文字颜色
     */
    fun bindCardContent(code: CardCode?, mimeName: String?, theme: IdolCardDefaultTheme?) {
        val cardTypeTag = resolveCardTypeTag(code = code, theme = theme)

        // 设置背景图片
        binding.ivBg.setImageResource(cardTypeTag.bgRes)
        // 设置标志图标
        binding.ivFlag.setImageResource(cardTypeTag.flagRes)
        // 设置APP图标
        binding.ivApp.setImageResource(cardTypeTag.appRes)
        // 设置NO.图标
        binding.ivNo.setImageResource(cardTypeTag.noRes)
        // 设置JO图标
        binding.ivJo.setImageResource(cardTypeTag.joRes)

        // 设置卡牌编号
        binding.tvCardCode.text = code?.cardCode.orEmpty()

        // 设置昵称 - 优先使用传入值，其次使用当前用户昵称
        binding.tvNickname.text = mimeName?.takeIf { !it.isBlank() }
            ?: LoginManager.getInstance()
                .getCurrentUser()
                ?.nickname
                .orEmpty()

        // 设置文字颜色
        binding.tvCardCode.setTextColor(cardTypeTag.textColor)
        binding.tvNickname.setTextColor(cardTypeTag.textColor)

        // 加载卡牌图片
        ImageLoader.loadRoundImage(binding.ivCard, code?.cardImage.orEmpty(), SDDisplayHelper.dpToPx(10))
    }

    fun clearAnimations() {
        pendingHide?.let(::removeCallbacks)
        pendingHide = null
        binding.layoutCardBack.animate().cancel()
        binding.layoutCardFront.animate().cancel()
        // Rotation is reset after cancel because cancelling a ViewPropertyAnimator leaves the view
        // at whatever angle it had reached.
        binding.layoutCardBack.rotationY = 0f
        binding.layoutCardFront.rotationY = 0f
    }

    /**
     * Checks run in order, so isHidden == 1 wins over any cardType. For example, isHidden 0 with
     * cardType 4 gives the *_ssr drawables, and if ColorParser yields null for posterSsrColor the
     * hard-coded color is used; a null code or any other cardType falls to the *_r set.
     */
    fun resolveCardTypeTag(code: CardCode?, theme: IdolCardDefaultTheme?): CardTypeTag {
        return when {
            code?.isHidden == 1 -> CardTypeTag(
                R.drawable.flash_card_bg_hidden,
                R.drawable.flash_card_flag_hidden,
                R.drawable.flash_card_app_hidden,
                R.drawable.flash_card_no_hidden,
                R.drawable.flash_card_jo_hidden,
                ColorParser.parseColor(theme?.posterHideColor) ?: Color.WHITE
            )

            code?.cardType == 4 -> CardTypeTag(
                R.drawable.flash_card_bg_ssr,
                R.drawable.flash_card_flag_ssr,
                R.drawable.flash_card_app_ssr,
                R.drawable.flash_card_no_ssr,
                R.drawable.flash_card_jo_ssr,
                ColorParser.parseColor(theme?.posterSsrColor) ?: Color.parseColor("#A37424")
            )

            code?.cardType == 5 -> CardTypeTag(
                R.drawable.flash_card_bg_sr,
                R.drawable.flash_card_flag_sr,
                R.drawable.flash_card_app_sr,
                R.drawable.flash_card_no_sr,
                R.drawable.flash_card_jo_sr,
                ColorParser.parseColor(theme?.posterSrColor) ?: Color.WHITE
            )

            else -> CardTypeTag(
                R.drawable.flash_card_bg_r,
                R.drawable.flash_card_flag_r,
                R.drawable.flash_card_app_r,
                R.drawable.flash_card_no_r,
                R.drawable.flash_card_jo_r,
                ColorParser.parseColor(theme?.posterRColor) ?: Color.WHITE
            )
        }
    }

    /**
     * Stops animations and pending callbacks before detaching, so nothing keeps acting on a view
     * that has left the window.
     */
    override fun onDetachedFromWindow() {
        clearAnimations()
        super.onDetachedFromWindow()
    }

    /**
     * Value returned by resolveCardTypeTag: five drawable resource ids for the card layers and a
     * resolved color int for the code and nickname text.
     */
    data class CardTypeTag(
        @DrawableRes val bgRes: Int,
        @DrawableRes val flagRes: Int,
        @DrawableRes val appRes: Int,
        @DrawableRes val noRes: Int,
        @DrawableRes val joRes: Int,
        @ColorInt val textColor: Int
    )
}
