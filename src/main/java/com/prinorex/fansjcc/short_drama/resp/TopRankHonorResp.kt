/*
 * Carries one ranking-honor record, made of a date string, a rank number and a type code, as a
 * Parcelable that is written and read field by field in one fixed order.
 */
package com.prinorex.fansjcc.short_drama.resp

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class TopRankHonorResp(
    var dimDate: String?,
    var rankNum: Int?,
    var type: Int?
) : Parcelable {
    // Each nullable Int is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readInt() else null
    ) {
    }

    /**
     * The constructor reads a flag and then the value for rankNum and for type. Its check for type
     * is written as != 0, but it means the same as the == 0 check, so a flag of 1 followed by 5
     * restores type = 5, and a lone 0 restores null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dimDate)
        val rankNum = rankNum
        if (rankNum == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rankNum)
        }
        val type = type
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(type)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TopRankHonorResp> {
        override fun createFromParcel(parcel: Parcel): TopRankHonorResp {
            return TopRankHonorResp(parcel)
        }

        override fun newArray(size: Int): Array<TopRankHonorResp?> {
            return arrayOfNulls(size)
        }
    }
}
