/*
 * Carries one user's recent draw (name, avatar, card code, card type, its description and user id)
 * and parcels it by hand. writeToParcel and createFromParcel must keep the same order, five
 * strings then the id, because a Parcel is read by position.
 */
package com.prinorex.fansjcc.flashcard.bean

import android.os.Parcel
import android.os.Parcelable

data class RecentDrawlResp(var userName: String?,
                           var userAvatar: String?,
                           var cardCode: String?,
                           var cardType: String?,
                           var cardTypeDesc: String?,
                           var userId: Long?):Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecentDrawlResp> = object : Parcelable.Creator<RecentDrawlResp> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                RecentDrawlResp(
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readLong())
            }
            override fun newArray(size: Int) = arrayOfNulls<RecentDrawlResp>(size)
        }
    }
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flg: Int) = dest.run{
        writeString(userName)
        writeString(userAvatar)
        writeString(cardCode)
        writeString(cardType)
        writeString(cardTypeDesc)
        if(userId == null)
            writeInt(0)
        else{
            writeInt(1)
            writeLong(userId!!)
        }
    }
}
