/*
 * Holds one day's check-in status and derives selection and display states from it, treating null
 * Booleans as false. isSelectable builds on isSent. The record can cross a Parcel, where
 * writeToParcel and Creator must use the same field order and null-flag encoding.
 */
package com.prinorex.fansjcc.data.response

import android.os.Parcel
import android.os.Parcelable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class BuSignRanResp(
    var canCheckin: Boolean?, //是否可以签到
    var checked: Boolean?, //是否已签到
    var checkinDate: String?, //签到时间
    var markup: Boolean? //是否已补签
) : Parcelable {

    /**
     * 判断该日期未签到且可以签到
     */
    fun isSelectable(): Boolean {
        // A day already made up through markup is never selectable, even when canCheckin is true.
        return !isSent() && canCheckin == true
    }

    /**
     * 判断该日期既不可签到也未签到
     */
    fun isNotSend(): Boolean {
        return canCheckin != true && checked != true
    }

    /**
     * 是否是今天
     */
    fun isTodayDate(): Boolean {
        // checkinDate must match the local date exactly in zero-padded form; a null date yields
        // false.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val currentDateFormat = sdf.format(Date())
        return this.checkinDate == currentDateFormat
    }

    /**
     * 判断该日期是否已签到过了
     */
    fun isSent(): Boolean {
        return checked == true || markup == true
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable Boolean is written as a presence int, then its value only if present: null
        // writes 0, while false writes 1 then 0.
        if (canCheckin == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (canCheckin!!) 1 else 0)
        }
        if (checked == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (checked!!) 1 else 0)
        }
        dest.writeString(checkinDate)
        if (markup == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (markup!!) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<BuSignRanResp> {
        override fun createFromParcel(parcel: Parcel): BuSignRanResp {
            // Arguments evaluate left to right, so the reads follow the write order.
            return BuSignRanResp(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BuSignRanResp?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BuSignRanResp> = Creator()
    }

}
