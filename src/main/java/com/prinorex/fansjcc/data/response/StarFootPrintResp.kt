/*
 * Carries one footprint feed entry across Android Parcels: writeToParcel writes every field in a
 * fixed order, and CREATOR.createFromParcel reads them back in that same order. Strings go through
 * writeString/readString directly. Every other nullable field is preceded by an int flag, 0 for
 * null and 1 for a value that follows. The nested comment, like, post and card objects use their
 * own Parcelable code, so their formats must stay in step with these calls.
 */
package com.prinorex.fansjcc.data.response

import android.os.Parcel
import android.os.Parcelable

data class StarFootPrintResp(
    var avatar: String?,
    var commentData: FootPrintComment?,
    var dynamicContent: String?,
    var isRealName: Boolean?,
    var likeData: StarFootPrintLike?,
    var nickname: String?,
    var operateType: Int?,
    var postData: StarFootPrintPost?,
    var signCards: List<SignCard?>?,
    var timeDesc: String?,
    var todaySignTotal: Int?
):Parcelable{
    /**
     * The write order here must match the argument order in createFromParcel exactly, so adding or
     * reordering a field means changing both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(avatar)
        if (commentData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            commentData!!.writeToParcel(dest, flags)
        }
        dest.writeString(dynamicContent)
        if (isRealName == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A Boolean becomes an int after the presence flag, so true is written as 1, 1 and
            // false as 1, 0.
            dest.writeInt((if (isRealName!!) 1 else 0))
        }
        if (likeData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            likeData!!.writeToParcel(dest, flags)
        }
        dest.writeString(nickname)
        if (operateType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(operateType!!)
        }
        if (postData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            postData!!.writeToParcel(dest, flags)
        }
        // A list is written as a flag, then its size, then each element with its own null flag:
        // [card, null] gives 1, 2, 1, the card's data, 0.
        if (signCards == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(signCards!!.size)
            for (card in signCards!!) {
                if (card == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    card.writeToParcel(dest, flags)
                }
            }
        }
        dest.writeString(timeDesc)
        if (todaySignTotal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(todaySignTotal!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StarFootPrintResp> {
        override fun createFromParcel(parcel: Parcel): StarFootPrintResp {
            // Kotlin evaluates these arguments left to right, so each read consumes the parcel in
            // the order writeToParcel wrote it.
            return StarFootPrintResp(
                parcel.readString(),
                if (parcel.readInt() == 0) null else FootPrintComment.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else StarFootPrintLike.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else StarFootPrintPost.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else mutableListOf<SignCard?>().apply { repeat(parcel.readInt()) { add(if (parcel.readInt() == 0) null else SignCard.CREATOR.createFromParcel(parcel))} },
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<StarFootPrintResp?> {
            return arrayOfNulls(size)
        }
    }
}
