package com.prinorex.fansjcc.card

import com.prinorex.fansjcc.flashcard.bean.CardBookBeam
import com.prinorex.fansjcc.flashcard.bean.CardCode
import com.prinorex.fansjcc.flashcard.bean.ProductImages

/**
 * Picks the image a flash card is shown and shared with: the card's own image first, then the
 * product's card art.
 */
object CardImageResolver {

    @JvmStatic
    fun resolveCardImage(productImages: ProductImages?, card: CardCode?): String? =
        card?.cardImage?.takeIf { it.isNotBlank() } ?: productImages?.flashcards2x

    /** A card of the book: its set card image, then the product's card art, then the product image. */
    @JvmStatic
    fun resolveBookCardImage(card: CardBookBeam): String? =
        card.cardSetConfigResponse?.cardImage?.takeIf { it.isNotBlank() }
            ?: card.productImages?.flashcards2x
            ?: card.productImage
}
