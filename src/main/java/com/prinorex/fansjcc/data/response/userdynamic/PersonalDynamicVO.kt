/*
 * Carries one entry of a user's dynamic feed between Android components as a Parcelable. The
 * private constructor and writeToParcel share one fixed field order. Nullable numbers and the
 * boolean are written as a presence int (0 for null, 1 otherwise) followed by the value. Strings
 * go straight through writeString. Lists and the nested object get a presence int, then a size for
 * lists, then each element's own parcel form.
 */
package com.prinorex.fansjcc.data.response.userdynamic

import android.os.Parcel
import android.os.Parcelable

/**
 * All fields are nullable vars with null defaults, so an instance can be built with no arguments
 * and filled in later.
 */
data class PersonalDynamicVO(
    var dynamicId: Long? = null,
    var dynamicType: Int? = null,
    var postId: Long? = null,
    /** 标题 */
    var title: String? = null,
    var content: String? = null,
    var forwardText: String? = null,
    var mediaImageCount: Int? = null,
    var dynamicResourceImg: String? = null,
    var likeCount: Int? = null,
    var commentCount: Int? = null,
    var forwardCount: Int? = null,
    var publishedAt: String? = null,
    var commentList: List<PersonalDynamicCommentVO>? = null,
    var highlights: List<PersonalDynamicHighlightVO>? = null,
    var celebrityDetails: List<PersonalDynamicCelebrityDetailVO>? = null,
    var mediaImageTop9: List<PersonalDynamicMediaVO>? = null,
    var liked: Boolean? = null,
    var username: String? = null,
    var userAvatar: String? = null,
    /** 推荐文案 */
    var commendationText: PersonalDynamicCommendationTextVO? = null,
) : Parcelable {

    /**
     * A null dynamicType gives false; for example dynamicType 7 gives true and 8 gives false.
     */
    fun isPostType(): Boolean =
        dynamicType != null && dynamicType == DYNAMIC_TYPE_POST

    /**
     * Same check against code 8, so null or any other code gives false.
     */
    fun isCharityType(): Boolean =
        dynamicType != null && dynamicType == DYNAMIC_TYPE_CHARITY

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, moving or removing a
     * field on one side only shifts every later read and yields wrong values.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),      // dynamicId
        if (parcel.readInt() == 0) null else parcel.readInt(),       // dynamicType
        if (parcel.readInt() == 0) null else parcel.readLong(),      // postId
        parcel.readString(),                                          // title
        parcel.readString(),                                          // content
        parcel.readString(),                                          // forwardText
        if (parcel.readInt() == 0) null else parcel.readInt(),       // mediaImageCount
        parcel.readString(),                                          // dynamicResourceImg
        if (parcel.readInt() == 0) null else parcel.readInt(),       // likeCount
        if (parcel.readInt() == 0) null else parcel.readInt(),       // commentCount
        if (parcel.readInt() == 0) null else parcel.readInt(),       // forwardCount
        parcel.readString(),                                          // publishedAt
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            // List(n) calls the builder n times in index order, so elements return in written
            // order. A size of 0 gives an empty list, which the presence flag keeps distinct from
            // null.
            PersonalDynamicCommentVO.CREATOR.createFromParcel(parcel)
        },                                                            // commentList
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            PersonalDynamicHighlightVO.CREATOR.createFromParcel(parcel)
        },                                                            // highlights
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            PersonalDynamicCelebrityDetailVO.CREATOR.createFromParcel(parcel)
        },                                                            // celebrityDetails
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            PersonalDynamicMediaVO.CREATOR.createFromParcel(parcel)
        },                                                            // mediaImageTop9
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,  // liked
        parcel.readString(),                                          // username
        parcel.readString(),                                          // userAvatar
        if (parcel.readInt() == 0) null else {
            PersonalDynamicCommendationTextVO.CREATOR.createFromParcel(parcel)
        },                                                            // commendationText
    )

    /**
     * A null number writes only the 0 flag and no value slot; dynamicId 42 writes 1 then 42L.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        dynamicId.let { parcel.writeInt(if (it == null) 0 else 1); if (it != null) parcel.writeLong(it) }
        dynamicType.let { parcel.writeInt(if (it == null) 0 else 1); if (it != null) parcel.writeInt(it) }
        postId.let { parcel.writeInt(if (it == null) 0 else 1); if (it != null) parcel.writeLong(it) }
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(forwardText)
        mediaImageCount.let { parcel.writeInt(if (it == null) 0 else 1); if (it != null) parcel.writeInt(it) }
        parcel.writeString(dynamicResourceImg)
        likeCount.let { parcel.writeInt(if (it == null) 0 else 1); if (it != null) parcel.writeInt(it) }
        commentCount.let { parcel.writeInt(if (it == null) 0 else 1); if (it != null) parcel.writeInt(it) }
        forwardCount.let { parcel.writeInt(if (it == null) 0 else 1); if (it != null) parcel.writeInt(it) }
        parcel.writeString(publishedAt)
        // A list of two comments writes 1, then 2, then each comment's own fields for the matching
        // CREATOR to read back.
        commentList.let { parcel.writeInt(if (it == null) 0 else 1); if (it != null) { parcel.writeInt(it.size); it.forEach { item -> item.writeToParcel(parcel, flags) } } }
        highlights.let { parcel.writeInt(if (it == null) 0 else 1); if (it != null) { parcel.writeInt(it.size); it.forEach { item -> item.writeToParcel(parcel, flags) } } }
        celebrityDetails.let { parcel.writeInt(if (it == null) 0 else 1); if (it != null) { parcel.writeInt(it.size); it.forEach { item -> item.writeToParcel(parcel, flags) } } }
        mediaImageTop9.let { parcel.writeInt(if (it == null) 0 else 1); if (it != null) { parcel.writeInt(it.size); it.forEach { item -> item.writeToParcel(parcel, flags) } } }
        // null gives 0; true gives 1 then 1; false gives 1 then 0. The reader treats any nonzero
        // second int as true.
        liked.let { parcel.writeInt(if (it == null) 0 else 1); if (it != null) parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(username)
        parcel.writeString(userAvatar)
        commendationText.let { parcel.writeInt(if (it == null) 0 else 1); it?.writeToParcel(parcel, flags) }
    }

    /**
     * Returns 0, declaring no special objects such as file descriptors among the parcelled
     * contents.
     */
    override fun describeContents(): Int = 0

    /**
     * Codes compared with dynamicType; isPostType uses 7 and isCharityType uses 8.
     */
    companion object {
        const val DYNAMIC_TYPE_STARLIGHT = 0
        const val DYNAMIC_TYPE_ACTOR_HOME = 1
        const val DYNAMIC_TYPE_FAN_CLUB = 2
        const val DYNAMIC_TYPE_FAN_GROUP = 3
        const val DYNAMIC_TYPE_SUPPORT = 4
        const val DYNAMIC_TYPE_MALL = 5
        const val DYNAMIC_TYPE_SHORT_DRAMA = 6
        const val DYNAMIC_TYPE_POST = 7
        const val DYNAMIC_TYPE_CHARITY = 8

        @JvmField
        val CREATOR = object : Parcelable.Creator<PersonalDynamicVO> {
            override fun createFromParcel(parcel: Parcel) = PersonalDynamicVO(parcel)
            override fun newArray(size: Int) = arrayOfNulls<PersonalDynamicVO>(size)
        }
    }
}
