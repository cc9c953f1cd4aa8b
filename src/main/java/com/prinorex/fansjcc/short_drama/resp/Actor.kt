/*
 * Carries one cast member's data and makes it Parcelable so Android can pass it between
 * components. writeToParcel writes the four strings and then the flagged userId. Creator reads
 * them back in that same order, so both methods must change together.
 */
package com.prinorex.fansjcc.short_drama.resp

import android.os.Parcel
import android.os.Parcelable

data class Actor(
    /**
     * 明星ID
     */
    var celebrityId: String?,
    /**
     * 明星头像
     */
    var headPic: String?,
    /**
     * 明星名称
     */
    var nickname: String?,
    /**
     * 饰演角色
     */
    var role: String?,
    /**
     * 明星关联用户ID
     */
    var userId: Long?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(celebrityId)
        dest.writeString(headPic)
        dest.writeString(nickname)
        dest.writeString(role)
        // A 0 or 1 flag comes before userId because writeLong cannot store null. For example, 42
        // is written as 1, 42, while null is written as 0 alone.
        if (userId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(userId!!)
        }
    }

    class Creator : Parcelable.Creator<Actor> {
        override fun createFromParcel(parcel: Parcel): Actor =
            Actor(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
            )

        override fun newArray(size: Int): Array<Actor?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Actor> = Creator()
    }
}
