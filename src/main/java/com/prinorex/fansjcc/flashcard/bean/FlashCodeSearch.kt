/*
 * Holds one flash card search result and lets it travel between Android components inside a
 * Parcel. writeToParcel writes the fields in declaration order. Strings go straight through
 * writeString. Each nullable number or nested object is preceded by an int flag, 0 for null and 1
 * for present. createFromParcel reads the fields back in that same order, so any added or
 * reordered field must change both methods identically.
 */
package com.prinorex.fansjcc.flashcard.bean

import android.os.Parcel
import android.os.Parcelable

data class FlashCodeSearch(
	var cardCode: String?,
	var cardType: Int?,
	var cardTypeDesc: String?,
	var celebrityId: String?,
	var celebrityName: String?,
	var createTime: Long?,
	var id: Long?,
	var productId: Long?,
	var productImage: String?,
	var productImages: ProductImages?,
	var productName: String?,
	var userAvatar: String?,
	var userId: Long?,
	var userName: String?,
	var cardSetConfigResponse: CardSetConfigResponse? = null
) : Parcelable {
	/**
	 * Zero reports no special contents such as file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		with(dest) {
			writeString(cardCode)
			// Copying the var property into a local val lets Kotlin smart-cast it to non-null for
			// writeInt.
			val cardType = this@FlashCodeSearch.cardType
			if (cardType == null) {
				// For example, a cardType of 5 writes 1 then 5, while null writes only 0, so the
				// reader must check the flag before reading a value.
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(cardType)
			}
			writeString(cardTypeDesc)
			writeString(celebrityId)
			writeString(celebrityName)
			val createTime = this@FlashCodeSearch.createTime
			if (createTime == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeLong(createTime)
			}
			val id = this@FlashCodeSearch.id
			if (id == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeLong(id)
			}
			val productId = this@FlashCodeSearch.productId
			if (productId == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeLong(productId)
			}
			writeString(productImage)
			val productImages = this@FlashCodeSearch.productImages
			if (productImages == null) {
				writeInt(0)
			} else {
				writeInt(1)
				// The nested object appends its own fields right after the flag, and
				// ProductImages.CREATOR reads them back at that position.
				productImages.writeToParcel(dest, flags)
			}
			writeString(productName)
			writeString(userAvatar)
			val userId = this@FlashCodeSearch.userId
			if (userId == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeLong(userId)
			}
			writeString(userName)
			val cardSetConfigResponse = this@FlashCodeSearch.cardSetConfigResponse
			if (cardSetConfigResponse == null) {
				writeInt(0)
			} else {
				writeInt(1)
				cardSetConfigResponse.writeToParcel(dest, flags)
			}
		}
	}

	companion object CREATOR : Parcelable.Creator<FlashCodeSearch> {
		override fun createFromParcel(parcel: Parcel): FlashCodeSearch {
			// Arguments are evaluated left to right, matching the write order; each flag read
			// consumes one int, and a 0 skips the value read.
			return FlashCodeSearch(
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readLong(),
				if (parcel.readInt() == 0) null else parcel.readLong(),
				if (parcel.readInt() == 0) null else parcel.readLong(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else ProductImages.CREATOR.createFromParcel(
					parcel
				),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readLong(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else CardSetConfigResponse.CREATOR.createFromParcel(
					parcel
				)
			)
		}

		override fun newArray(size: Int): Array<FlashCodeSearch?> {
			return arrayOfNulls(size)
		}
	}
}
