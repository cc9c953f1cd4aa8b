/*
 * Fills a signed flash card panel binding from either a CardBookBeam or FlashCardPostParams. Each
 * fill picks the background, type icon and label, card code row, recipient line, signature text
 * and image frame visibility. Both bind methods clear the main image and the badge before anything
 * else, so a reused binding shows no pictures from an earlier bind. They only decide whether the
 * image frame shows; bindSignImage runs the card bind first and then loads the main image and
 * badge.
 */
package com.prinorex.fansjcc.flashcard.sign

import android.view.View
import android.widget.ImageView
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.params.FlashCardPostParams
import com.prinorex.fansjcc.databinding.LayoutSignedFlashCardPanelBinding
import com.prinorex.fansjcc.flashcard.bean.CardBookBeam
import com.prinorex.fansjcc.image.ImageLoader

object SignedFlashCardPanel {
    fun bindCardPanel(binding: LayoutSignedFlashCardPanelBinding, card: CardBookBeam, toNickname: String) {
        // A null cardType becomes 3 and lands in the else branch, as does any value other than 1
        // or 2, giving the normal background and layout.
        val cardType = card.cardType ?: 3
        val backgroundRes = when (cardType) {
            1 -> R.drawable.bg_signed_card_type_1
            2 -> R.drawable.bg_signed_card_type_2
            else -> R.drawable.bg_signed_card_normal
        }
        binding.container.setBackgroundResource(backgroundRes)
        // Types 1 and 2 show linearLayout4, hide linearLayout3 and write the code into textView3;
        // every other type shows linearLayout3 and writes the code into textView2, leaving the
        // other row's text as it was.
        val exclusive = cardType == 1 || cardType == 2
        binding.linearLayout4.visibility = if (exclusive) View.VISIBLE else View.GONE
        binding.linearLayout3.visibility = if (exclusive) View.GONE else View.VISIBLE
        if (exclusive) {
            binding.imageView4.visibility = View.VISIBLE
            when (cardType) {
                1 -> {
                    binding.imageView4.setImageResource(R.drawable.ic_signed_card_type_1)
                    binding.textView5.setText(R.string.signed_card_type_1)
                }
                2 -> {
                    binding.imageView4.setImageResource(R.drawable.ic_signed_card_type_2)
                    binding.textView5.setText(R.string.signed_card_type_2)
                }
            }
            binding.textView3.text = formatCardCode(card.cardCode)
        } else {
            binding.imageView4.visibility = View.GONE
            binding.textView2.text = formatCardCode(card.cardCode)
        }
        // Cleared on every bind so an image from an earlier bind of this binding is not shown;
        // bindSignImage and the snapshot targets set the new one afterwards.
        binding.imageView2.setImageDrawable(null)
        hideBadge(binding.ivSignObtainedBadge)
        // A blank or whitespace-only nickname hides the recipient line instead of formatting an
        // empty name into signed_card_to_nickname.
        if (!toNickname.isBlank()) {
            binding.textView4.visibility = View.VISIBLE
            binding.textView4.text = binding.root.context.getString(R.string.signed_card_to_nickname, toNickname)
        } else {
            binding.textView4.visibility = View.GONE
        }
        // Null or whitespace-only content such as "  " trims to empty and hides textView1.
        val content = card.signContent?.trim() ?: ""
        if (content.isNotEmpty()) {
            binding.textView1.visibility = View.VISIBLE
            binding.textView1.text = content
        } else {
            binding.textView1.visibility = View.GONE
        }
        // Only the frame's visibility is decided here and nothing is loaded, so the frame can show
        // with an empty imageView2 until another step fills it.
        binding.frameLayout.visibility = if (pickCardImageUrl(card).isBlank()) View.GONE else View.VISIBLE
    }

    fun bindPostPanel(binding: LayoutSignedFlashCardPanelBinding, params: FlashCardPostParams, toNickname: String) {
        val cardType = params.cardType ?: 3
        val backgroundRes = when (cardType) {
            1 -> R.drawable.bg_signed_card_type_1
            2 -> R.drawable.bg_signed_card_type_2
            else -> R.drawable.bg_signed_card_normal
        }
        binding.container.setBackgroundResource(backgroundRes)
        val exclusive = cardType == 1 || cardType == 2
        binding.linearLayout4.visibility = if (exclusive) View.VISIBLE else View.GONE
        binding.linearLayout3.visibility = if (exclusive) View.GONE else View.VISIBLE
        if (exclusive) {
            binding.imageView4.visibility = View.VISIBLE
            when (cardType) {
                1 -> {
                    binding.imageView4.setImageResource(R.drawable.ic_signed_card_type_1)
                    binding.textView5.setText(R.string.signed_card_type_1)
                }
                2 -> {
                    binding.imageView4.setImageResource(R.drawable.ic_signed_card_type_2)
                    binding.textView5.setText(R.string.signed_card_type_2)
                }
            }
            binding.textView3.text = formatCardCode(params.cardCode)
        } else {
            binding.imageView4.visibility = View.GONE
            binding.textView2.text = formatCardCode(params.cardCode)
        }
        binding.imageView2.setImageDrawable(null)
        hideBadge(binding.ivSignObtainedBadge)
        if (!toNickname.isBlank()) {
            binding.textView4.visibility = View.VISIBLE
            binding.textView4.text = binding.root.context.getString(R.string.signed_card_to_nickname, toNickname)
        } else {
            binding.textView4.visibility = View.GONE
        }
        val content = params.signContent?.trim() ?: ""
        if (content.isNotEmpty()) {
            binding.textView1.visibility = View.VISIBLE
            binding.textView1.text = content
        } else {
            binding.textView1.visibility = View.GONE
        }
        // isNullOrBlank treats a whitespace-only poster URL as absent, matching the trimmed check
        // in SignedPostSnapshot.snapshotPostParams.
        binding.frameLayout.visibility = if (params.posterImageUrl.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    /**
     * The card bind must come first: it clears imageView2 and the badge, and the loads below then
     * set the new ones.
     */
    fun bindSignImage(binding: LayoutSignedFlashCardPanelBinding, card: CardBookBeam, toNickname: String) {
        bindCardPanel(binding, card, toNickname)
        val imageUrl = pickCardImageUrl(card)
        // The badge is loaded only when a main image exists, so with no main image a non-empty
        // signImageUrl stays hidden; the snapshot path loads the badge either way.
        if (!imageUrl.isBlank()) {
            binding.frameLayout.visibility = View.VISIBLE
            ImageLoader.loadRounded(binding.imageView2, imageUrl, SDDisplayHelper.dpToPx(10))
            binding.imageView2.visibility = View.VISIBLE
            val badgeUrl = card.signImageUrl?.trim() ?: ""
            if (badgeUrl.isNotEmpty()) {
                binding.ivSignObtainedBadge.visibility = View.VISIBLE
                ImageLoader.load(binding.ivSignObtainedBadge, badgeUrl)
            } else {
                hideBadge(binding.ivSignObtainedBadge)
            }
        } else {
            binding.frameLayout.visibility = View.GONE
            binding.imageView2.setImageDrawable(null)
            binding.imageView2.visibility = View.GONE
            hideBadge(binding.ivSignObtainedBadge)
        }
    }

    /**
     * Trims before checking, so null, "" and "  " all give "NO.", while " A12 " gives "NO. A12".
     */
    fun formatCardCode(cardCode: String?): String {
        val code = cardCode?.trim() ?: ""
        return if (code.isEmpty()) "NO." else "NO. $code"
    }

    // Prefers the 2x flash card image, falling back to the product image.
    fun pickCardImageUrl(card: CardBookBeam): String {
        // A blank flashcards2x such as "  " does not return and falls through to productImage; if
        // both are null the result is "", which callers treat as no image.
        card.productImages?.flashcards2x?.let {
            val image = it.trim()
            if (image.isNotEmpty()) return image
        }
        return card.productImage?.trim() ?: ""
    }

    /**
     * Clears the drawable as well as hiding it, so an old badge cannot reappear if visibility is
     * later switched back on.
     */
    fun hideBadge(imageView: ImageView) {
        imageView.visibility = View.GONE
        imageView.setImageDrawable(null)
    }
}
