/*
 * Carries one achievement decoration record between Android components as a Parcelable.
 * writeToParcel flattens the nine constructor fields in order, and CREATOR rebuilds them by
 * reading the same sequence back, so the two sides must always change together.
 */
package com.prinorex.fansjcc.data.response

import android.os.Parcel
import android.os.Parcelable

data class AchieveDecoBean(
    var achievementType: Int?,
    var active:Boolean?,
    var decorationDesc:String?,
    var decorationId: String?,
    var decorationImgUrl: String?,
    var decorationName: String?,
    var decorationType: Int?,
    var owner: Boolean?,
    var using: Boolean?) : Parcelable {
    /**
     * Each nullable Int or Boolean is written as a marker int, 0 for null or 1 for present, and
     * the value follows only when present, with Booleans stored as 1 or 0. For example, active =
     * false writes 1 then 0, while active = null writes just 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (achievementType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            achievementType?.let { dest.writeInt(it) }
        }
        if (active == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            active?.let { dest.writeInt(if(it) 1 else 0) }
        }
        // Strings need no marker because writeString records null on its own.
        dest.writeString(decorationDesc)
        dest.writeString(decorationId)
        dest.writeString(decorationImgUrl)
        dest.writeString(decorationName)
        if (decorationType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            decorationType?.let { dest.writeInt(it) }
        }
        if (owner == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            owner?.let { dest.writeInt(if(it) 1 else 0) }
        }
        if (using == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            using?.let { dest.writeInt(if(it) 1 else 0) }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AchieveDecoBean> {
            // Reads in exactly the order written, so moving one field on either side shifts every
            // field after it. A 0 marker yields null without reading a value, and any nonzero
            // value int reads back as true.
            override fun createFromParcel(source: Parcel): AchieveDecoBean = AchieveDecoBean(
                if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt()
                },
                if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt() != 0
                },
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt()
                },
                if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt() != 0
                },
                if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt() != 0
                }
            )

            override fun newArray(size: Int): Array<AchieveDecoBean?> = arrayOfNulls(size)
        }
    }
}
