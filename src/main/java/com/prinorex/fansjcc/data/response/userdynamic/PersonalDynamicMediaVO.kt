/*
 * Carries a media entry's type and url and parcels them as two strings. createFromParcel reads
 * them back in the order they were written, so swapping either pair of calls would swap the two
 * fields.
 */
package com.prinorex.fansjcc.data.response.userdynamic

import android.os.Parcel
import android.os.Parcelable

data class PersonalDynamicMediaVO(
    var type: String? = null,
    var url: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<PersonalDynamicMediaVO> {
        override fun createFromParcel(parcel: Parcel): PersonalDynamicMediaVO {
            return PersonalDynamicMediaVO(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PersonalDynamicMediaVO?> = arrayOfNulls(size)
    }
}
