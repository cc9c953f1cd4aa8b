/*
 * Carries five nullable Int counts and moves them across an Android Parcel. writeToParcel emits
 * the fields in declaration order, each as a presence int followed by the value when there is one.
 * The Parcel constructor reads the same sequence back, so the two must change together. CREATOR is
 * what the framework calls to rebuild instances.
 */
package com.prinorex.fansjcc.short_drama.resp

import android.os.Parcel
import android.os.Parcelable

data class PlayletRatingData(
    var playletScore1Num: Int?,
    var playletScore2Num: Int?,
    var playletScore3Num: Int?,
    var playletScore4Num: Int?,
    var playletScore5Num: Int?
) : Parcelable {
    // Each value is preceded by a presence flag (0 = null, 1 = value follows)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the var property to a local lets Kotlin smart-cast it to Int inside the else
        // branch.
        val score1 = playletScore1Num
        if (score1 == null) {
            // A null field takes one int slot (0), while a value such as 7 takes two (1, 7), and
            // the reader branches on that first slot.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(score1)
        }
        val score2 = playletScore2Num
        if (score2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(score2)
        }
        val score3 = playletScore3Num
        if (score3 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(score3)
        }
        val score4 = playletScore4Num
        if (score4 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(score4)
        }
        val score5 = playletScore5Num
        if (score5 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // This last field must stay last, matching the fifth read in the Parcel constructor.
            parcel.writeInt(score5)
        }
    }

    override fun describeContents(): Int {
        // Returns 0 because no file descriptors are written.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlayletRatingData> {
        override fun createFromParcel(parcel: Parcel): PlayletRatingData {
            return PlayletRatingData(parcel)
        }

        override fun newArray(size: Int): Array<PlayletRatingData?> {
            // Returns a null-filled array for the framework to populate.
            return arrayOfNulls(size)
        }
    }
}
