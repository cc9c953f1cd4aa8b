package com.prinorex.fansjcc.data.response

import android.os.Parcel
import android.os.Parcelable

/**
 * One fans club the user manages, offered when moderating a comment or a post: the club's
 * celebrity, its names, and whether the comment author is already blacklisted or muted there.
 */
data class FanClubCommentVo(
    var celebrityId: String?,
    var clubName: String?,
    var actorName: String?,
    var isBlacklisted: Boolean?,
    var isMuted: Boolean?,
    var needRemark: Boolean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(celebrityId)
        parcel.writeString(clubName)
        parcel.writeString(actorName)
        parcel.writeValue(isBlacklisted)
        parcel.writeValue(isMuted)
        parcel.writeValue(needRemark)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FanClubCommentVo> {
        override fun createFromParcel(parcel: Parcel): FanClubCommentVo {
            val loader = Boolean::class.java.classLoader
            return FanClubCommentVo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(loader) as Boolean?,
                parcel.readValue(loader) as Boolean?,
                parcel.readValue(loader) as Boolean?
            )
        }

        override fun newArray(size: Int): Array<FanClubCommentVo?> {
            return arrayOfNulls(size)
        }
    }
}
