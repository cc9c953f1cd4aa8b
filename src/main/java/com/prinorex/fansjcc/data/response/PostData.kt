/*
 * Carries one post's counts, text, media URLs and id across Android components by flattening it
 * into a Parcel. A Parcel is read back in the order it was written, so writeToParcel and the
 * Parcel constructor must handle the fields in the same sequence and format. The framework
 * rebuilds instances through CREATOR.
 */
package com.prinorex.fansjcc.data.response

import android.os.Parcel
import android.os.Parcelable

data class PostData(
    var commentCount: Int?,
    var content: String?,
    var forwardCount: Int?,
    var likeCount: Int?,
    var mediaUrls: List<String>?,
    var postId: Int?,
    var title: String?
) : Parcelable {
    // Nullable ints are stored as a presence flag (0/1) followed by the value.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null value writes only the 0 flag, while a likeCount of 5 writes 1 and then 5.
        commentCount?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        dest.writeString(content)
        forwardCount?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        likeCount?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        // createStringArrayList in the constructor turns a null list back into null.
        dest.writeStringList(mediaUrls)
        postId?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        dest.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostData> {
        override fun createFromParcel(parcel: Parcel): PostData {
            return PostData(parcel)
        }

        override fun newArray(size: Int): Array<PostData?> {
            return arrayOfNulls(size)
        }
    }
}
