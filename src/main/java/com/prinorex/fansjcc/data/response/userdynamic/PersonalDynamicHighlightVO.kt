/*
 * Holds one highlight entry of a personal dynamic and flattens it into an Android Parcel.
 * writeToParcel and createFromParcel must handle fields in the same order: type, key, targetId,
 * joined, celebrityId. Each nullable Int or Boolean is written as a presence flag followed by its
 * value, while the strings are written directly.
 */
package com.prinorex.fansjcc.data.response.userdynamic

import android.os.Parcel
import android.os.Parcelable

data class PersonalDynamicHighlightVO(
    var type: Int? = null,
    var key: String? = null,
    var targetId: String? = null,
    var joined: Boolean? = null,
    var celebrityId: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // For example, type 5 writes 1 and then 5, while a null type writes only 0, so the
            // reader skips the second read.
            if (type == null) writeInt(0) else {
                writeInt(1)
                writeInt(type!!)
            }
            writeString(key)
            writeString(targetId)
            if (joined == null) writeInt(0) else {
                writeInt(1)
                // The Boolean goes out as an int: true is written as 1 and false as 0.
                writeInt(if (joined!!) 1 else 0)
            }
            writeString(celebrityId)
        }
    }

    companion object CREATOR : Parcelable.Creator<PersonalDynamicHighlightVO> {
        override fun createFromParcel(parcel: Parcel): PersonalDynamicHighlightVO {
            // Kotlin evaluates the arguments left to right, so the reads consume the parcel in the
            // exact order of the writes.
            return PersonalDynamicHighlightVO(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PersonalDynamicHighlightVO?> = arrayOfNulls(size)
    }
}
