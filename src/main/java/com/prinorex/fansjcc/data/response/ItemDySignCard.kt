/*
 * Holds one signed card (code, type, linked id, signature text and image, card image, sign date)
 * and moves it through a Parcel. writeToParcel and Creator.createFromParcel must keep the same
 * field order. The two nullable Ints use a 0/1 presence flag, and the Strings rely on Parcel's
 * null handling.
 */
package com.prinorex.fansjcc.data.response

import android.os.Parcel
import android.os.Parcelable

data class ItemDySignCard(
    var cardCode:String?, //卡片code:CARD和TV
    var cardType:Int?, //卡片类型:1-明信片，2-电影票，3-金喜卡
    var cardId:Int?, //关联id
    var signContent:String?, //签名文字
    var signImageUrl:String?, //签名图片
    var imageUrl:String?, //卡片图片
    var signDate:String?, //签名日期
):Parcelable{
    override fun describeContents()=0

    /**
     * For cardType = 2 the writer emits 1, 2, and for a null cardType it emits only 0; cardId
     * follows the same rule.
     */
    override fun writeToParcel(dest: Parcel,flags: Int ) {
        dest.writeString(cardCode)
        if (cardType==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(cardType!!)
        }
        if (cardId==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(cardId!!)
        }
        dest.writeString(signContent)
        dest.writeString(signImageUrl)
        dest.writeString(imageUrl)
        dest.writeString(signDate)
    }
    companion object{
        @JvmField val CREATOR: Parcelable.Creator<ItemDySignCard> = Creator()
    }
    class Creator :Parcelable.Creator<ItemDySignCard>{
        /**
         * The read order mirrors the writer: one String, two flag-and-Int pairs in which the value
         * is read only when the flag is not 0, then four Strings.
         */
        override fun createFromParcel(parcel: Parcel) = ItemDySignCard(
          parcel.readString(),
            if(parcel.readInt()==0) null else parcel.readInt(),
            if(parcel.readInt()==0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
        override fun newArray(size: Int)= arrayOfNulls<ItemDySignCard?>(size)
    }
}
