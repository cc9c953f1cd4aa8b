/*
 * Holds commendation text fields that Gson maps from the JSON keys userName, activityName,
 * heartCount and activityEndTime. The class also moves these fields across Parcels. writeToParcel
 * writes them in declaration order, and CREATOR reads them back in the same order.
 */
package com.prinorex.fansjcc.data.response.userdynamic

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PersonalDynamicCommendationTextVO(
    @SerializedName("userName")
    var userName: String? = null,
    @SerializedName("activityName")
    var activityName: String? = null,
    @SerializedName("heartCount")
    var heartCount: Int? = null,
    @SerializedName("activityEndTime")
    var activityEndTime: String? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userName)
        dest.writeString(activityName)
        // presence flag followed by the value when heartCount is set
        val heartCount = heartCount
        if (heartCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(heartCount)
        }
        dest.writeString(activityEndTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalDynamicCommendationTextVO> =
            object : Parcelable.Creator<PersonalDynamicCommendationTextVO> {
                override fun createFromParcel(parcel: Parcel) = PersonalDynamicCommendationTextVO(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()
                )

                override fun newArray(size: Int): Array<PersonalDynamicCommendationTextVO?> = arrayOfNulls(size)
            }
    }
}
