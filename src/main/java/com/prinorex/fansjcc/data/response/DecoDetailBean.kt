/*
 * Holds one decoration's details and lets them pass through an Android Parcel. writeToParcel
 * flattens the eight fields in declaration order, and CREATOR.createFromParcel reads them back in
 * that same order to rebuild the object. Nullable Int fields carry a presence flag ahead of the
 * value, while String fields go through writeString and readString, which keep null. Any change to
 * one side must be mirrored on the other, or later fields read shifted data.
 */
package com.prinorex.fansjcc.data.response

import android.os.Parcel
import android.os.Parcelable

data class DecoDetailBean(
    var achievementType: Int?,
    var badgeType: Int?,
    var conditionValue: Int?,
    var decorationDesc: String?,
    var decorationId: String?,
    var decorationImgUrl: String?,
    var decorationName: String?,
    var decorationType: Int?
): Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null Int writes only a 0 flag, while a value such as 5 writes 1 and then 5, taking two
        // ints.
        if (achievementType == null){
            dest?.writeInt(0)
        }else{
            dest?.writeInt(1)
            dest?.writeInt(achievementType!!)
        }
        if (badgeType == null){
            dest?.writeInt(0)
        }else{
            dest?.writeInt(1)
            dest?.writeInt(badgeType!!)
        }
        if (conditionValue == null){
            dest?.writeInt(0)
        }else{
            dest?.writeInt(1)
            dest?.writeInt(conditionValue!!)
        }
        dest?.writeString(decorationDesc)
        dest?.writeString(decorationId)
        dest?.writeString(decorationImgUrl)
        dest?.writeString(decorationName)
        if (decorationType == null){
            dest?.writeInt(0)
        }else{
            dest?.writeInt(1)
            dest?.writeInt(decorationType!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DecoDetailBean> {
        override fun createFromParcel(parcel: Parcel): DecoDetailBean {
            // Reads must follow writeToParcel's order, and a 0 flag yields null without consuming
            // a value slot.
            val achievementType =
                if (parcel.readInt() == 0)  null else parcel?.readInt()
            val badgeType = if (parcel.readInt() == 0)  null else parcel?.readInt()
            val conditionValue = if (parcel.readInt() == 0)  null else parcel?.readInt()
            val decorationDesc = parcel.readString()
            val decorationId = parcel.readString()
            val decorationImgUrl = parcel.readString()
            val decorationName = parcel.readString()
            val decorationType = if (parcel.readInt() == 0)  null else parcel?.readInt()

            return DecoDetailBean(
                achievementType, badgeType, conditionValue, decorationDesc, decorationId, decorationImgUrl, decorationName, decorationType
            )
        }

        override fun newArray(size: Int): Array<DecoDetailBean?> {
            return arrayOfNulls(size)
        }
    }

}
