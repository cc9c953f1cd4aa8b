/*
 * Holds one card record with every field nullable and defaulting to null, and moves it between
 * Android components through a hand-written Parcelable. writeToParcel and CREATOR.createFromParcel
 * must visit the fields in exactly the same order, because a Parcel is read back as a plain
 * sequence with no field names. Each nullable number or nested object is preceded by an int flag,
 * 0 for null and 1 for present. Strings go without a flag. isSetCardItem classifies the card from
 * the same fields.
 */
package com.prinorex.fansjcc.flashcard.bean

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

/**
 * Because every constructor parameter has a default, CardBookBeam() builds an all-null instance,
 * which serializes as flags and null strings only.
 */
data class CardBookBeam(
    var bizType: Int? = null,
    var cardCode: String? = null,
    var cardType: Int? = null,
    var cardTypeDesc: String? = null,
    var celebrityId: String? = null,
    var celebrityName: String? = null,
    var createTime: Long? = null,
    var id: Long? = null,
    var productId: Long? = null,
    var productImage: String? = null,
    var productImages: ProductImages? = null,
    var productName: String? = null,
    var userAvatar: String? = null,
    var userId: Long? = null,
    var userName: String? = null,
    var obtainType: Int? = null,
    var giftFromUserId: Long? = null,
    var giftFromUserName: String? = null,
    var signImageUrl: String? = null,
    var signStatus: Int? = null,
    var signContent: String? = null,
    var isAuthored: Int? = null,
    // 卡片组信息
    var cardSetConfigResponse: CardSetConfigResponse? = null,
    // 应援卡默认主题
    var defaultTheme: IdolCardDefaultTheme? = null,
) : Parcelable {
    /**
     * Returning 0 declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * 是否为成套卡中的单卡：bizType 为成套卡、带有卡片组信息，或 cardType 为 4、5、6。
     */
    fun isSetCardItem(): Boolean {
        // Any single match is enough, and null fields never match. For example, bizType 1 with
        // cardType 5 gives true. An all-null card gives false.
        return bizType == BIZ_TYPE_SET_CARD ||
                cardSetConfigResponse != null ||
                cardType == 4 ||
                cardType == 5 ||
                cardType == 6
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, createTime null writes only 0, while createTime 123 writes 1 and then 123.
        // The reader checks the flag before deciding whether to read a value.
        if (bizType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(bizType!!)
        }
        // writeString accepts null and readString returns it, so strings need no presence flag.
        dest.writeString(cardCode)
        if (cardType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cardType!!)
        }
        dest.writeString(cardTypeDesc)
        dest.writeString(celebrityId)
        dest.writeString(celebrityName)
        if (createTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(createTime!!)
        }
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id!!)
        }
        if (productId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(productId!!)
        }
        dest.writeString(productImage)
        if (productImages == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested object is written inline after its flag. ProductImages.CREATOR must
            // consume exactly what this call writes, or every later field is misread.
            productImages!!.writeToParcel(dest, flags)
        }
        dest.writeString(productName)
        dest.writeString(userAvatar)
        if (userId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(userId!!)
        }
        dest.writeString(userName)
        if (obtainType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(obtainType!!)
        }
        if (giftFromUserId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(giftFromUserId!!)
        }
        dest.writeString(giftFromUserName)
        dest.writeString(signImageUrl)
        if (signStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(signStatus!!)
        }
        dest.writeString(signContent)
        if (isAuthored == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(isAuthored!!)
        }
        if (cardSetConfigResponse == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // This is read back through CardSetConfigResponse.CREATOR, so the two must agree on
            // layout.
            cardSetConfigResponse!!.writeToParcel(dest, flags)
        }
        if (defaultTheme == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // This is read back with parcelize's parcelableCreator for IdolCardDefaultTheme, not a
            // hand-written creator, so that generated reader must match what this writeToParcel
            // produces.
            defaultTheme!!.writeToParcel(dest, flags)
        }
    }

    companion object {
        /**
         * This is used only by isSetCardItem to recognise set cards by bizType.
         */
        private const val BIZ_TYPE_SET_CARD = 2
        @JvmField
        val CREATOR: Parcelable.Creator<CardBookBeam> = object : Parcelable.Creator<CardBookBeam> {
            override fun createFromParcel(parcel: Parcel): CardBookBeam {
                // Kotlin evaluates arguments in the order they are written at the call site, even
                // when they are named. The reads therefore follow this listing, and moving an
                // argument would shift every read after it. In each "if" expression, the flag is
                // read before the value.
                return CardBookBeam(
                    bizType = if (parcel.readInt() == 0) null else parcel.readInt(),
                    cardCode = parcel.readString(),
                    cardType = if (parcel.readInt() == 0) null else parcel.readInt(),
                    cardTypeDesc = parcel.readString(),
                    celebrityId = parcel.readString(),
                    celebrityName = parcel.readString(),
                    createTime = if (parcel.readInt() == 0) null else parcel.readLong(),
                    id = if (parcel.readInt() == 0) null else parcel.readLong(),
                    productId = if (parcel.readInt() == 0) null else parcel.readLong(),
                    productImage = parcel.readString(),
                    productImages = if (parcel.readInt() == 0) null else ProductImages.CREATOR.createFromParcel(parcel),
                    productName = parcel.readString(),
                    userAvatar = parcel.readString(),
                    userId = if (parcel.readInt() == 0) null else parcel.readLong(),
                    userName = parcel.readString(),
                    obtainType = if (parcel.readInt() == 0) null else parcel.readInt(),
                    giftFromUserId = if (parcel.readInt() == 0) null else parcel.readLong(),
                    giftFromUserName = parcel.readString(),
                    signImageUrl = parcel.readString(),
                    signStatus = if (parcel.readInt() == 0) null else parcel.readInt(),
                    signContent = parcel.readString(),
                    isAuthored = if (parcel.readInt() == 0) null else parcel.readInt(),
                    cardSetConfigResponse = if (parcel.readInt() == 0) null else CardSetConfigResponse.CREATOR.createFromParcel(parcel),
                    defaultTheme = if (parcel.readInt() == 0) null else parcelableCreator<IdolCardDefaultTheme>().createFromParcel(parcel),
                )
            }

            // The returned array holds only nulls for the caller to fill.
            override fun newArray(size: Int): Array<CardBookBeam?> = arrayOfNulls(size)
        }
    }
}
