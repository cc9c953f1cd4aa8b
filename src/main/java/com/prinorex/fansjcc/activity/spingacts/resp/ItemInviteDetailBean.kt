/*
 * Carries one invited user's id, name, avatar and registration time across Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must stay in step, because the reader
 * consumes values in exactly the order and format the writer produced them.
 */
package com.prinorex.fansjcc.activity.spingacts.resp

import android.os.Parcel
import android.os.Parcelable

data class ItemInviteDetailBean(
    private val userId: Long? = null,
    val userName: String? = null,
    val userAvatar: String? = null,
    val registerTime: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nullable Long can't be written directly, so a 0/1 presence flag comes first. For
        // example, id 7 writes 1 then 7, while null writes only 0, and the reader then skips
        // readLong.
        if (userId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(userId)
        }
        dest.writeString(userName)
        dest.writeString(userAvatar)
        dest.writeString(registerTime)
    }

    companion object CREATOR : Parcelable.Creator<ItemInviteDetailBean> {
        override fun createFromParcel(parcel: Parcel): ItemInviteDetailBean {
            return ItemInviteDetailBean(
                userId = if (parcel.readInt() == 0) null else parcel.readLong(),
                userName = parcel.readString(),
                userAvatar = parcel.readString(),
                registerTime = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ItemInviteDetailBean?> {
            return arrayOfNulls(size)
        }
    }
}
