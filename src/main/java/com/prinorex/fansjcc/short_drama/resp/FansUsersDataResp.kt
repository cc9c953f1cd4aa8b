/*
 * Holds a playlet's rating summary plus the current user's own score, comment and want-watch
 * state, and makes it Parcelable. Each nullable non-string field is written as an int flag (0 for
 * null, 1 for present) followed by its value. Strings go straight through writeString, which
 * accepts null. Creator reads the nine fields back in exactly this order.
 */
package com.prinorex.fansjcc.short_drama.resp

import android.os.Parcel
import android.os.Parcelable

data class FansUsersDataResp(
    /**
     * 当前用户评论内容
     */
    var currentUserContent: String?,
    /**
     * 当前用户评分
     */
    var currentUserScore: Int?,
    /**
     * 当前用户打分时间
     */
    var currentUserScoreTime: String?,
    /**
     * 当前用户是否打分
     */
    var isCurrentUserRated: Boolean?,
    /**
     * 当前是否想看
     */
    var isCurrentUserWantWatch: Boolean?,
    /**
     * 评分buckets
     */
    var playletRatingData: PlayletRatingData?,
    /**
     * 评分总人数
     */
    var playletRatingNum: Int?,
    /**
     * 综合分数
     */
    var playletScore: Double?,
    /**
     * 想看总人数
     */
    var playletWantWatchNum: Int?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(currentUserContent)
        if (currentUserScore == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(currentUserScore!!)
        }
        dest.writeString(currentUserScoreTime)

        // Booleans take two ints: the presence flag, then 1 for true or 0 for false. So false is
        // written as 1, 0, while null is written as a single 0.
        if (isCurrentUserRated == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isCurrentUserRated!!) 1 else 0)
        }

        if (isCurrentUserWantWatch == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isCurrentUserWantWatch!!) 1 else 0)
        }

        // The nested rating data writes its own fields inline after the flag. createFromParcel
        // must therefore call PlayletRatingData.CREATOR at exactly this position.
        if (playletRatingData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            playletRatingData!!.writeToParcel(dest, flags)
        }

        if (playletRatingNum == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(playletRatingNum!!)
        }

        if (playletScore == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(playletScore!!)
        }

        if (playletWantWatchNum == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(playletWantWatchNum!!)
        }
    }

    class Creator : Parcelable.Creator<FansUsersDataResp> {
        override fun createFromParcel(parcel: Parcel): FansUsersDataResp {
            // takeIf turns a zero flag into null and skips reading the value, so a null field
            // consumes only one int. The order of these reads must mirror writeToParcel line for
            // line.
            return FansUsersDataResp(
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readInt().takeIf { it != 0 }?.let { PlayletRatingData.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
            )
        }

        override fun newArray(size: Int): Array<FansUsersDataResp?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FansUsersDataResp> = Creator()
    }
}
