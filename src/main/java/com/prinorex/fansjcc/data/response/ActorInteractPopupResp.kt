/*
 * Carries six optional fields (three strings and three numbers) and makes them Parcelable.
 * writeToParcel writes the strings and then the three flagged numbers in a fixed order.
 * Creator.createFromParcel reads them back in exactly that order, so changing one side means
 * changing the other.
 */
package com.prinorex.fansjcc.data.response

import android.os.Parcel
import android.os.Parcelable

data class ActorInteractPopupResp(
    val celebrityAvatar: String? = null,
    val interactTip: String? = null,
    val interactContent: String? = null,
    val interactType: Int? = null,
    val businessId: Long? = null,
    val celebrityId: Long? = null
) : Parcelable {

    // Nullable numbers are written as a 0/1 presence flag followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(celebrityAvatar)
        parcel.writeString(interactTip)
        parcel.writeString(interactContent)
        // The flag comes before the value so the reader knows whether a value follows:
        // interactType 3 writes 1 then 3, while null writes only 0.
        if (interactType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(interactType)
        }
        if (businessId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(businessId)
        }
        if (celebrityId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(celebrityId)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ActorInteractPopupResp> {
        override fun createFromParcel(parcel: Parcel): ActorInteractPopupResp {
            // Arguments are read in constructor order, matching the write order. A 0 flag yields
            // null without reading a value; any other flag reads the number.
            return ActorInteractPopupResp(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ActorInteractPopupResp?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActorInteractPopupResp> = Creator()
    }
}
