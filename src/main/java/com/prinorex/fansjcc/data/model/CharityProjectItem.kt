/*
 * Holds one charity project card's data and moves it across Android Parcels through a hand-written
 * writeToParcel and a matching CREATOR that reads the fields back in the same order. statusEnum
 * turns the raw status string into a CharityProjectStatus, ignoring case. The write and read
 * sequences must stay in lockstep, because adding or reordering a field in only one of them shifts
 * every later read.
 */
package com.prinorex.fansjcc.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * 单个公益项目活动卡片数据
 */
data class CharityProjectItem(
    val projectId: String?,
    val title: String?,
    val activityName: String?,
    val activityTag: String?,
    /** PENDING / DONATED / REACHED_NOT_UNLOCKED */
    val status: String?,
    /** 项目主图URL */
    val iconUrl: String? = null,
    /** 项目主图类型 */
    val iconType: String? = null,
    /** 心数 */
    val loveCount: String? = null,
    /** 接力次数 */
    val relayCount: String? = null,
    /** 捐赠日期 */
    val donationDate: String? = null,
    /** 回执照片列表 */
    val returnPhotoUrls: List<String>? = null,
    /** 电子证书 */
    val certificate: CharityCertificate? = null,
    /** 爱心榜分组 ID */
    val loveRankGroupId: Long? = null,
    /** 爱心榜活动 ID */
    val loveRankActivityId: String? = null,
    /** 状态描述文案 */
    val statusDesc: String? = null
) : Parcelable {

    fun statusEnum(): CharityProjectStatus? {
        // Uppercasing first makes "donated" or "Donated" map to DONATED; a null status or any
        // unlisted text yields null instead of throwing.
        return when (status?.uppercase()) {
            "PENDING" -> CharityProjectStatus.PENDING
            "DONATED" -> CharityProjectStatus.DONATED
            "REACHED_NOT_UNLOCKED" -> CharityProjectStatus.REACHED_NOT_UNLOCKED
            else -> null
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(projectId)
        dest.writeString(title)
        dest.writeString(activityName)
        dest.writeString(activityTag)
        dest.writeString(status)
        dest.writeString(iconUrl)
        dest.writeString(iconType)
        dest.writeString(loveCount)
        dest.writeString(relayCount)
        dest.writeString(donationDate)
        dest.writeStringList(returnPhotoUrls)
        // A 1 or 0 int flag comes before each nullable non-string field so the reader knows
        // whether a value follows; for example, a null group ID writes only 0, and the reader then
        // skips readLong.
        if (certificate != null) { dest.writeInt(1); certificate.writeToParcel(dest, flags) } else dest.writeInt(0)
        if (loveRankGroupId != null) { dest.writeInt(1); dest.writeLong(loveRankGroupId) } else dest.writeInt(0)
        dest.writeString(loveRankActivityId)
        dest.writeString(statusDesc)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<CharityProjectItem> {
            // Constructor arguments are read by position in exactly the order writeToParcel writes
            // them: ten strings, the photo list, the flagged certificate, the flagged group ID,
            // then two more strings.
            override fun createFromParcel(parcel: Parcel) = CharityProjectItem(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.createStringArrayList(), if (parcel.readInt() == 0) null else parcelableCreator<CharityCertificate>().createFromParcel(parcel), if (parcel.readInt() == 0) null else parcel.readLong(), parcel.readString(), parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<CharityProjectItem>(size)
        }
    }
}
