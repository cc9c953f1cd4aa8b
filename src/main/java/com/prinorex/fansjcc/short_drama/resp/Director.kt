/*
 * Makes one director's data Parcelable, with its own field order: nickname, flagged userId,
 * headPic, role, celebrityId. writeToParcel and Creator.createFromParcel must keep this order in
 * step, or every later field is read from the wrong bytes.
 */
package com.prinorex.fansjcc.short_drama.resp

import android.os.Parcel
import android.os.Parcelable

data class Director(
    /**
     * 明星名称
     */
    var nickname: String?,
    /**
     * 明星关联用户ID
     */
    var userId: Long?,
    /**
     * 明星头像
     */
    var headPic: String?,
    /**
     * 饰演角色
     */
    var role: String?,
    /**
     * 明星ID
     */
    var celebrityId: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(nickname)
        // A null userId is written as a single 0. Otherwise the code writes 1 and then the long,
        // so the reader checks the flag before reading a value.
        if (userId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(userId!!)
        }
        dest.writeString(headPic)
        dest.writeString(role)
        dest.writeString(celebrityId)
    }

    class Creator : Parcelable.Creator<Director> {
        override fun createFromParcel(parcel: Parcel): Director =
            Director(
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<Director?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Director> = Creator()
    }
}
