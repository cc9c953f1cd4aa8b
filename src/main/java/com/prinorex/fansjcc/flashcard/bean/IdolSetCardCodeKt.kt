package com.prinorex.fansjcc.flashcard.bean

/*
 * Maps cardType 4, 5 and 6 to a display type; a hidden type-4 card yields -1, other types yield null.
 */

fun IdolSetCardCode.toDisplayType(): Int? {
    return when(cardType){
        // Only isHidden == 1 hides the card; null or any other value gives 4.
        4 -> if(isHidden == 1) -1 else 4
        5 -> 5
        6 -> 6
        else -> null
    }
}
