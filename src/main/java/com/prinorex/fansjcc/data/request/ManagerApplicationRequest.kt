/*
 * Makes a paged query keyed by celebrity id Parcelable. writeToParcel writes the celebrity id,
 * then a presence flag with the maxPageSize value when present, then pageId and pageSize, and
 * createFromParcel must read them back in exactly that order.
 */
package com.prinorex.fansjcc.data.request

import android.os.Parcel
import android.os.Parcelable

data class ManagerApplicationRequest(
    val celebrityId: String?,
    val maxPageSize: Int?,
    val pageId: Int,
    val pageSize: Int,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(celebrityId)
        // Nullable int: a presence flag, followed by the value when present
        val maxPageSize = maxPageSize
        if (maxPageSize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxPageSize)
        }
        parcel.writeInt(pageId)
        parcel.writeInt(pageSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ManagerApplicationRequest> {
        override fun createFromParcel(parcel: Parcel): ManagerApplicationRequest {
            // A 0 flag gives a null maxPageSize and reads no value; any other flag reads the next
            // int as the value, so flag 1 then 20 gives 20.
            return ManagerApplicationRequest(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ManagerApplicationRequest?> {
            return arrayOfNulls(size)
        }
    }
}
