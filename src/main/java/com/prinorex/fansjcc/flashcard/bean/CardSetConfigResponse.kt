/*
 * Holds a card configuration record with ids, type, texts, images, story and isHidden, and makes
 * it Parcelable. writeToParcel emits id, productId, cardType, the five strings and isHidden in
 * that order, and CREATOR.createFromParcel reads them back by position, so adding or reordering a
 * field means changing both places. Nullable Long and Int fields go out as an int flag, 0 for null
 * or 1 followed by the value, so the reader knows whether a value follows.
 */
package com.prinorex.fansjcc.flashcard.bean

import android.os.Parcel
import android.os.Parcelable

data class CardSetConfigResponse(
    var id: Long? = null,
    var productId: Long? = null,
    //卡片类型
    var cardType: Int? = null,
    //卡片类型文字
    var cardTypeText: String? = null,
    //卡牌名称
    var cardName: String? = null,
    //卡牌图片
    var cardImage: String? = null,
    //卡牌反图
    var cardsReverse: String? = null,
    //卡牌故事
    var cardStory: String? = null,
    var isHidden: Int? = null
):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // An id of 42 writes flag 1 then 42L; a null id writes just 0 and nothing else.
            id.let {
                if (it==null){
                    this.writeInt(0)
                }else{
                    this.writeInt(1)
                    this.writeLong(it)
                }

            }

            productId.let {
                if (it == null){
                    this.writeInt(0)
                }else{
                    this.writeInt(1)
                    this.writeLong(it)
                }
            }
            cardType.let {
                if (it == null){
                    this.writeInt(0)
                }else{
                    this.writeInt(1)
                    this.writeInt(it)
                }
            }
            // writeString encodes null strings itself, so these fields need no presence flag.
            this.writeString(cardTypeText)
            this.writeString(cardName)
            this.writeString(cardImage)
            this.writeString(cardsReverse)
            this.writeString(cardStory)

            isHidden.let {
                if (it == null){
                    this.writeInt(0)
                }else{
                    this.writeInt(1)
                    this.writeInt(it)
                }
            }
        }

    }

    companion object CREATOR : Parcelable.Creator<CardSetConfigResponse> {
        override fun createFromParcel(parcel: Parcel): CardSetConfigResponse {
            // Constructor arguments are read left to right, mirroring the write order; a flag of 0
            // yields null and skips the value read.
            return CardSetConfigResponse(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CardSetConfigResponse?> {
            return arrayOfNulls(size)
        }
    }
}
