/*
 * Shows a card image, an optional story image and a card-type badge for a set card. setCardConfig
 * turns a CardSetConfigResponse into an IdolSetCardCode marked as drawn and passes it to showCard.
 * showCard decides whether the card counts as drawn. A drawn card shows its front image at full
 * opacity. An undrawn card shows its reverse image, or the default image, at 0.88 alpha, plus any
 * story image. The corner radius comes from an XML attribute (default 4dp), and the setters only
 * affect later loads.
 */
package com.prinorex.fansjcc.flashcard.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.ViewFlashSetCardPreviewBinding
import com.prinorex.fansjcc.flashcard.bean.CardSetConfigResponse
import com.prinorex.fansjcc.flashcard.bean.IdolSetCardCode
import com.prinorex.fansjcc.flashcard.bean.toDisplayType
import com.prinorex.fansjcc.image.ImageLoader

class FlashSetCardPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {}

    private val binding: ViewFlashSetCardPreviewBinding = ViewFlashSetCardPreviewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private var cornerRadiusPx: Int = SDDisplayHelper.dpToPx(4)

    init {
        // The styled attribute overrides the 4dp default; the TypedArray is recycled once it has
        // been read.
        context.obtainStyledAttributes(attrs, R.styleable.L, defStyleAttr, 0).apply {
            cornerRadiusPx = getDimensionPixelSize(
                R.styleable.L_M,
                cornerRadiusPx
            )
            recycle()
        }
    }

    fun setCardConfig(cardConfig: CardSetConfigResponse?, defaultCardImage: String?) {
        showCard(
            cardConfig?.let {
                // isDrawCard is always true here, so this path shows the front image and never the
                // story image.
                IdolSetCardCode(
                    cardImage = it.cardImage,
                    cardType = it.cardType,
                    cardName = it.cardName,
                    cardsReverse = it.cardsReverse,
                    isHidden = it.isHidden,
                    isDrawCard = true
                )
            },
            defaultCardImage
        )
    }

    fun showCard(cardConfig: IdolSetCardCode?, defaultCardImage: String?) {
        // A card counts as drawn if its flag is set or its drawCount is above zero (flag false
        // with drawCount 2 is still drawn); a null config counts as undrawn and falls back to
        // defaultCardImage.
        val isDrawCard = cardConfig?.isDrawCard == true || (cardConfig?.drawCount ?: 0) > 0
        val imageUrl = when {
            isDrawCard -> cardConfig?.cardImage
            else -> cardConfig?.cardsReverse?.takeIf { !it.isBlank() } ?: defaultCardImage
        }
        ImageLoader.loadRoundedImage(
            binding.c,
            imageUrl.orEmpty(),
            cornerRadiusPx
        )
        binding.c.alpha = if (isDrawCard) 1f else 0.88f
        showStory(cardConfig, isDrawCard)
        showCardTypeIcon(cardConfig)
    }

    private fun showStory(cardConfig: IdolSetCardCode?, isDrawCard: Boolean) {
        val storyUrl = cardConfig?.cardStory?.takeUnless { it.isBlank() }
        // The story image is only shown while the card has not been drawn
        val shouldShowStory = !isDrawCard && storyUrl != null && !storyUrl.isBlank()
        binding.d.visibility = if (shouldShowStory) View.VISIBLE else View.GONE
        if (shouldShowStory) {
            ImageLoader.loadImage(binding.d, storyUrl.orEmpty())
        } else {
            // Clears any story image from an earlier card so it does not linger when this card has
            // none.
            binding.d.setImageDrawable(null)
        }
    }

    private fun showCardTypeIcon(cardConfig: IdolSetCardCode?) {
        // Maps the card's display type to a badge drawable; a null config or an unlisted type
        // hides the badge and clears its image.
        val iconRes = when (cardConfig?.toDisplayType()) {
            -1 -> R.drawable.P4
            5 -> R.drawable.Z4
            6 -> R.drawable.U4
            4 -> R.drawable.e5
            else -> null
        }
        if (iconRes == null) {
            binding.b.visibility = View.GONE
            binding.b.setImageDrawable(null)
        } else {
            binding.b.visibility = View.VISIBLE
            binding.b.setImageResource(iconRes)
        }
    }

    /**
     * Only stores the value; the new radius applies on the next showCard or setCardConfig call.
     */
    fun setCardCornerRadiusDp(dp: Int) {
        cornerRadiusPx = SDDisplayHelper.dpToPx(dp)
    }

    fun setCardCornerRadiusPx(px: Int) {
        cornerRadiusPx = px
    }
}
