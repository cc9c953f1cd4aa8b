/*
 * Holds draw-card information: the drawn card codes, the product images and an optional default
 * theme, parcelled by hand. Each field is preceded by a 0/1 presence flag, and nested objects
 * write and read themselves through their own writeToParcel and creator. The reader in CREATOR
 * must therefore consume the flags and nested data in exactly the order the writer produced them.
 */
package com.prinorex.fansjcc.flashcard.bean

import kotlinx.parcelize.parcelableCreator
import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * 抽卡信息
 */
@SuppressLint("ParcelCreator")
data class DrawCardResp(
        var cardCodes: MutableList<CardCode>?,
        var productImages: ProductImages?,
        var defaultTheme: IdolCardDefaultTheme? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        cardCodes.let {
            if(cardCodes == null){
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                // Unlike the list in CardWallGroup, these elements carry no flag for each item,
                // because CardCode in this list is non-null. For example, two cards are written as
                // 1, 2, then both cards' fields back to back.
                dest.writeInt(cardCodes!!.size)
                cardCodes!!.forEach {
                    it.writeToParcel(dest,flags)
                }
            }
        }
        productImages.let {
            if(productImages == null){
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                productImages!!.writeToParcel(dest,flags)
            }
        }
        defaultTheme.let {
            if(defaultTheme == null){
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                defaultTheme!!.writeToParcel(dest,flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<DrawCardResp> {
        override fun createFromParcel(parcel: Parcel): DrawCardResp {
            // The theme is rebuilt through kotlinx.parcelize's parcelableCreator for
            // IdolCardDefaultTheme, while the other nested types call their CREATOR objects
            // directly.
            return DrawCardResp(
                if(parcel.readInt() == 0){null}else{
                    val size = parcel.readInt()
                    mutableListOf<CardCode>().apply {
                        repeat(size){
                            add(
                                CardCode.CREATOR.createFromParcel(parcel)
                            )
                        }
                    }
                },
                if(parcel.readInt() == 0){null}else{ ProductImages.CREATOR.createFromParcel(parcel)},
                if(parcel.readInt() == 0){null}else{ parcelableCreator<IdolCardDefaultTheme>().createFromParcel(parcel)},
            )
        }

        override fun newArray(size: Int): Array<DrawCardResp?> {
            return arrayOfNulls(size)
        }
    }
}
