/*
 * Describes a user who can be mentioned. Gson fills nickname from the JSON key userName, and
 * Parcelable lets the user pass between Android components.
 */
package com.prinorex.fansjcc.data.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MentionUser(
    val userId: Long,
    @SerializedName("userName")
    val nickname: String,
    val avatar: String? = null,
    val isCertifiedActor: Int = 0
) : Parcelable {
    fun displayToken(): String = "@$nickname"

    /**
     * Reads in writeToParcel's order; a null nickname makes the !! assertion throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userId)
        parcel.writeString(nickname)
        parcel.writeString(avatar)
        parcel.writeInt(isCertifiedActor)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MentionUser> {
        override fun createFromParcel(parcel: Parcel): MentionUser = MentionUser(parcel)
        override fun newArray(size: Int): Array<MentionUser?> = arrayOfNulls(size)
    }
}
