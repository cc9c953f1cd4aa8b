/*
 * Holds one user entry with a rank, id, name and avatar, and round-trips it through an Android
 * Parcel, writing and reading the four fields in one fixed order.
 */
package com.prinorex.fansjcc.data.response

import android.os.Parcel
import android.os.Parcelable

data class ItemCheckinUser(
    var rank: Int?,
    var userId: String?,
    var username: String?,
    var avatar: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ItemCheckinUser> {
        override fun createFromParcel(parcel: Parcel): ItemCheckinUser {
            return ItemCheckinUser(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ItemCheckinUser?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nullable int is written as a presence flag (0 or 1), followed by the value when present.
        dest.writeInt(rank?.let {
            // This runs while the outer argument is being evaluated, so it writes before the outer
            // call. Rank 3 writes 1 then 3, and null writes only 0, which is the flag
            // createFromParcel reads first.
            dest.writeInt(1)
            it
        } ?: 0)
        dest.writeString(userId)
        dest.writeString(username)
        dest.writeString(avatar)
    }

    override fun describeContents(): Int = 0
}
