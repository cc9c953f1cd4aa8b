/*
 * Carries one sign-apply record's display fields between screens through hand-written Parcelable
 * code. writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads them
 * back in exactly that order, so adding, removing or reordering a field means changing both in
 * step. Strings go through writeString and readString, which carry null themselves. Nullable Ints
 * and the decoration list are written with a leading 0/1 presence flag.
 */
package com.prinorex.fansjcc.data

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.prinorex.fansjcc.data.response.UserDecorItem

@StabilityInferred(parameters = 0)
data class ActorGiftSignPageArgs(
    val signApplyId: Long,
    val celebrityId: String?,
    val applyUserAvatar: String?,
    val applyUserName: String?,
    val applyUserMembershipType: Int?,
    val applyUserLevel: Int?,
    val applyUserDecorations: List<UserDecorItem?>?,
    val cardCode: String?,
    val cardType: Int?,
    val cardImageUrl: String?,
    val signImageUrl: String?,
    val applyContent: String?
) : Parcelable {
    /**
     * Returns 0, so no special contents flags are reported for this parcel.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(signApplyId)
        dest.writeString(celebrityId)
        dest.writeString(applyUserAvatar)
        dest.writeString(applyUserName)
        // The flag is 0 for null, with no value after it, or 1 followed by the value: level 5
        // writes 1, 5, and null writes only 0.
        if (applyUserMembershipType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(applyUserMembershipType)
        }
        if (applyUserLevel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(applyUserLevel)
        }
        // The list is written as a flag, then its size, then a flag per element: [a, null] writes
        // 1, 2, 1, then a's own data, then 0.
        val decorations = applyUserDecorations
        if (decorations == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(decorations.size)
            decorations.forEach { item ->
                if (item == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    // The item writes its own fields here; UserDecorItem.CREATOR must read back
                    // exactly this much, or every later field shifts.
                    item.writeToParcel(dest, flags)
                }
            }
        }
        // Fields after the decorations keep the same order as the reads that follow the list in
        // createFromParcel.
        dest.writeString(cardCode)
        if (cardType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cardType)
        }
        dest.writeString(cardImageUrl)
        dest.writeString(signImageUrl)
        dest.writeString(applyContent)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActorGiftSignPageArgs> {
            override fun createFromParcel(parcel: Parcel): ActorGiftSignPageArgs {
                // The reads mirror the writes one for one; the parcel cursor only moves forward,
                // so order alone decides which value lands in which field.
                val signApplyId = parcel.readLong()
                val celebrityId = parcel.readString()
                val applyUserAvatar = parcel.readString()
                val applyUserName = parcel.readString()
                // The flag is read first and the value only when the flag is nonzero, so this
                // consumes one Int for null and two otherwise.
                val applyUserMembershipType = if (parcel.readInt() == 0) null else parcel.readInt()
                val applyUserLevel = if (parcel.readInt() == 0) null else parcel.readInt()
                val applyUserDecorations =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // The size read here serves as both the list's initial capacity and the
                        // loop count.
                        val size = parcel.readInt()
                        ArrayList<UserDecorItem?>(size).apply {
                            repeat(size) {
                                add(
                                    if (parcel.readInt() == 0) {
                                        null
                                    } else {
                                        // A nonzero element flag means the item's data follows,
                                        // read by UserDecorItem's creator.
                                        UserDecorItem.CREATOR.createFromParcel(parcel)
                                    }
                                )
                            }
                        }
                    }
                val cardCode = parcel.readString()
                val cardType = if (parcel.readInt() == 0) null else parcel.readInt()
                val cardImageUrl = parcel.readString()
                val signImageUrl = parcel.readString()
                val applyContent = parcel.readString()
                return ActorGiftSignPageArgs(
                    signApplyId = signApplyId,
                    celebrityId = celebrityId,
                    applyUserAvatar = applyUserAvatar,
                    applyUserName = applyUserName,
                    applyUserMembershipType = applyUserMembershipType,
                    applyUserLevel = applyUserLevel,
                    applyUserDecorations = applyUserDecorations,
                    cardCode = cardCode,
                    cardType = cardType,
                    cardImageUrl = cardImageUrl,
                    signImageUrl = signImageUrl,
                    applyContent = applyContent
                )
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<ActorGiftSignPageArgs?> = arrayOfNulls(size)
        }
    }
}
