/*
 * Holds one sign card record and writes it to a Parcel by hand so it can travel in Intents or
 * Bundles. Strings are written directly because writeString accepts null, while the two nullable
 * Ints get a presence flag first.
 */
package com.prinorex.fansjcc.data.response

import android.os.Parcel
import android.os.Parcelable

data class SignCard(

    var cardCode: String?,
    var cardId: Int?,
    var cardType: Int?,
    var imageUrl: String?,
    var signContent: String?,
    var signDate: String?,
    var signImageUrl: String?

):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cardCode)
        // Flag 0 means null with no value after it; for example, a cardId of 7 is written as 1
        // then 7.
        if (cardId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cardId!!)
        }
        if (cardType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cardType!!)
        }
        dest.writeString(imageUrl)
        dest.writeString(signContent)
        dest.writeString(signDate)
        dest.writeString(signImageUrl)
    }

    companion object CREATOR : Parcelable.Creator<SignCard> {
        override fun createFromParcel(parcel: Parcel): SignCard {
            // Reads the fields in exactly the order writeToParcel wrote them; any mismatch shifts
            // every later read.
            return SignCard(
                cardCode = parcel.readString(),
                cardId = if (parcel.readInt() == 0) null else parcel.readInt(),
                cardType = if (parcel.readInt() == 0) null else parcel.readInt(),
                imageUrl = parcel.readString(),
                signContent = parcel.readString(),
                signDate = parcel.readString(),
                signImageUrl = parcel.readString()
            )
        }
        /**
         * Used when an array of SignCard is read back, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<SignCard?> {
            return arrayOfNulls(size)
        }
    }
}
