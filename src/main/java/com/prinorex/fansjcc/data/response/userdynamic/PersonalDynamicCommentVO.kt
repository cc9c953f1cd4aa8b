/*
 * Defines a comment record, with nested replies, that can be passed between Android components as
 * a Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel constructor reads
 * them back in that same order. Each nullable number, boolean, list or nested object is preceded
 * by an int flag, where 0 means null and 1 means a value follows. Replies are the same type, so a
 * whole reply tree is written and read recursively.
 */
package com.prinorex.fansjcc.data.response.userdynamic

import android.os.Parcel
import android.os.Parcelable
import com.prinorex.fansjcc.data.model.Decoration
import com.prinorex.fansjcc.data.response.UserCottonDollDto

/**
 * replyComments holds the same type, so one instance can hold a tree of replies of any depth.
 */
data class PersonalDynamicCommentVO(
    var id: Long? = null,
    var userId: Long? = null,
    var username: String? = null,
    var content: String? = null,
    var replyToUserId: Long? = null,
    var replyTo: String? = null,
    var userAvatar: String? = null,
    var commentTime: String? = null,
    var parentId: Long? = null,
    var rootId: Long? = null,
    var likeCount: Int? = null,
    var liked: Boolean? = null,
    var image: String? = null,
    var replyCount: Int? = null,
    var replyComments: MutableList<PersonalDynamicCommentVO>? = null, // 回复列表
    var isCertifiedActor: Int? = null,
    var celebrityId:String?=null,
    var usingDecorationList: MutableList<Decoration>? = null,
    var userCottonDollDTO: UserCottonDollDto? = null,

    ) : Parcelable {
    /**
     * The reads must mirror writeToParcel step for step. If a field is added or moved on only one
     * side, every later read lands on the wrong bytes. For a flagged field, a flag of 0 yields
     * null and nothing more is read for it.
     */
    constructor(parcel: Parcel) : this(
        id = if (parcel.readInt() == 0) null else parcel.readLong(),
        userId = if (parcel.readInt() == 0) null else parcel.readLong(),
        username = parcel.readString(),
        content = parcel.readString(),
        replyToUserId = if (parcel.readInt() == 0) null else parcel.readLong(),
        replyTo = parcel.readString(),
        userAvatar = parcel.readString(),
        commentTime = parcel.readString(),
        parentId = if (parcel.readInt() == 0) null else parcel.readLong(),
        rootId = if (parcel.readInt() == 0) null else parcel.readLong(),
        likeCount = if (parcel.readInt() == 0) null else parcel.readInt(),
        liked = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        image = parcel.readString(),
        replyCount = if (parcel.readInt() == 0) null else parcel.readInt(),
        replyComments = if (parcel.readInt() == 0) null else mutableListOf<PersonalDynamicCommentVO>().apply {
            // The element count follows the presence flag. For example, two replies are stored as
            // 1, then 2, then two complete comment records.
            val size = parcel.readInt()
            for (i in 0 until size) {
                // This is a recursive call through the companion CREATOR, so each nested reply
                // consumes its own full field sequence, including its own replies.
                add(PersonalDynamicCommentVO.createFromParcel(parcel))
            }
        },
        isCertifiedActor = if (parcel.readInt() == 0) null else parcel.readInt(),
        celebrityId = parcel.readString(),
        usingDecorationList = if (parcel.readInt() == 0) null else mutableListOf<Decoration>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(Decoration.CREATOR.createFromParcel(parcel))
            }
        },
        userCottonDollDTO = if (parcel.readInt() == 0) null else UserCottonDollDto.createFromParcel(parcel),
    )

    /**
     * Returning 0 declares that the parcel carries no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings go through writeString, which encodes null itself, so they carry no separate flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(userId!!)
        }
        parcel.writeString(username)
        parcel.writeString(content)
        if (replyToUserId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(replyToUserId!!)
        }
        parcel.writeString(replyTo)
        parcel.writeString(userAvatar)
        parcel.writeString(commentTime)
        if (parentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(parentId!!)
        }
        if (rootId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(rootId!!)
        }
        if (likeCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(likeCount!!)
        }
        if (liked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A boolean takes two ints. false is written as 1 then 0, and null is written as a
            // single 0. The reader turns any nonzero second int back into true.
            parcel.writeInt(if (liked!!) 1 else 0)
        }
        parcel.writeString(image)
        if (replyCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(replyCount!!)
        }
        // An empty list writes 1 then 0, so it is rebuilt as an empty list rather than null.
        if (replyComments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(replyComments!!.size)
            for (item in replyComments!!) {
                item.writeToParcel(parcel, flags)
            }
        }

        if (isCertifiedActor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isCertifiedActor!!)
        }
        parcel.writeString(celebrityId)
        if (usingDecorationList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(usingDecorationList!!.size)
            for (item in usingDecorationList!!) {
                item.writeToParcel(parcel, flags)
            }
        }
        // The nested object writes its own fields after the flag, and
        // UserCottonDollDto.createFromParcel reads them back.
        if(userCottonDollDTO==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            userCottonDollDTO!!.writeToParcel(parcel, flags)
        }

    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<PersonalDynamicCommentVO> {
        override fun createFromParcel(parcel: Parcel): PersonalDynamicCommentVO {
            return PersonalDynamicCommentVO(parcel)
        }

        /**
         * The array is filled with nulls, and the framework fills the slots later.
         */
        override fun newArray(size: Int): Array<PersonalDynamicCommentVO?> {
            return arrayOfNulls(size)
        }
    }
}
