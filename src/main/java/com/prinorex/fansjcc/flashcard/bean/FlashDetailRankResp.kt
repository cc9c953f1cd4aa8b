/*
 * Holds a nullable list of nullable Rank entries and moves it through an Android Parcel. The
 * secondary constructor reads back exactly the int flags and sizes that writeToParcel writes, and
 * each non-null entry is handed to Rank's own parcel code.
 */
package com.prinorex.fansjcc.flashcard.bean

import android.os.Parcel
import android.os.Parcelable

data class FlashDetailRankResp(
    var rankList: List<Rank?>?
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order: the list flag, the size, then for each entry a flag
     * followed by that Rank's fields.
     */
    constructor(source: Parcel) : this(
        if (source.readInt() == 0) {
            null
        } else {
            List(source.readInt()) {
                if (source.readInt() == 0) null else Rank.CREATOR.createFromParcel(source)
            }
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val rankList = rankList
        if (rankList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For a list [a, null] the stream is 1, 2, 1, then a's fields, then 0.
            dest.writeInt(rankList.size)
            for (rank in rankList) {
                if (rank == null) {
                    dest.writeInt(0)
                    continue
                }
                dest.writeInt(1)
                rank.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlashDetailRankResp> = object :
            Parcelable.Creator<FlashDetailRankResp> {
            override fun createFromParcel(source: Parcel): FlashDetailRankResp =
                FlashDetailRankResp(source)

            override fun newArray(size: Int): Array<FlashDetailRankResp?> = arrayOfNulls(size)
        }
    }
}
