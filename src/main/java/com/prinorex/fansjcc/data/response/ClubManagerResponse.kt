/*
 * Carries one club member's profile and role fields and makes them Parcelable by hand:
 * writeToParcel flattens all ten properties in a fixed order, and the nested Creator rebuilds an
 * instance by reading them back in that order.
 */
package com.prinorex.fansjcc.data.response

import android.os.Parcel
import android.os.Parcelable

data class ClubManagerResponse(
    val avatar: String?,
    val exp: Int,
    val level: Int,
    val memberStatus: Int,
    val membershipType: Int,
    val muteStatus: Int,
    val nickname: String?,
    val role: Int,
    val roleName: String?,
    val userId: Long
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel exactly, because a Parcel
     * stores no field names and swapping or inserting one write shifts every later read; nullable
     * strings go through writeString and come back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(avatar)
        dest.writeInt(exp)
        dest.writeInt(level)
        dest.writeInt(memberStatus)
        dest.writeInt(membershipType)
        dest.writeInt(muteStatus)
        dest.writeString(nickname)
        dest.writeInt(role)
        dest.writeString(roleName)
        dest.writeLong(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ClubManagerResponse> {
        override fun createFromParcel(parcel: Parcel): ClubManagerResponse {
            return ClubManagerResponse(
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ClubManagerResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClubManagerResponse> = Creator()
    }
}
