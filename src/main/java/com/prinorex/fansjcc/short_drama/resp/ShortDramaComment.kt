/*
 * Holds one comment on a playlet, with its author, counters, parent-reply details and a nested
 * list of replies, and passes it between Android components as a Parcelable. writeToParcel emits
 * the fields in declaration order, and the Parcel constructor reads them back in exactly that
 * order, so the two must always be changed together. Nullable numbers travel as an int flag
 * followed by the value, while strings and the image list rely on Parcel's own null handling.
 * Replies are written recursively with the same writeToParcel and rebuilt through CREATOR, so a
 * reply tree of any depth round-trips.
 */
package com.prinorex.fansjcc.short_drama.resp

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred

/**
 * 剧集评论数据实体类
 */
@StabilityInferred(parameters = 0)
data class ShortDramaComment(
    var avatar: String?,
    var commentNum: Int?,
    var content: String?,
    var createTime: String?,
    var firstCommentId: Long?,
    var id: Long?,
    var images: List<String?>?,
    var isLike: Int?,
    var likeNum: Int?,
    var memberStatus: Int?,
    var parentAvatar: String?,
    var parentId: Int?,
    var parentUsername: String?,
    var playletId: Long?,
    var score: Int?,
    var subComments: List<ShortDramaComment?>?,
    var subHasMore: Int?,
    var updateTime: String?,
    var userId: Long?,
    var username: String?
) : Parcelable {
    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) {
            // A reply list that is present is encoded as its size, then one entry per element: a
            // flag, and a full nested comment when the flag is 1. For example, [reply, null]
            // arrives as 1, 2, 1, <reply fields>, 0.
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<ShortDramaComment?>(size)
            var index = 0
            while (index != size) {
                // Recursion through CREATOR reuses this same constructor, so each nested reply
                // consumes exactly the values its own writeToParcel produced before the outer read
                // continues.
                list.add(if (parcel.readInt() == 0) null else CREATOR.createFromParcel(parcel))
                index++
            }
            list
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString()
    ) {
    }

    /**
     * Write order here is the read order of the Parcel constructor. Inserting, removing or
     * reordering a field on one side without the other shifts every later read onto the wrong
     * values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(avatar)
        // Copying the mutable property into a local lets Kotlin smart-cast it to non-null for
        // writeInt, because a var property itself cannot be smart-cast.
        val commentNum = commentNum
        if (commentNum == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(commentNum)
        }
        dest.writeString(content)
        dest.writeString(createTime)
        val firstCommentId = firstCommentId
        if (firstCommentId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(firstCommentId)
        }
        val id = id
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        // writeStringList records a null list distinctly from an empty one, and
        // createStringArrayList in the constructor returns null for it, so no separate presence
        // flag is written here.
        dest.writeStringList(images)
        val isLike = isLike
        if (isLike == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(isLike)
        }
        val likeNum = likeNum
        if (likeNum == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(likeNum)
        }
        val memberStatus = memberStatus
        if (memberStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(memberStatus)
        }
        dest.writeString(parentAvatar)
        val parentId = parentId
        if (parentId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(parentId)
        }
        dest.writeString(parentUsername)
        val playletId = playletId
        if (playletId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(playletId)
        }
        val score = score
        if (score == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(score)
        }
        val subComments = subComments
        if (subComments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size goes before the elements because the reader preallocates the list and loops
            // exactly that many times.
            dest.writeInt(subComments.size)
            for (comment in subComments) {
                if (comment == null) {
                    dest.writeInt(0)
                    continue
                }
                dest.writeInt(1)
                // Passing the same flags on keeps nested replies encoded the same way as the
                // top-level comment.
                comment.writeToParcel(dest, flags)
            }
        }
        val subHasMore = subHasMore
        if (subHasMore == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(subHasMore)
        }
        dest.writeString(updateTime)
        val userId = userId
        if (userId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(userId)
        }
        dest.writeString(username)
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework finds this companion by the name CREATOR to rebuild instances, and newArray
     * supplies null-filled arrays for typed-array unparceling.
     */
    companion object CREATOR : Parcelable.Creator<ShortDramaComment> {
        override fun createFromParcel(parcel: Parcel): ShortDramaComment {
            return ShortDramaComment(parcel)
        }

        override fun newArray(size: Int): Array<ShortDramaComment?> {
            return arrayOfNulls(size)
        }
    }
}
