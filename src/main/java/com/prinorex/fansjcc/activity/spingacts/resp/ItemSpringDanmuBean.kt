/*
 * Holds one danmu event (content, sender id, name and avatar, a firework count and timing fields)
 * and flattens it to a Parcel and back. Each nullable number is written as a 0/1 presence flag,
 * followed by the value only when it is present. Strings go straight through writeString, which
 * accepts null. createFromParcel reads every value back in the same sequence.
 */
package com.prinorex.fansjcc.activity.spingacts.resp

import android.os.Parcel
import android.os.Parcelable

data class ItemSpringDanmuBean(
    private val eventId: String? = null,
    private val playletId: Long? = null,
    val content: String? = null,
    val userId: Long? = null,
    val avatar: String? = null,
    val fireworkCount: Int? = null,
    private val timestamp: Long? = null,
    private val createTime: String? = null,
    private val formatTime: String? = null,
    val userName: String? = null,

    ) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(eventId)
        // For example, playletId 42 writes 1 then 42, while null writes only 0 with no long after
        // it; the reader relies on this to know whether to call readLong.
        if (playletId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(playletId)
        }

        dest.writeString(content)

        if (userId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(userId)
        }

        dest.writeString(avatar)

        // After its flag, fireworkCount is written with writeInt to match readInt in
        // createFromParcel. Writing a long here instead would shift every later field.
        if (fireworkCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(fireworkCount)
        }

        if (timestamp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(timestamp)
        }

        // These three strings are written after timestamp and must be read in this same order,
        // because the Parcel carries no field names.
        dest.writeString(createTime)
        dest.writeString(formatTime)
        dest.writeString(userName)
    }

    companion object CREATOR : Parcelable.Creator<ItemSpringDanmuBean> {
        override fun createFromParcel(parcel: Parcel): ItemSpringDanmuBean {
            // Kotlin evaluates arguments in the order they appear at the call site, even when they
            // are named. So listing them in write order makes each read consume the Parcel where
            // writeToParcel left off.
            return ItemSpringDanmuBean(
                eventId = parcel.readString(),
                playletId = if (parcel.readInt() == 0) null else parcel.readLong(),
                content = parcel.readString(),
                userId = if (parcel.readInt() == 0) null else parcel.readLong(),
                avatar = parcel.readString(),
                fireworkCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                timestamp = if (parcel.readInt() == 0) null else parcel.readLong(),
                createTime = parcel.readString(),
                formatTime = parcel.readString(),
                userName = parcel.readString(),

                )
        }

        override fun newArray(size: Int): Array<ItemSpringDanmuBean?> {
            return arrayOfNulls(size)
        }
    }

}
