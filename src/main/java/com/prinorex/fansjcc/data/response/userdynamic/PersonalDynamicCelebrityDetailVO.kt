/*
 * Carries a celebrity id and fandom name between Android components as a Parcelable. writeToParcel
 * writes the two strings in declaration order, and CREATOR reads them back in that same order. Any
 * change to the fields must keep both sides in step.
 */
package com.prinorex.fansjcc.data.response.userdynamic

import android.os.Parcel
import android.os.Parcelable

data class PersonalDynamicCelebrityDetailVO(var celebrityId: String? = null, var fandomName: String? = null) :
    Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(celebrityId)
        dest.writeString(fandomName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalDynamicCelebrityDetailVO> =
            object : Parcelable.Creator<PersonalDynamicCelebrityDetailVO> {
                override fun createFromParcel(parcel: Parcel) = PersonalDynamicCelebrityDetailVO(
                    parcel.readString(),
                    parcel.readString()
                )

                // Slots start as null and are filled by the caller.
                override fun newArray(size: Int): Array<PersonalDynamicCelebrityDetailVO?> = arrayOfNulls(size)
            }
    }
}
