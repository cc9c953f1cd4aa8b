/*
 * Carries a check-in date, a resource type name and resource point names through an Android
 * Parcel; createFromParcel must read the three fields in the same order that writeToParcel writes
 * them.
 */
package com.prinorex.fansjcc.data.response

import android.os.Parcel
import android.os.Parcelable

data class ItemCheckinDate(
    var checkinDate: String?,
    var resourceTypeName: String?,
    var resourcePointNames: List<String>?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ItemCheckinDate> {
        override fun createFromParcel(parcel: Parcel): ItemCheckinDate {
            return ItemCheckinDate(
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<ItemCheckinDate?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(checkinDate)
        dest.writeString(resourceTypeName)
        // A null list comes back as null from createStringArrayList, not as an empty list.
        dest.writeStringList(resourcePointNames)
    }

    override fun describeContents(): Int = 0
}
