/*
 * Holds one like record (counts, like type, liked content and images, user names, post id, post
 * media) and passes it between Android components through a Parcel. writeToParcel writes the
 * fields in a fixed order and Creator.createFromParcel reads them back in exactly that order, so
 * adding, removing or reordering a field must change both sides together. Nullable Ints are framed
 * with a presence flag, while Strings and String lists rely on Parcel's own null handling.
 */
package com.prinorex.fansjcc.data.response

import android.os.Parcel
import android.os.Parcelable

data class ItemDyLikeData(
    var commentCount: Int?,
    var forwardCount: Int?,
    var likeCount: Int?,
    var likeType: Int?,//1.评论，2.帖子
    var likedContent: String?,//点赞内容
    var likedContentImg: MutableList<String>?,//点赞内容图片地址
    var likedUserName: String?,//点赞人
    var postId: Int?,//评论id或帖子id
    var postMediaList: MutableList<String>?,//评论或帖子图片地址,评论没有此字段
    var postTitleOrContent: String?,//评论内容或帖子文段
    var postUserName: String?,//被点赞人
) : Parcelable {
    /**
     * Returns 0 because the object holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable Int is written as a 0 flag alone when null, or as a 1 flag followed by the
     * value, so likeCount = 5 writes 1, 5 and a null likeCount writes only 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (commentCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(commentCount!!)
        }
        if (forwardCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(forwardCount!!)
        }
        if (likeCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(likeCount!!)
        }
        if (likeType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(likeType!!)
        }
        dest.writeString(likedContent)
        // A null list is written with Parcel's null marker, and createStringArrayList then reads
        // it back as null instead of an empty list.
        dest.writeStringList(likedContentImg)
        dest.writeString(likedUserName)
        if (postId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(postId!!)
        }
        dest.writeStringList(postMediaList)
        dest.writeString(postTitleOrContent)
        dest.writeString(postUserName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemDyLikeData> = Creator()
    }

    class Creator : Parcelable.Creator<ItemDyLikeData> {
        /**
         * Kotlin evaluates arguments left to right, so each flag read comes before its value read;
         * when the flag is 0, no value is read, which keeps the position in step with the writer.
         */
        override fun createFromParcel(parcel: Parcel) =
            ItemDyLikeData(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
            )

        override fun newArray(size: Int) = arrayOfNulls<ItemDyLikeData?>(size)
    }
}
