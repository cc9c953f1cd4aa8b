/*
 * Holds one sign-in response and writes it to and reads it from a Parcel by hand, so it can be
 * passed between Android components. writeToParcel puts a 0/1 presence int before each nullable
 * field. For the list it writes the size, then a presence flag before each stage.
 * CREATOR.createFromParcel reads the same ints in the same order. Any change to the field order or
 * encoding in one method must be made in the other, or every later field will read the wrong
 * value.
 */
package com.prinorex.fansjcc.data.reponse_sign

import android.os.Parcel
import android.os.Parcelable

data class SignResp(
    var achievementStages: List<AchievementStage?>?,     // 所有已获得成就阶段信息
    var achievementType: Int?,  // 成就类型
    var certifiedActor: Boolean?,   // 是否已认证
    var changeExperience: Int?, // 本次签到获取的积分
    var checkinDays: Int?,  // 已签到天数
    var isCheckin: Boolean?,    // 今日是否已经签到
    var ranking: Int?   // 签到排名
) : Parcelable {

    // 每个可空字段先写入 0/1 标记，非空时再写入值
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val stages = achievementStages
        if (stages == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size comes before the elements so the reader knows how many flag-and-stage
            // entries to read back.
            dest.writeInt(stages.size)
            for (stage in stages) {
                if (stage == null) {
                    dest.writeInt(0)
                    continue
                }
                dest.writeInt(1)
                // The stage writes its own fields right after its flag, and createFromParcel hands
                // the parcel to AchievementStage.CREATOR at the same point, so the two must agree
                // on the stage's layout.
                stage.writeToParcel(dest, flags)
            }
        }
        val type = achievementType
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(type)
        }
        val certified = certifiedActor
        if (certified == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A Boolean is stored as an int and read back as != 0. false writes the ints 1, 0,
            // while null writes only a single 0.
            dest.writeInt(if (certified) 1 else 0)
        }
        val experience = changeExperience
        if (experience == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(experience)
        }
        val days = checkinDays
        if (days == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(days)
        }
        val checkin = isCheckin
        if (checkin == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (checkin) 1 else 0)
        }
        val rank = ranking
        if (rank == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rank)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds a Parcelable's creator through a static field named CREATOR, which this named
     * companion object provides.
     */
    companion object CREATOR : Parcelable.Creator<SignResp> {
        override fun createFromParcel(parcel: Parcel): SignResp {
            val achievementStages: ArrayList<AchievementStage?>?
            if (parcel.readInt() == 0) {
                achievementStages = null
            } else {
                val size = parcel.readInt()
                achievementStages = ArrayList(size)
                for (i in 0 until size) {
                    achievementStages.add(
                        if (parcel.readInt() == 0) null else AchievementStage.CREATOR.createFromParcel(parcel)
                    )
                }
            }
            // The if condition reads the presence flag before the value. A null field uses only
            // one int, so later fields stay aligned.
            val achievementType = if (parcel.readInt() == 0) null else parcel.readInt()
            val certifiedActor = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val changeExperience = if (parcel.readInt() == 0) null else parcel.readInt()
            val checkinDays = if (parcel.readInt() == 0) null else parcel.readInt()
            val isCheckin = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val ranking = if (parcel.readInt() == 0) null else parcel.readInt()
            return SignResp(
                achievementStages,
                achievementType,
                certifiedActor,
                changeExperience,
                checkinDays,
                isCheckin,
                ranking
            )
        }

        /**
         * Android uses this to build typed arrays when it unparcels arrays of this class.
         */
        override fun newArray(size: Int): Array<SignResp?> {
            return arrayOfNulls(size)
        }
    }
}
