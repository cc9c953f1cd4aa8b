package com.prinorex.fansjcc.card

import android.view.View
import android.widget.TextView
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.PersonalSignWallCommentPageArgs
import com.prinorex.fansjcc.databinding.IncludePersonalSignWallCardBinding
import com.prinorex.fansjcc.image.ImageLoader

/**
 * The card-type look of a sign-wall card: card types 1 and 2 put their type icon before the card
 * number; any other type shows the number alone.
 */
object CardTypeBinder {

    @JvmStatic
    fun bind(cardNoView: TextView, cardType: Int?) {
        val icon = when (cardType) {
            1 -> R.drawable.ic_sign_wall_card_type1
            2 -> R.drawable.ic_sign_wall_card_type2
            else -> 0
        }
        cardNoView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
    }

    /**
     * The card of a sign-wall request: card image (the sign image when there is none), the
     * signature over it once signed, the card number with its type, the applicant and the message
     * (the actor's sign message before the applicant's own words).
     */
    @JvmStatic
    fun bind(card: IncludePersonalSignWallCardBinding, args: PersonalSignWallCommentPageArgs) {
        val cardImageUrl = args.cardImageUrl?.ifBlank { null } ?: args.signImageUrl.orEmpty()
        ImageLoader.loadRounded(card.ivCard, cardImageUrl, SDDisplayHelper.dpToPx(10))
        val signImageUrl = args.signImageUrl?.trim().orEmpty()
        if (args.isSigned == 1 && signImageUrl.isNotEmpty()) {
            card.ivSign.visibility = View.VISIBLE
            ImageLoader.loadSignImage(card.ivSign, signImageUrl)
        } else {
            card.ivSign.visibility = View.GONE
        }
        card.tvCardNo.text = args.cardCode?.takeIf { it.isNotBlank() }?.let { "NO.$it" }.orEmpty()
        bind(card.tvCardNo, args.cardType)
        card.tvUserName.text = args.applyUserName.orEmpty()
        card.tvMessage.text = args.signMessage?.ifBlank { null } ?: args.applyContent.orEmpty()
    }
}
