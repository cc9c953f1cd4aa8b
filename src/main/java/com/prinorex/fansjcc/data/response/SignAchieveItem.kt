/*
 * Holds one sign-in achievement entry and makes it Parcelable by hand, so it can pass between
 * Android components. writeToParcel and createFromParcel must use the same field order and the
 * same null-flag scheme.
 */
package com.prinorex.fansjcc.data.response

import android.os.Parcel
import android.os.Parcelable

data class SignAchieveItem(

    var achieveCheckinNum: Int?,
    var achieveDecorationId: String?,  //勋章图标
    var achieveName: String?,
    var isOwn: Boolean?

):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nullable Int is written as a flag then the value; for example, 5 becomes 1,5 and null
        // becomes a lone 0.
        if (achieveCheckinNum == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(achieveCheckinNum!!)
        }
        dest.writeString(achieveDecorationId)
        dest.writeString(achieveName)
        // The Boolean follows the same flag scheme, with its value written as the Int 1 or 0.
        if (isOwn == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isOwn!!) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<SignAchieveItem> {
        override fun createFromParcel(parcel: Parcel): SignAchieveItem {
            // The flag is read first, so a 0 yields null without consuming a value.
            return SignAchieveItem(
                achieveCheckinNum = if (parcel.readInt() == 0) null else parcel.readInt(),
                achieveDecorationId = parcel.readString(),
                achieveName = parcel.readString(),
                isOwn = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }
        override fun newArray(size: Int): Array<SignAchieveItem?> {
            return arrayOfNulls(size)
        }
    }

}
