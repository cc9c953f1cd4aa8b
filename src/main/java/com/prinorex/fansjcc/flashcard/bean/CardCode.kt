/*
 * Holds one card's code, type, config id, name, images and isHidden value, and flattens it to an
 * Android Parcel and back. writeToParcel writes the fields in a fixed order, and the CREATOR
 * companion rebuilds an instance by reading them back in that same order, so the two must change
 * together. Each nullable number is stored as an int flag, 0 for null or 1 followed by the value,
 * while strings go through writeString directly.
 */
package com.prinorex.fansjcc.flashcard.bean

import android.os.Parcel
import android.os.Parcelable

data class CardCode(
    var cardCode: String? = null,
    //卡片类型
    var cardType: Int? = null,
    //卡片类型
    var cardTypeDesc: String? = null,
    //卡片Id
    var configId: Long? = null,
    //卡牌名称
    var cardName: String? = null,
    //卡牌主图
    var cardImage: String? = null,
    //卡牌反图
    var cardsReverse: String? = null,
    var isHidden: Int? = null
):Parcelable{

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            it.writeString(cardCode)
            // For example, cardType 3 writes 1 then 3, while null writes only 0.
            cardType.let { value ->
                if (value == null){
                    it.writeInt(0)
                }else{
                    it.writeInt(1)
                    it.writeInt(value)
                }
            }
            it.writeString(cardTypeDesc)
            configId.let { value ->
                if (value == null){
                    it.writeInt(0)
                }else{
                    it.writeInt(1)
                    it.writeLong(value)
                }
            }

            it.writeString(cardName)
            it.writeString(cardImage)
            it.writeString(cardsReverse)
            isHidden.let { value ->
                if (value == null){
                    it.writeInt(0)
                }else{
                    it.writeInt(1)
                    it.writeInt(value)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CardCode> {
        override fun createFromParcel(parcel: Parcel): CardCode {
            // Arguments are evaluated left to right, so each flag is read just before its value,
            // matching the write order exactly.
            return CardCode(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CardCode?> {
            return arrayOfNulls(size)
        }
    }

}
