/*
 * Packs a playlet's details, including its nested Material list and tag strings, into a Parcel and
 * rebuilds them through CREATOR in the same field order. Nullable numbers use a 1/0 presence flag
 * before the value. The material list uses a presence flag, a size, then a null flag for each
 * element before handing off to Material's own writeToParcel and CREATOR, so both classes' layouts
 * must stay in step.
 */
package com.prinorex.fansjcc.short_drama.resp

import android.os.Parcel
import android.os.Parcelable

data class PlayletInfoBean(
    var coverOss: String?,
    var description: String?,
    var materialList: List<Material?>?,
    var playletId: Long?,
    var playletName: String?,
    var playletTags: List<String>?,
    var releaseStartDate: String?,
    var tags: String?,
    var totalEpisode: Int?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayletInfoBean> = object : Parcelable.Creator<PlayletInfoBean> {
            override fun createFromParcel(source: Parcel): PlayletInfoBean {
                return PlayletInfoBean(
                    coverOss = source.readString(),
                    description = source.readString(),
                    materialList = if (source.readInt() == 0) null else {
                        val size = source.readInt()
                        ArrayList<Material?>(size).apply {
                            repeat(size) {
                                add(if (source.readInt() == 0) null else Material.CREATOR.createFromParcel(source))
                            }
                        }
                    },
                    playletId = if (source.readInt() == 0) null else source.readLong(),
                    playletName = source.readString(),
                    playletTags = source.createStringArrayList(),
                    releaseStartDate = source.readString(),
                    tags = source.readString(),
                    totalEpisode = if (source.readInt() == 0) null else source.readInt()
                )
            }

            override fun newArray(size: Int): Array<PlayletInfoBean?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(coverOss)
        dest.writeString(description)

        materialList?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach {
                it?.let {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                } ?: dest.writeInt(0)
            }
        } ?: dest.writeInt(0)

        playletId?.let {
            dest.writeInt(1)
            dest.writeLong(playletId!!)
        } ?: dest.writeInt(0)

        dest.writeString(playletName)
        dest.writeStringList(playletTags)
        dest.writeString(releaseStartDate)
        dest.writeString(tags)

        // A totalEpisode of 12 writes 1, 12; a null count writes a lone 0 that the reader maps
        // back to null.
        totalEpisode?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
    }
}
