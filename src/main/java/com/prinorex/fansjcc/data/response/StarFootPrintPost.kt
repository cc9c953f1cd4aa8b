/*
 * Describes a post with its counts, content, media URLs, id and title. It can travel between
 * Android components as a Parcelable. writeToParcel and the parcel constructor must share one
 * field order, or later fields read garbage.
 */
package com.prinorex.fansjcc.data.response

import android.os.Parcel
import android.os.Parcelable

data class StarFootPrintPost(
    /**
     * 评论数
     */
    var commentCount: Int?,
    var content: String?,
    /**
     * 转发数
     */
    var forwardCount: Int?,
    /**
     * 点赞数
     */
    var likeCount: Int?,
    var mediaUrls: MutableList<String>?,
    var postId: Long?,
    var title: String?
) : Parcelable {
    /**
     * Mirrors the write order. Nullable numbers are preceded by an int flag, where 0 means null.
     * postId differs: its flag is an int but its value is read as a long.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (commentCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(commentCount!!)
        }
        parcel.writeString(content)
        if (forwardCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(forwardCount!!)
        }
        if (likeCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(likeCount!!)
        }
        parcel.writeStringList(mediaUrls)
        // Example: postId = 42L writes int 1 then long 42. A null writes only int 0.
        if (postId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(postId!!)
        }
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses CREATOR to rebuild instances through the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<StarFootPrintPost> {
        override fun createFromParcel(parcel: Parcel): StarFootPrintPost {
            return StarFootPrintPost(parcel)
        }

        override fun newArray(size: Int): Array<StarFootPrintPost?> {
            return arrayOfNulls(size)
        }
    }
}
