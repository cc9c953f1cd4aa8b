/*
 * Carries a nullable string and a nullable list of nullable RankHonorItem values across an Android
 * Parcel. The string goes first, then a list presence flag, the size, and for each item a flag
 * followed by the item's own parcel output. The Parcel constructor reads that sequence back
 * through RankHonorItem.CREATOR.
 */
package com.prinorex.fansjcc.short_drama.resp

import android.os.Parcel
import android.os.Parcelable

data class RankHonorResp(
    var dimDate: String?,
    var list: List<RankHonorItem?>?
) : Parcelable {
    // The list is preceded by a presence flag, then its size; each item has its own presence flag
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // Example: the list [a, null] arrives as 1, 2, then 1 with a's fields, then 0.
            val size = parcel.readInt()
            val items = ArrayList<RankHonorItem?>(size)
            var i = 0
            // Size 0 yields an empty list, which stays distinct from a null list whose flag is 0.
            while (i != size) {
                items.add(if (parcel.readInt() == 0) null else RankHonorItem.CREATOR.createFromParcel(parcel))
                i++
            }
            items
        }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null and readString returns it, so dimDate needs no separate flag.
        parcel.writeString(dimDate)
        val items = list
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (item in items) {
                if (item == null) {
                    parcel.writeInt(0)
                    // Skipping the write here means a null item occupies only its flag int.
                    continue
                }
                parcel.writeInt(1)
                // Written bare, with no class name, so reading relies on RankHonorItem.CREATOR knowing the
                // type.
                item.writeToParcel(parcel, flags)
            }
        }
    }
    override fun describeContents(): Int {
        // Returns 0 because no file descriptors are written.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RankHonorResp> {
        override fun createFromParcel(parcel: Parcel): RankHonorResp {
            return RankHonorResp(parcel)
        }

        override fun newArray(size: Int): Array<RankHonorResp?> {
            return arrayOfNulls(size)
        }
    }
}
