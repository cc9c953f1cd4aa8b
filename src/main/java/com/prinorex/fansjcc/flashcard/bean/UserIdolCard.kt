/*
 * Holds a user's idol card product as a Parcelable and picks its name for the flash card list,
 * taking the trimmed description for set cards and the product name for any other or null business
 * type.
 */
package com.prinorex.fansjcc.flashcard.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserIdolCard(
    var bizType: Int?,
    var cardCodes: List<CardCode>?,
    var celebrityId: String?,
    var celebrityName: String?,
    var idolCardCount: Int?,
    var productDesc: String?,
    var productId: Long?,
    var productImage: String?,
    var productImages: ProductImages?,
    var productName: String?,
    var status: Int?,
    var stock: Int?,
    var defaultTheme: IdolCardDefaultTheme? = null
) : Parcelable {
    private companion object {
        // 套卡业务类型
        private const val BIZ_TYPE_SET_CARD = 2
    }

    /**
     * Never returns null: bizType 2 with productDesc " Gold " gives "Gold", a null description
     * gives "", and a null productName gives "".
     */
    fun formatMyFlashCardListName(): String {
        var name = ""
        if (bizType != null && bizType == BIZ_TYPE_SET_CARD) {
            val desc = productDesc
            if (desc != null) {
                name = desc.trim()
            }
        } else {
            name = productName ?: ""
        }
        return name
    }

}
