/*
 * Holds one decoration item, with every field nullable, read by Gson (dollType is also accepted
 * under the JSON key doll_type) and passed between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must follow the same sequence: a presence flag, then
 * the value of decorationType, then eight strings in constructor order. A new or reordered field
 * must be changed on both sides, or every later field is read into the wrong property.
 */
package com.prinorex.fansjcc.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Decoration(
    /** 装饰项类型 */
    val decorationType: Int?,
    /** 装饰项 id */
    val decorationId: String?,
    /** 装饰项名称 */
    val decorationName: String?,
    /** 装饰项别名 */
    val decorationAlias: String?,
    /** 装饰项颜色 */
    val decorationColor: String?,
    /** 装饰项图片 */
    val decorationImageUrl: String?,
    val celebrityId: String?,
    /** 角标类型(Doll) */
    @SerializedName(value = "dollType", alternate = ["doll_type"])
    val dollType: String? = null,
    /** Gif装饰框图片 */
    val gifImageUrl: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 先写入是否为空的标记，非空时再写入值
        if (decorationType == null) {
            // Flag 0 marks a null type, and the reader then reads no value, so a null costs one
            // int while a type of 5 is written as 1 followed by 5.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(decorationType)
        }
        dest.writeString(decorationId)
        dest.writeString(decorationName)
        dest.writeString(decorationAlias)
        dest.writeString(decorationColor)
        dest.writeString(decorationImageUrl)
        dest.writeString(celebrityId)
        dest.writeString(dollType)
        dest.writeString(gifImageUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Decoration> {
            // Kotlin evaluates the arguments left to right, so the flag and type are read before
            // the strings, matching the write order.
            override fun createFromParcel(source: Parcel): Decoration = Decoration(
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int): Array<Decoration?> = arrayOfNulls(size)
        }
    }
}
