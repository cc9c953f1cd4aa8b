/*
 * Serializes one material entry to and from a Parcel, pairing writeToParcel with CREATOR so fields
 * come back in the order they were written. Strings go through writeString/readString, which carry
 * null themselves, while each nullable Long or Int is preceded by a 1/0 presence flag.
 */
package com.prinorex.fansjcc.short_drama.resp

import android.os.Parcel
import android.os.Parcelable

data class Material(
    var cover: String?,
    var materialId: Long?,
    var playletId: Long?,
    var playletName: String?,
    var ranking: Int?,
    var title: String?,
    var videoUrl: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Material> = object : Parcelable.Creator<Material> {
            override fun createFromParcel(source: Parcel): Material {
                // Reads must follow the write order exactly: cover, the materialId flag and value,
                // the playletId flag and value, playletName, the ranking flag and value, title,
                // videoUrl.
                return Material(
                    cover = source.readString(),
                    materialId = if (source.readInt() == 0) null else source.readLong(),
                    playletId = if (source.readInt() == 0) null else source.readLong(),
                    playletName = source.readString(),
                    ranking = if (source.readInt() == 0) null else source.readInt(),
                    title = source.readString(),
                    videoUrl = source.readString()
                )
            }

            override fun newArray(size: Int): Array<Material?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cover)
        materialId?.let {
            dest.writeInt(1)
            dest.writeLong(materialId!!)
        } ?: dest.writeInt(0)
        playletId?.let {
            dest.writeInt(1)
            dest.writeLong(playletId!!)
        } ?: dest.writeInt(0)

        dest.writeString(playletName)

        // A ranking of 5 writes 1 then 5; null writes only 0.
        ranking?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)

        dest.writeString(title)
        dest.writeString(videoUrl)
    }
}
