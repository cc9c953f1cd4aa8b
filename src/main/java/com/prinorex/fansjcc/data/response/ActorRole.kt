/*
 * Carries one role entry with seven mutable, nullable fields and makes it Parcelable.
 * writeToParcel writes avatar and celebrityId, then the flagged isLeading and playletId, then the
 * three remaining strings. Creator.createFromParcel reads in exactly that order, so reordering
 * either side shifts every later field.
 */
package com.prinorex.fansjcc.data.response

import android.os.Parcel
import android.os.Parcelable

data class ActorRole(
    var avatar: String?,
    var celebrityId: String?,
    var isLeading: Int?,
    var playletId: Int?,
    var realName: String?,
    var roleName: String?,
    var wechatUserId: String?
) : Parcelable {

    class Creator : Parcelable.Creator<ActorRole> {
        override fun createFromParcel(parcel: Parcel): ActorRole {
            // Reads mirror writeToParcel: two strings, two flagged ints, three strings. For
            // example, a null isLeading was written as a lone 0, so it reads back as null and the
            // next read is the playletId flag.
            return ActorRole(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ActorRole?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    // Nullable numbers are written as a 0/1 presence flag followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(celebrityId)
        // Copying the var into a local lets Kotlin smart-cast it to Int, since a mutable property
        // could change between the null check and the write.
        val isLeading = this.isLeading
        if (isLeading == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isLeading)
        }
        val playletId = this.playletId
        if (playletId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(playletId)
        }
        parcel.writeString(realName)
        parcel.writeString(roleName)
        parcel.writeString(wechatUserId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActorRole> = Creator()
    }

}
