/*
 * Parcels a nullable key and value pair, each as a presence int followed by the value when
 * present.
 */
package com.prinorex.fansjcc.data.reponse_sign

import android.os.Parcel
import android.os.Parcelable

data class ItemKeyValue(
    var key: Int?,
    var value: Int?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (key == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(key!!)
        }
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(value!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<ItemKeyValue> {
        override fun createFromParcel(parcel: Parcel): ItemKeyValue {
            // Arguments are evaluated left to right, so each flag is read just before its own
            // value, matching the write order of key then value. Swapping the arguments would
            // misread the stream.
            return ItemKeyValue(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ItemKeyValue?> {
            return arrayOfNulls(size)
        }
    }
}
