/*
 * Carries one achievement stage through an Android Parcel by hand. writeToParcel emits the fields
 * in declaration order, and CREATOR reads them back in that same order, so both sides must change
 * together.
 */
package com.prinorex.fansjcc.data.reponse_sign

import android.os.Parcel
import android.os.Parcelable

data class AchievementStage(
    // 成就名称
    var achieveName: String?,
    // 成就是否达成
    var isReached: Boolean?,
    // 阶段名称
    var stageName: String?,
    // 阶段值
    var stageValue: Int?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(achieveName)
        // A nullable Boolean is written as a presence flag and then the value: null writes only 0,
        // false writes 1 then 0, and true writes 1 then 1.
        if (isReached == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isReached!!) 1 else 0)
        }
        dest.writeString(stageName)
        if (stageValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(stageValue!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<AchievementStage> {
        override fun createFromParcel(parcel: Parcel): AchievementStage {
            val achieveNameValue =  parcel.readString()
            // The flag is read first, and a second int is consumed only when the flag is non-zero.
            // A null field takes one slot and a set field takes two.
            val isReachedValue = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val stageNameValue = parcel.readString()
            var stageValueValue: Int? = null
            if (parcel.readInt() != 0) {
                stageValueValue = parcel.readInt()
            }
            return AchievementStage(achieveNameValue, isReachedValue, stageNameValue, stageValueValue)
        }

        override fun newArray(size: Int): Array<AchievementStage?> {
            return arrayOfNulls(size)
        }
    }
}
