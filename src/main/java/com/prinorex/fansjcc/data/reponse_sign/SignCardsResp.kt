/*
 * Holds one card received at sign-in and parcels it by hand. Its twelve fields are written in
 * declaration order and rebuilt by CREATOR in that order, with each nullable number preceded by a
 * presence flag.
 */
package com.prinorex.fansjcc.data.reponse_sign

import android.os.Parcel
import android.os.Parcelable

/**
 * 此类表示了用户在签到时所获得的卡片信息
 */
data class SignCardsResp(
    // 卡名称
    var cardName: String?,
    // 卡类型
    var cardType: Int?,
    // 卡来源日期
    var cardUseSourceDate: String?,
    // 明星ID
    var celebrityId: String?,
    // 明星名称
    var celebrityName: String?,
    // 签到表ID
    var checkinId: Long?,
    // 接收时间
    var receiveTime: String?,
    // 卡状态
    var state: String?,
    // 卡使用时间
    var useTime: String?,
    // 用户ID
    var userId: Long?,
    // 此卡效期结束时间
    var validEndTime: String?,
    // 此卡效期开始时间
    var validStartTime: String?
) : Parcelable {

    // 序列化
    override fun describeContents(): Int {
        // Zero reports that no file descriptors or other special objects are written.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cardName)
        // A null cardType becomes a single 0, and a set one becomes 1 followed by its int.
        if (cardType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cardType!!)
        }
        dest.writeString(cardUseSourceDate)
        dest.writeString(celebrityId)
        dest.writeString(celebrityName)
        // The presence flag is an int, but the value is a long, so the reader must call readLong
        // after reading the flag.
        if (checkinId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(checkinId!!)
        }
        dest.writeString(receiveTime)
        dest.writeString(state)
        dest.writeString(useTime)
        if (userId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(userId!!)
        }
        dest.writeString(validEndTime)
        dest.writeString(validStartTime)
    }

    // 反序列化
    companion object CREATOR : Parcelable.Creator<SignCardsResp> {
        /**
         * The positional arguments mirror writeToParcel exactly. Strings are read directly, and
         * each nullable number reads its flag, then its value only if the flag is non-zero. Adding
         * or reordering a field on one side shifts every later read.
         */
        override fun createFromParcel(parcel: Parcel) = SignCardsResp(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Returns a null-filled array of the requested size for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<SignCardsResp?> {
            return arrayOfNulls(size)
        }
    }
}
