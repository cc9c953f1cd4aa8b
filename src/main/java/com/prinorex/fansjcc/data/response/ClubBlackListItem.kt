/*
 * Holds one entry of a club blacklist as parsed from JSON by Gson, where the time may arrive under
 * either "blacklistTime" or "blockTime", and lets it pass between Android components as a
 * Parcelable. writeToParcel puts the fields into the parcel in a fixed order and CREATOR reads
 * them back in that same order. Nullable numbers carry an int flag before the value, so both sides
 * must stay in step field by field.
 */
package com.prinorex.fansjcc.data.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ClubBlackListItem(
    val userId: Long,
    val nickname: String?,
    val avatar: String?,
    val exp: Int? = null,
    val membershipType: Int?,
    val memberStatus: Int? = null,
    val level: Int?,
    val celebrityId: String? = null,
    val isClubMember: Boolean,
    @SerializedName(value = "blacklistTime", alternate = ["blockTime"])
    val blacklistTime: String?,
    val operatorId: Long? = null,
    val operatorNickname: String? = null,
    val operatorAvatar: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            it.writeLong(userId)
            it.writeString(nickname)
            it.writeString(avatar)
            // A null number is written as a single 0; a present one as 1 and then the value, so
            // exp = 5 takes two ints and exp = null takes one.
            if (exp == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(exp)
            }
            if (membershipType == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(membershipType)
            }
            if (memberStatus == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(memberStatus)
            }
            if (level == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(level)
            }
            // Strings get no flag because writeString and readString carry null themselves.
            it.writeString(celebrityId)
            it.writeInt(if (isClubMember) 1 else 0)
            it.writeString(blacklistTime)
            // This flag is followed by a long rather than an int, and the reader must match that
            // width.
            if (operatorId == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeLong(operatorId)
            }
            it.writeString(operatorNickname)
            it.writeString(operatorAvatar)
        }
    }

    override fun describeContents(): Int {
        // Zero declares that the parcel holds no file descriptors.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClubBlackListItem> = object : Parcelable.Creator<ClubBlackListItem> {
            override fun createFromParcel(parcel: Parcel): ClubBlackListItem {
                // Named arguments are evaluated in the order written here, which matches the write
                // order; moving any line misaligns every field after it.
                return ClubBlackListItem(
                    userId = parcel.readLong(),
                    nickname = parcel.readString(),
                    avatar = parcel.readString(),
                    exp = if (parcel.readInt() == 0) null else parcel.readInt(),
                    membershipType = if (parcel.readInt() == 0) null else parcel.readInt(),
                    memberStatus = if (parcel.readInt() == 0) null else parcel.readInt(),
                    level = if (parcel.readInt() == 0) null else parcel.readInt(),
                    celebrityId = parcel.readString(),
                    isClubMember = parcel.readInt() != 0,
                    blacklistTime = parcel.readString(),
                    operatorId = if (parcel.readInt() != 0) parcel.readLong() else null,
                    operatorNickname = parcel.readString(),
                    operatorAvatar = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ClubBlackListItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
