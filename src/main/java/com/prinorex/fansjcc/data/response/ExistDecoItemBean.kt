/*
 * Holds one decoration entry with all-nullable fields and writes it to an Android Parcel by hand.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order, because the
 * parcel stores no field names.
 */
package com.prinorex.fansjcc.data.response

import android.os.Parcel
import android.os.Parcelable

data class ExistDecoItemBean(

   var  achievementType:Int? ,
   var  active:Boolean ?,
   var  decorationDesc:String?,
   var  decorationId:String?,
   var  decorationImgUrl:String?,
   var  decorationName:String?,
   var  decorationType:Int?,
   var  owner:Boolean?,
   var  using:Boolean ?
):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable Int or Boolean is written as a presence flag, followed by its value only
        // when present. For example, achievementType = 5 writes 1, 5, while null writes just 0.
        achievementType?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?:parcel.writeInt(0)
        active?.let {
            parcel.writeInt(1)
            parcel.writeInt(if(it) 1 else 0)
        }?:parcel.writeInt(0)
        // Strings skip the flag because writeString and readString carry null themselves.
        parcel.writeString(decorationDesc)
        parcel.writeString(decorationId)
        parcel.writeString(decorationImgUrl)
        parcel.writeString(decorationName)
        decorationType?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?:parcel.writeInt(0)
        owner?.let {
            parcel.writeInt(1)
            parcel.writeInt(if(it) 1 else 0)
        }?:parcel.writeInt(0)
        using?.let {
            parcel.writeInt(1)
            parcel.writeInt(if(it) 1 else 0)
        }?:parcel.writeInt(0)
    }

    class  Creator : Parcelable.Creator<ExistDecoItemBean> {
        /**
         * Each argument reads its flag first and reads the value only when the flag is nonzero, so
         * the reads mirror the write order exactly.
         */
        override fun createFromParcel(parcel: Parcel) = ExistDecoItemBean(
            if(parcel.readInt() == 0) null else parcel.readInt(),
            if(parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if(parcel.readInt() == 0) null else parcel.readInt(),
            if(parcel.readInt() == 0) null else parcel.readInt() != 0,
            if(parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<ExistDecoItemBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

}
