/*
 * Carries one application entry with role, level, member and user fields, and implements
 * Parcelable so it can pass between Android components. writeToParcel writes the ten fields in
 * declaration order, and the Parcel constructor reads them back in that same order. CREATOR is the
 * static entry point Android calls to rebuild instances.
 */
package com.prinorex.fansjcc.data.response

import android.os.Parcel
import android.os.Parcelable

data class ManagerApplicationResponse(
    val applyRole: Int,
    val applyRoleName: String?,
    val applyTime: String?,
    val avatar: String?,
    val exp: Int,
    val id: Long,
    val level: Int,
    val memberStatus: Int,
    val nickname: String?,
    val userId: Long
) : Parcelable {
    /**
     * Reads must match writeToParcel's order and types exactly, or every later field is misread.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(applyRole)
        parcel.writeString(applyRoleName)
        parcel.writeString(applyTime)
        parcel.writeString(avatar)
        parcel.writeInt(exp)
        parcel.writeLong(id)
        parcel.writeInt(level)
        parcel.writeInt(memberStatus)
        parcel.writeString(nickname)
        parcel.writeLong(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ManagerApplicationResponse> {
        override fun createFromParcel(parcel: Parcel): ManagerApplicationResponse {
            return ManagerApplicationResponse(parcel)
        }

        /**
         * Returns an all-null array of the requested size for the caller to fill.
         */
        override fun newArray(size: Int): Array<ManagerApplicationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
