/*
 * Holds a short summary of a charity project and flattens it into an Android Parcel. writeToParcel
 * writes the eight fields in a fixed order, and CREATOR reads them back in that same order. Any
 * field that is added or reordered must change in both places together, or every later field is
 * read from the wrong position.
 */
package com.prinorex.fansjcc.data.model

import android.os.Parcel
import android.os.Parcelable

data class ItemCharityProjectBrief(
    val projectId: String?,
    val title: String?,
    val status: String?,
    val contributorAvatar: String? = null,
    val contributorName: String? = null,
    val loveRankGroupId: Long? = null,
    val loveRankActivityId: String? = null,
    val statusDesc: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(projectId)
        dest.writeString(title)
        dest.writeString(status)
        dest.writeString(contributorAvatar)
        dest.writeString(contributorName)
        // 先写入是否为空的标记，再写入值
        dest.writeInt(if (loveRankGroupId != null) 1 else 0)
        if (loveRankGroupId != null) {
            dest.writeLong(loveRankGroupId)
        }
        dest.writeString(loveRankActivityId)
        dest.writeString(statusDesc)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemCharityProjectBrief> = object : Parcelable.Creator<ItemCharityProjectBrief> {
            // Each read mirrors writeToParcel step by step; e.g. a group id of 42 is read as the
            // flag 1 followed by 42, while a null id is read as flag 0 with no long after it.
            override fun createFromParcel(parcel: Parcel): ItemCharityProjectBrief = ItemCharityProjectBrief(
                projectId = parcel.readString(),
                title = parcel.readString(),
                status = parcel.readString(),
                contributorAvatar = parcel.readString(),
                contributorName = parcel.readString(),
                loveRankGroupId = if (parcel.readInt() == 0) null else parcel.readLong(),
                loveRankActivityId = parcel.readString(),
                statusDesc = parcel.readString(),
            )

            override fun newArray(size: Int): Array<ItemCharityProjectBrief?> = arrayOfNulls(size)
        }
    }
}
