/*
 * Holds one user's card wall for a product (profile fields, progress counts, images, decoration
 * settings, card groups and a default theme) and parcels it by hand. writeToParcel and
 * createFromParcel walk the fields in the same fixed order. Every nullable field is preceded by an
 * int flag, 0 for null and 1 for present. Each list also carries its size and a flag for each
 * element. Nested objects are written through their own writeToParcel and read back through their
 * creators, so both sides of each format must stay matched.
 */
package com.prinorex.fansjcc.flashcard.bean

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class UserCardWallResp(
    var userId: Long? = null,
    var userName: String? = null,
    var userAvatar: String? = null,
    var productDesc: String? = null,
    var cardProcess: Int? = null,
    var totalCardCount: Int? = null,
    var productImages: ProductImages? = null,
    var decorationConfig: List<CardWallDecorationConfig?>? = null,
    var cardWallList: List<CardWallGroup?>? = null,
    var defaultTheme: IdolCardDefaultTheme? = null
):Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserCardWallResp> = object : Parcelable.Creator<UserCardWallResp> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                UserCardWallResp(
                    if (readInt() == 0) null else readLong(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else ProductImages.CREATOR.createFromParcel(this),
                    if (readInt() == 0) null else readInt().let { count ->
                        ArrayList<CardWallDecorationConfig?>(count).apply {
                            for(i in 0 until count){
                                // this@run names the Parcel, because inside apply a plain this is
                                // the ArrayList.
                                add(if (readInt() == 0) null else CardWallDecorationConfig.CREATOR.createFromParcel(this@run))
                            }
                        }
                    },
                    if (readInt() == 0) null else readInt().let { count ->
                        ArrayList<CardWallGroup?>(count).apply {
                            for(i in 0 until count){
                                add(if (readInt() == 0) null else CardWallGroup.CREATOR.createFromParcel(this@run))
                            }
                        }
                    },
                    if (readInt() == 0) null else parcelableCreator<IdolCardDefaultTheme>().createFromParcel(this))
            }
            override fun newArray(size: Int) = arrayOfNulls<UserCardWallResp>(size)
        }
    }
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flg: Int) = dest.run{
        if(userId == null)
            writeInt(0)
        else{
            writeInt(1)
            writeLong(userId!!)
        }
        writeString(userName)
        writeString(userAvatar)
        writeString(productDesc)
        if(cardProcess == null)
            writeInt(0)
        else{
            writeInt(1)
            writeInt(cardProcess!!)
        }
        if(totalCardCount == null)
            writeInt(0)
        else{
            writeInt(1)
            writeInt(totalCardCount!!)
        }
        if(productImages == null)
            writeInt(0)
        else{
            writeInt(1)
            productImages!!.writeToParcel(this,flg)
        }
        if(decorationConfig == null)
            writeInt(0)
        else{
            writeInt(1)
            // The size follows the presence flag so the reader knows how many element flags to
            // read; an empty list writes 1 then 0 and reads back as an empty list, not null.
            writeInt(decorationConfig!!.size)
            decorationConfig!!.forEach {
                if(it == null)
                    writeInt(0)
                else{
                    writeInt(1)
                    it.writeToParcel(this,flg)
                }
            }
        }
        if(cardWallList == null)
            writeInt(0)
        else{
            writeInt(1)
            writeInt(cardWallList!!.size)
            cardWallList!!.forEach {
                if(it == null)
                    writeInt(0)
                else{
                    writeInt(1)
                    it.writeToParcel(this,flg)
                }
            }
        }
        if(defaultTheme == null)
            writeInt(0)
        else{
            writeInt(1)
            defaultTheme!!.writeToParcel(this,flg)
        }
    }
}
