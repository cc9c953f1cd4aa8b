/*
 * Describes a liked post: its comment, forward and like counts, the like type, liked content and
 * user names, post id, media list and title or content. It can travel between Android components
 * as a Parcelable. writeToParcel and the parcel constructor must keep the same field order and
 * encoding. Changing one without the other shifts every later read.
 */
package com.prinorex.fansjcc.data.response

import android.os.Parcel
import android.os.Parcelable

data class StarFootPrintLike(
    /**
     * 评论数
     */
    var commentCount: Int?,
    /**
     * 转发数
     */
    var forwardCount: Int?,
    /**
     * 点赞数
     */
    var likeCount: Int?,
    /**
     * 点赞人点赞类型
     */
    var likeType: Int?,
    var likedContent: String?,
    var likedUserName: String?,
    /**
     * 帖子id
     */
    var postId: Int?,
    var postMediaList: MutableList<String>?,
    /**
     * 帖子标题或内容
     */
    var postTitleOrContent: String?,
    var postUserName: String?
) : Parcelable {
    /**
     * Reads the fields back in exactly the order writeToParcel writes them. Each nullable Int is a
     * presence flag: 0 means null, and any other value means the int that follows. Kotlin
     * evaluates these arguments left to right, so each flag is read before its value.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: commentCount = 5 writes 1 then 5. A null writes only 0, so the reader takes no
        // value for it.
        if (commentCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(commentCount!!)
        }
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
        if (likeType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(likeType!!)
        }
        parcel.writeString(likedContent)
        parcel.writeString(likedUserName)
        if (postId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(postId!!)
        }
        // Read back through createStringArrayList, which gives an ArrayList that matches the
        // MutableList type. A null list comes back as null.
        parcel.writeStringList(postMediaList)
        parcel.writeString(postTitleOrContent)
        parcel.writeString(postUserName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object by the name CREATOR to rebuild instances, and it delegates to the
     * parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<StarFootPrintLike> {
        override fun createFromParcel(parcel: Parcel): StarFootPrintLike {
            return StarFootPrintLike(parcel)
        }

        /**
         * Returns an array with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<StarFootPrintLike?> {
            return arrayOfNulls(size)
        }
    }
}
