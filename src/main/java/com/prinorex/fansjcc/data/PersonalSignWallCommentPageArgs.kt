/*
 * Carries the data for a signature wall comment page between Android components by flattening
 * every property into a Parcel and rebuilding it. writeToParcel and the CREATOR companion must
 * process the fields in exactly the same order, because a Parcel has no field names and is read
 * purely by position. Nullable Ints and the decoration list are written as a presence flag
 * followed by their payload, so the reader knows whether to consume a value.
 */
package com.prinorex.fansjcc.data

import android.os.Parcel
import android.os.Parcelable
import com.prinorex.fansjcc.data.response.UserDecorItem

/**
 * Only celebrityId through isCertified must be supplied; the later properties default to null or
 * false, so callers may omit them.
 */
data class PersonalSignWallCommentPageArgs(
    val celebrityId: String?,
    val rootCommentId: Long,
    val applyUserName: String?,
    val applyUserAvatar: String?,
    val applyContent: String?,
    val cardImageUrl: String?,
    val cardCode: String?,
    val signImageUrl: String?,
    val applyCreateTime: String?,
    val isSigned: Int?,
    val celebrityName: String?,
    val celebrityAvatar: String?,
    val isCertified: Int?,
    val signMessage: String? = null,
    val signMessageTime: String? = null,
    val applyUserMembershipType: Int? = null,
    val applyUserLevel: Int? = null,
    val applyUserDecorations: List<UserDecorItem>? = null,
    val cardType: Int? = null,
    val commentNum: Int? = null,
    val readOnly: Boolean = false,
) : Parcelable {
    /**
     * Adding, removing or moving a property requires the same change at the same position in
     * createFromParcel, or every later read gets shifted data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(celebrityId)
        parcel.writeLong(rootCommentId)
        parcel.writeString(applyUserName)
        parcel.writeString(applyUserAvatar)
        parcel.writeString(applyContent)
        parcel.writeString(cardImageUrl)
        parcel.writeString(cardCode)
        parcel.writeString(signImageUrl)
        parcel.writeString(applyCreateTime)
        // A nullable Int is encoded as a flag: null writes a single 0, while a value such as 5
        // writes 1 and then 5, so that 0 can still be told apart from null.
        if (isSigned == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(isSigned)
        }
        parcel.writeString(celebrityName)
        parcel.writeString(celebrityAvatar)
        if (isCertified == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(isCertified)
        }
        parcel.writeString(signMessage)
        parcel.writeString(signMessageTime)
        if (applyUserMembershipType == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(applyUserMembershipType)
        }
        if (applyUserLevel == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(applyUserLevel)
        }
        // The list is written as the flag 1, then its size, then each item in turn, so an empty
        // list becomes 1, 0 rather than the single 0 used for null.
        if (applyUserDecorations == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(applyUserDecorations.size)
            applyUserDecorations.forEach { it.writeToParcel(parcel, flags) }
        }
        if (cardType == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(cardType)
        }
        if (commentNum == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(commentNum)
        }
        // The Boolean is stored as an Int, 1 for true and 0 for false.
        parcel.writeInt(if (readOnly) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PersonalSignWallCommentPageArgs> {
        override fun createFromParcel(parcel: Parcel): PersonalSignWallCommentPageArgs {
            // Kotlin evaluates the arguments in the order they are written, so the order of these
            // named arguments is the read order and must match writeToParcel.
            return PersonalSignWallCommentPageArgs(
                celebrityId = parcel.readString(),
                rootCommentId = parcel.readLong(),
                applyUserName = parcel.readString(),
                applyUserAvatar = parcel.readString(),
                applyContent = parcel.readString(),
                cardImageUrl = parcel.readString(),
                cardCode = parcel.readString(),
                signImageUrl = parcel.readString(),
                applyCreateTime = parcel.readString(),
                isSigned = if (parcel.readInt() == 0) null else parcel.readInt(),
                celebrityName = parcel.readString(),
                celebrityAvatar = parcel.readString(),
                isCertified = if (parcel.readInt() == 0) null else parcel.readInt(),
                signMessage = parcel.readString(),
                signMessageTime = parcel.readString(),
                applyUserMembershipType = if (parcel.readInt() == 0) null else parcel.readInt(),
                applyUserLevel = if (parcel.readInt() == 0) null else parcel.readInt(),
                applyUserDecorations = if (parcel.readInt() == 0) null else buildList {
                    // The size read here tells repeat how many items to rebuild, one
                    // createFromParcel call per item.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(UserDecorItem.CREATOR.createFromParcel(parcel))
                    }
                },
                cardType = if (parcel.readInt() == 0) null else parcel.readInt(),
                commentNum = if (parcel.readInt() == 0) null else parcel.readInt(),
                readOnly = parcel.readInt() != 0
            )
        }

        /**
         * The array starts with every slot null, to be filled by the caller.
         */
        override fun newArray(size: Int): Array<PersonalSignWallCommentPageArgs?> = arrayOfNulls(size)
    }
}
