/*
 * Holds one comment entry: the post it belongs to, the actor's comment text and images, the
 * replied-to content, and like, comment and forward counts. It round-trips all thirteen fields
 * through an Android Parcel. writeToParcel and createFromParcel walk the fields in constructor
 * order. Adding or moving a field means changing both together, or every later field is read from
 * the wrong slot.
 */
package com.prinorex.fansjcc.data.response

import android.os.Parcel
import android.os.Parcelable

data class ItemDyCommentData(
    var postId: Int?,
    var postMediaList: List<String>?,
    var actorCommentContent: String?,
    var actorCommentImg: List<String>?,
    var commentType: Int?,
    var postUserName: String?,
    var postTitleOrContent: String?,
    var repliedContent: String?,
    var repliedImg: List<String>?,
    var repliedUserName: String?,
    var likeCount: Int?,
    var commentCount: Int?,
    var forwardCount: Int?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ItemDyCommentData> {
        override fun createFromParcel(parcel: Parcel): ItemDyCommentData {
            // Each nullable int takes either one slot (flag 0) or two (flag 1, then the value).
            // For example, likeCount 7 reads 1 then 7, so a missing flag read shifts every later
            // field.
            return ItemDyCommentData(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ItemDyCommentData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable ints are written as a presence flag (0 or 1), followed by the value when present.
        dest.writeInt(postId?.let { dest.writeInt(1); it } ?: 0)
        dest.writeStringList(postMediaList)
        dest.writeString(actorCommentContent)
        dest.writeStringList(actorCommentImg)
        dest.writeInt(commentType?.let { dest.writeInt(1); it } ?: 0)
        dest.writeString(postUserName)
        dest.writeString(postTitleOrContent)
        dest.writeString(repliedContent)
        dest.writeStringList(repliedImg)
        dest.writeString(repliedUserName)
        dest.writeInt(likeCount?.let { dest.writeInt(1); it } ?: 0)
        dest.writeInt(commentCount?.let { dest.writeInt(1); it } ?: 0)
        dest.writeInt(forwardCount?.let { dest.writeInt(1); it } ?: 0)
    }

    override fun describeContents(): Int = 0
}
