/*
 * Makes a manager entry Parcelable by hand so it can be passed through Android Bundles or Intents.
 * writeToParcel writes the fields in declaration order, and Creator.createFromParcel reads them
 * back in that same order. Both methods must therefore change together whenever a field is added,
 * removed or reordered. The nested decorations list is written as a presence flag, then a count,
 * then each item in turn, with each item encoded by UserDecorItem.
 */
package com.prinorex.fansjcc.data.response

import android.os.Parcel
import android.os.Parcelable

data class AssistingManagerItem(
    val userId: Long = 0,
    val nickname: String? = null,
    val avatar: String? = null,
    val muteStatus: Int = 0,
    val exp: Int = 0,
    val level: Int = 0,
    val memberStatus: Int = 0,
    val membershipType: Int = 0,
    val role: Int = 0,
    val roleName: String? = null,
    val appointmentTime: String? = null,
    val decorations: List<UserDecorItem>? = null,
) : Parcelable {

    class Creator : Parcelable.Creator<AssistingManagerItem> {
        override fun createFromParcel(parcel: Parcel): AssistingManagerItem {
            return AssistingManagerItem(
                userId = parcel.readLong(),
                nickname = parcel.readString(),
                avatar = parcel.readString(),
                muteStatus = parcel.readInt(),
                exp = parcel.readInt(),
                level = parcel.readInt(),
                memberStatus = parcel.readInt(),
                membershipType = parcel.readInt(),
                role = parcel.readInt(),
                roleName = parcel.readString(),
                appointmentTime = parcel.readString(),
                // presence flag, then size and items
                decorations = if (parcel.readInt() == 0) null else ArrayList<UserDecorItem>().apply {
                    // This runs only when the flag was nonzero; a count of 0 gives an empty list,
                    // so an empty list and null come back as different values after a round trip.
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(UserDecorItem.CREATOR.createFromParcel(parcel))
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<AssistingManagerItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssistingManagerItem> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(userId)
        dest.writeString(nickname)
        dest.writeString(avatar)
        dest.writeInt(muteStatus)
        dest.writeInt(exp)
        dest.writeInt(level)
        dest.writeInt(memberStatus)
        dest.writeInt(membershipType)
        dest.writeInt(role)
        dest.writeString(roleName)
        dest.writeString(appointmentTime)
        // A null list writes a single int 0, while a two-item list writes 1, then 2, then both
        // items, which matches what the reader above expects.
        if (decorations == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(decorations.size)
            for (item in decorations) {
                item.writeToParcel(dest, flags)
            }
        }
    }
}
