/*
 * Describes one vote prize (name, numeric type, image URL and value text) and carries it across a
 * Parcel. Strings go through writeString and readString, which handle null themselves, while the
 * nullable prizeType is guarded by a 0/1 presence flag.
 */
package com.prinorex.fansjcc.activity.spingacts.resp

import android.os.Parcel
import android.os.Parcelable

data class ItemSpringVotePrizeBean(
    val prizeName: String? = null,
    val prizeType: Int? = null,
    val displayImageUrl:String? = null,
    val prizeValue:String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(prizeName)
        // For example, type 3 writes 1 then 3, while null writes only 0. The reader takes the
        // second int only when the flag is nonzero.
        if (prizeType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(prizeType)
        }
        dest.writeString(displayImageUrl)
        dest.writeString(prizeValue)

    }

    companion object CREATOR : Parcelable.Creator<ItemSpringVotePrizeBean> {
        override fun createFromParcel(parcel: Parcel): ItemSpringVotePrizeBean {
            // Reads follow the write order exactly: prizeName, then the prizeType flag and value,
            // then displayImageUrl, then prizeValue.
            return ItemSpringVotePrizeBean(
                prizeName = parcel.readString(),
                prizeType = if (parcel.readInt() == 0) null else parcel.readInt(),
                displayImageUrl = parcel.readString(),
                prizeValue = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ItemSpringVotePrizeBean?> = arrayOfNulls(size)
    }

}
