/*
 * Holds a decoration's detail together with fan count, fan avatars, state flags and expiry, and
 * lets Android pass it between components through a Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: active, celebrityName,
 * decoration, fansAvatars, fansNum, owner, using, expireTime.
 */
package com.prinorex.fansjcc.data.response

import android.os.Parcel
import android.os.Parcelable

data class DecoOutDetailResp(
    var active: Boolean?,
    var celebrityName: String?,
    var decoration: DecoDetailBean?,
    var fansAvatars: List<String>?,
    var fansNum: Int?,
    var owner: Boolean?,
    var using: Boolean?,
    var expireTime: String? = null
) : Parcelable {

    // Each nullable value is written as a presence flag (0/1) followed by the value itself
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Copying the mutable property into a local lets Kotlin smart-cast it after the null
        // check; for example active = false writes 1 then 0, while null writes only 0.
        val active = active
        if (active == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (active) 1 else 0)
        }
        dest.writeString(celebrityName)
        val decoration = decoration
        if (decoration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested bean writes its own fields inline, so its reader must consume exactly
            // those before fansAvatars is read.
            decoration.writeToParcel(dest, flags)
        }
        // No flag here: writeStringList itself records a null list, which createStringArrayList
        // reads back as null.
        dest.writeStringList(fansAvatars)
        val fansNum = fansNum
        if (fansNum == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(fansNum)
        }
        val owner = owner
        if (owner == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (owner) 1 else 0)
        }
        val using = using
        if (using == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (using) 1 else 0)
        }
        dest.writeString(expireTime)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DecoOutDetailResp> {
        override fun createFromParcel(parcel: Parcel): DecoOutDetailResp {
            // Named arguments are evaluated in the order written, so the reads follow the write
            // order; reordering them would misread every later field.
            return DecoOutDetailResp(
                active = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                celebrityName = parcel.readString(),
                decoration = if (parcel.readInt() == 0) null else DecoDetailBean.CREATOR.createFromParcel(parcel),
                fansAvatars = parcel.createStringArrayList(),
                fansNum = if (parcel.readInt() == 0) null else parcel.readInt(),
                owner = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                using = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                expireTime = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DecoOutDetailResp?> {
            return arrayOfNulls(size)
        }
    }
}
