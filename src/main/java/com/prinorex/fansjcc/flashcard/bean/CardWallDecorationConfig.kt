/*
 * Holds one card-wall decoration entry (id, step, image URL) and writes it to and reads it back
 * from an Android Parcel by hand. createFromParcel must read the fields in the same order that
 * writeToParcel writes them.
 */
package com.prinorex.fansjcc.flashcard.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * 时光卡墙装饰品配置
 */
@SuppressLint("ParcelCreator")
data class CardWallDecorationConfig(

    /**
     * id
     */
    var decorateId: Long? = null,

    /**
     * 步骤
     */
    var step: Int? = null,

    /**
     * 装饰品图片，URL访问
     */
    var decorationImage: String? = null

): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable number is written as a 0/1 presence flag, and the value follows only when
        // the flag is 1. createFromParcel reads the flag first, so a null id takes one int and a
        // set id takes one int plus one long.
        decorateId.let{
            if(decorateId == null){
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                dest.writeLong(decorateId!!)
            }
        }
        step.let {
            if(step == null){
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                dest.writeInt(step!!)
            }
        }
        // The image URL goes last with no flag, because writeString can store a null itself.
        dest.writeString(decorationImage)
    }

    companion object CREATOR : Parcelable.Creator<CardWallDecorationConfig> {
        override fun createFromParcel(parcel: Parcel): CardWallDecorationConfig {
            return CardWallDecorationConfig(
                if(parcel.readInt() == 0){ null}else{parcel.readLong() },
                if(parcel.readInt() == 0){ null}else{parcel.readInt() },
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<CardWallDecorationConfig?> {
            return arrayOfNulls(size)
        }
    }
}
