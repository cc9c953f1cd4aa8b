/*
 * Bundles the arguments for a sign-wall post detail screen so they can travel through a Parcel.
 * writeToParcel and createFromParcel handle the fields in the same fixed order, so the two must
 * always be changed together.
 */
package com.prinorex.fansjcc.data.viewcode

import android.os.Parcel
import android.os.Parcelable

data class SignWallPostDetailParams(
    val activeKey: String = "signWall",
    val celebrityId: String?,
    val productId: Long?,
    val cardCode: String?,
    val cardType: Int?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activeKey)
        parcel.writeString(celebrityId)
        // Nullable numbers are written as a presence flag (0 for null, 1 for present) followed by
        // the value, because Parcel has no nullable long or int.
        if (productId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(productId)
        }
        parcel.writeString(cardCode)
        if (cardType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cardType)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SignWallPostDetailParams> {
        override fun createFromParcel(parcel: Parcel): SignWallPostDetailParams {
            return SignWallPostDetailParams(
                activeKey = parcel.readString()!!,
                celebrityId = parcel.readString(),
                productId = if (parcel.readInt() == 0) null else parcel.readLong(),
                cardCode = parcel.readString(),
                cardType = if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<SignWallPostDetailParams?> {
            return arrayOfNulls(size)
        }
    }
}
