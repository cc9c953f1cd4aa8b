/*
 * Carries one card entry of an idol set and moves it across Android Parcels. writeToParcel and
 * CREATOR.createFromParcel must handle the eleven fields in the same order. Each nullable number
 * or boolean is preceded by a presence flag, while the strings are written directly with no flag.
 */
package com.prinorex.fansjcc.flashcard.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 偶像系列包含卡片编码
 */
data class IdolSetCardCode(
    var drawCount: Int? = null,
    var configId: Long? = null,
    var isHidden: Int? = null,
    var isDrawCard: Boolean? = null,
    var cardType:Int? = null,
    var cardName: String? = null,
    var stock:Int? = null,
    var salesCount:Int? = null,
    var cardImage:String? = null,
    var cardsReverse: String? = null,
    var cardStory: String? = null
): Parcelable {
    companion object CREATOR : Parcelable.Creator<IdolSetCardCode> {
        override fun createFromParcel(parcel: Parcel): IdolSetCardCode {
            // Kotlin evaluates these arguments left to right, so each read lines up with the write
            // order below. A flag of 0 means the field was null and no value follows it; any other
            // flag means the next int or long is the value.
            return IdolSetCardCode(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<IdolSetCardCode?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For drawCount = 3 this writes 1 then 3, and for a null drawCount only 0 is written.
     * isDrawCard true becomes flag 1 then 1, and false becomes flag 1 then 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(drawCount == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeInt(drawCount!!)}
        if(configId == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeLong(configId!!)}
        if(isHidden == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeInt(isHidden!!)}
        if(isDrawCard == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeInt(if(isDrawCard!!) 1 else 0)}
        if(cardType == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeInt(cardType!!)}
        dest.writeString(cardName)
        if(stock== null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeInt(stock!!)}
        if(salesCount== null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeInt(salesCount!!)}
        dest.writeString(cardImage)
        dest.writeString(cardsReverse)
        dest.writeString(cardStory)
    }
}
