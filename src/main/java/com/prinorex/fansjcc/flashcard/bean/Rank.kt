/*
 * Describes one ranked user entry and writes it field by field to an Android Parcel. writeToParcel
 * and the Parcel constructor walk the thirteen properties in the same order. Adding or moving a
 * property means changing both, and keeping the two private helpers' flag convention.
 */
package com.prinorex.fansjcc.flashcard.bean

import android.os.Parcel
import android.os.Parcelable

data class Rank(
    var avatar: String?,
    var birthdayCodeCount: Int?,
    var collectionCodeCount: Int?,
    var fansLevel: Int?,
    var isLiked: Boolean?,
    var likeCount: Int?,
    var nickname: String?,
    var normalCodeCount: Int?,
    var rankStr: String?,
    var userId: Int?,
    var ssrCardCount: Int? = null,
    var srCardCount: Int? = null,
    var rcardCount: Int? = null
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.readNullableInt(),
        source.readNullableInt(),
        source.readNullableInt(),
        if (source.readInt() == 0) null else source.readInt() != 0,
        source.readNullableInt(),
        source.readString(),
        source.readNullableInt(),
        source.readString(),
        source.readNullableInt(),
        source.readNullableInt(),
        source.readNullableInt(),
        source.readNullableInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Strings rely on Parcel.writeString, which records null itself, so they need no separate
        // flag.
        writeString(avatar)
        writeNullableInt(birthdayCodeCount)
        writeNullableInt(collectionCodeCount)
        writeNullableInt(fansLevel)
        writeNullableInt(isLiked?.let { if (it) 1 else 0 })
        writeNullableInt(likeCount)
        writeString(nickname)
        writeNullableInt(normalCodeCount)
        writeString(rankStr)
        writeNullableInt(userId)
        writeNullableInt(ssrCardCount)
        writeNullableInt(srCardCount)
        writeNullableInt(rcardCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Rank> = object :
            Parcelable.Creator<Rank> {
            override fun createFromParcel(source: Parcel): Rank =
                Rank(source)

            override fun newArray(size: Int): Array<Rank?> = arrayOfNulls(size)
        }
    }
}

// A presence flag (0 = null, 1 = present) precedes each nullable value.
private fun Parcel.writeNullableInt(value: Int?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(value)
    }
}

/**
 * The flag is read first and only then the value, so a null takes one int and a present value
 * takes two.
 */
private fun Parcel.readNullableInt(): Int? = if (readInt() == 0) null else readInt()
