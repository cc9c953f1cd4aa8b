/*
 * Moves a ranking honor record through a Parcel: dimDate as a nullable string, then rankNum and
 * type, each as a 1/0 presence flag followed by the value when present.
 */
package com.prinorex.fansjcc.short_drama.resp

import android.os.Parcel
import android.os.Parcelable

data class RankHonorItem(
    var dimDate: String?,
    var rankNum: Int?,
    var type: Int?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RankHonorItem> = object : Parcelable.Creator<RankHonorItem> {
            override fun createFromParcel(source: Parcel): RankHonorItem {
                return RankHonorItem(
                    dimDate = source.readString(),
                    rankNum = if (source.readInt() == 0) null else source.readInt(),
                    type = if (source.readInt() == 0) null else source.readInt()
                )
            }

            override fun newArray(size: Int): Array<RankHonorItem?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The reader in CREATOR expects this exact order; for rankNum = null and type = 3, the ints
     * written after dimDate are 0, 1, 3.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dimDate)
        rankNum?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)

        type?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
    }
}
