/*
 * Carries the detail data for one flashcard item and lets Android pass it between components as a
 * Parcelable. writeToParcel writes every property in a fixed order, and CREATOR.createFromParcel
 * reads them back in that same order. Nullable numbers, booleans and nested objects are preceded
 * by an int flag, 0 for null and 1 for present. Lists also write a flag, then their size, then
 * each element. Adding, removing or reordering a property means changing both methods in step, or
 * every field after the change is read from the wrong position.
 */
package com.prinorex.fansjcc.flashcard.bean

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is a nullable var with a null default, so FlashDetailResp() builds an empty
 * instance and callers can fill fields one by one. A field left null round-trips through a Parcel
 * as null, not as zero.
 */
data class FlashDetailResp(
    var bizType: Int? = null,
    var id: Int? = null,
    var celebrityId: String? = null,
    var celebrityName: String? = null,
    var celebrityAvatar: String? = null,
    var productName: String? = null,
    var productImage: String? = null,
    var productImages: ProductImages? = null,
    var priceDkp: Long? = null,
    var priceList: List<Price>? = null,
    var cardCount: Int? = null,
    var stock: Int? = null,
    var exchangeStartTime: Long? = null,
    var exchangeEndTime: Long? = null,
    var serverTime: Long? = null,
    var cardCodes: List<CardCode?>? = null,
    var fansLevel: Int? = null,
    var myRank: Rank? = null,
    var rCardCount: Int? = null,
    var srCardCount: Int? = null,
    var ssrCardCount: Int? = null,
    var status: Int? = null,
    var isFollow: Boolean? = null,
    var cardProcess: Int? = null,
    var totalCardCount: Int? = null,
    var currentNoSrCount:  Int? = null,
    var maxNoSrCount: Int? = null,
    var idolSetCardCodeDTOS: List<IdolSetCardCode?>? = null,
    var defaultTheme: IdolCardDefaultTheme? = null,
    var collectionNo: List<String>? = null,
    var collectionNoDesc:String? = null,
    var birthdayCode: String? = null,
    var birthdayCodeDesc: String? = null
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor or any other special object that Parcel
     * must track.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in exactly the sequence createFromParcel reads them, and passes flags through
     * unchanged to every nested writeToParcel call.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, bizType = 5 writes the ints 1 then 5, while null writes only 0. The reader
        // sees 0 and reads no value after it.
        if (bizType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(bizType!!)
        }
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id!!)
        }
        // Strings need no flag because Parcel.writeString records null itself and readString
        // returns it.
        dest.writeString(celebrityId)
        dest.writeString(celebrityName)
        dest.writeString(celebrityAvatar)
        dest.writeString(productName)
        dest.writeString(productImage)
        if (productImages == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // ProductImages writes its own fields inline, so the reader must call
            // ProductImages.CREATOR at this exact point in the stream.
            productImages!!.writeToParcel(dest, flags)
        }
        if (priceDkp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(priceDkp!!)
        }
        // An empty list writes 1 then 0, which stays distinct from a null list. A two-item list
        // writes 1, 2, then each Price's fields in turn, and elements carry no null flag.
        if (priceList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(priceList!!.size)
            priceList!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (cardCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cardCount!!)
        }
        if (stock == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(stock!!)
        }
        if (exchangeStartTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(exchangeStartTime!!)
        }
        if (exchangeEndTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(exchangeEndTime!!)
        }
        if (serverTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(serverTime!!)
        }
        if (cardCodes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cardCodes!!.size)
            cardCodes!!.forEach {
                // Elements of cardCodes may be null, so each one gets its own flag. For example,
                // [a, null] writes 1, 2, 1, a's fields, then 0.
                if (it == null) dest.writeInt(0)
                else {
                    dest.writeInt(1)
                    it!!.writeToParcel(dest, flags)
                }
            }
        }
        if (fansLevel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(fansLevel!!)
        }
        if (myRank == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            myRank!!.writeToParcel(dest, flags)
        }
        if (rCardCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rCardCount!!)
        }
        if (srCardCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(srCardCount!!)
        }
        if (ssrCardCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(ssrCardCount!!)
        }
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(status!!)
        }
        if (isFollow == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean is stored as an int after the presence flag: true writes 1,1, false
            // writes 1,0 and null writes only 0.
            dest.writeInt(if (isFollow!!) 1 else 0)
        }
        if (cardProcess == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cardProcess!!)
        }
        if (totalCardCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalCardCount!!)
        }
        if (currentNoSrCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(currentNoSrCount!!)
        }
        if (maxNoSrCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxNoSrCount!!)
        }
        if (idolSetCardCodeDTOS == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(idolSetCardCodeDTOS!!.size)
            idolSetCardCodeDTOS!!.forEach {
                // Uses the same per-element null flag as cardCodes, and the reader mirrors it
                // element by element.
                if (it == null) dest.writeInt(0)
                else {
                    dest.writeInt(1)
                    it!!.writeToParcel(dest, flags)
                }
            }
        }
        if (defaultTheme == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The theme is written by its own writeToParcel but read back through
            // parcelableCreator, so both must use the same layout.
            defaultTheme!!.writeToParcel(dest, flags)
        }
        // writeStringList handles a null list itself, and createStringArrayList on the read side
        // returns null or an ArrayList to match.
        dest.writeStringList(collectionNo)
        dest.writeString(collectionNoDesc)
        dest.writeString(birthdayCode)
        dest.writeString(birthdayCodeDesc)
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android's
     * Parcelable mechanism looks up by reflection.
     */
    companion object CREATOR : Parcelable.Creator<FlashDetailResp> {
        override fun createFromParcel(parcel: Parcel): FlashDetailResp {
            // Each line first reads the flag int, and only reads the value when that flag is
            // nonzero. The order must match writeToParcel exactly.
            val bizType = if (parcel.readInt() == 0) null else parcel.readInt()
            val id = if (parcel.readInt() == 0) null else parcel.readInt()
            val celebrityId = parcel.readString()
            val celebrityName = parcel.readString()
            val celebrityAvatar = parcel.readString()
            val productName = parcel.readString()
            val productImage = parcel.readString()
            val productImages = if (parcel.readInt() == 0) null else ProductImages.CREATOR.createFromParcel(parcel)
            val priceDkp = if (parcel.readInt() == 0) null else parcel.readLong()
            val priceList = if (parcel.readInt() == 0) null else{
                val priceList = arrayListOf<Price>()
                // The range end is evaluated once, so the size is read before any element. For a
                // size of 2, exactly two Price objects are read.
                for (i in 0 until parcel.readInt()) {
                    priceList.add(Price.CREATOR.createFromParcel(parcel))
                }
                priceList
            }
            val cardCount = if (parcel.readInt() == 0) null else parcel.readInt()
            val stock = if (parcel.readInt() == 0) null else parcel.readInt()
            val exchangeStartTime = if (parcel.readInt() == 0) null else parcel.readLong()
            val exchangeEndTime = if (parcel.readInt() == 0) null else parcel.readLong()
            val serverTime = if (parcel.readInt() == 0) null else parcel.readLong()
            val cardCodes = if (parcel.readInt() == 0) null else{
                val cardCodes = arrayListOf<CardCode?>()
                for (i in 0 until parcel.readInt()) {
                    // Reads each element's flag first, then builds a CardCode only when that flag
                    // is 1, which mirrors the write loop.
                    cardCodes.add(if (parcel.readInt() == 0) null else CardCode.CREATOR.createFromParcel(parcel))
                }
                cardCodes
            }
            val fansLevel = if (parcel.readInt() == 0) null else parcel.readInt()
            val myRank = if (parcel.readInt() == 0) null else Rank.CREATOR.createFromParcel(parcel)
            val rCardCount = if (parcel.readInt() == 0) null else parcel.readInt()
            val srCardCount = if (parcel.readInt() == 0) null else parcel.readInt()
            val ssrCardCount = if (parcel.readInt() == 0) null else parcel.readInt()
            val status = if (parcel.readInt() == 0) null else parcel.readInt()
            // Turns the stored int back into a Boolean, where any nonzero value becomes true.
            val isFollow = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val cardProcess = if (parcel.readInt() == 0) null else parcel.readInt()
            val totalCardCount = if (parcel.readInt() == 0) null else parcel.readInt()
            val currentNoSrCount = if (parcel.readInt() == 0) null else parcel.readInt()
            val maxNoSrCount = if (parcel.readInt() == 0) null else parcel.readInt()
            val idolSetCardCodeDTOS = if (parcel.readInt() == 0) null else{
                val idolSetCardCodeDTOS = arrayListOf<IdolSetCardCode?>()
                for (i in 0 until parcel.readInt()) {
                    idolSetCardCodeDTOS.add(if (parcel.readInt() == 0) null else IdolSetCardCode.CREATOR.createFromParcel(parcel))
                }
                idolSetCardCodeDTOS
            }
            // parcelableCreator looks up the CREATOR of IdolCardDefaultTheme, which pairs with
            // that class's own writeToParcel.
            val defaultTheme = if (parcel.readInt() == 0) null else parcelableCreator<IdolCardDefaultTheme>().createFromParcel(parcel)
            val collectionNo = parcel.createStringArrayList()
            // This value is passed into the collectionNoDesc parameter, because the constructor
            // call below is positional.
            val collectdescription = parcel.readString()
            val birthdayCode = parcel.readString()
            val birthdayCodeDesc = parcel.readString()
            // Arguments are positional, so their order must match the primary constructor's
            // parameter order. Swapping two fields of the same type would compile but silently mix
            // up their values.
            return FlashDetailResp(
                bizType,
                id,
                celebrityId,
                celebrityName,
                celebrityAvatar,
                productName,
                productImage,
                productImages,
                priceDkp,
                priceList,
                cardCount,
                stock,
                exchangeStartTime,
                exchangeEndTime,
                serverTime,
                cardCodes,
                fansLevel,
                myRank,
                rCardCount,
                srCardCount,
                ssrCardCount,
                status,
                isFollow,
                cardProcess,
                totalCardCount,
                currentNoSrCount,
                maxNoSrCount,
                idolSetCardCodeDTOS,
                defaultTheme,
                collectionNo,
                collectdescription,
                birthdayCode,
                birthdayCodeDesc
            )
        }

        /**
         * Supplies a typed array of nulls that Parcel fills when reading arrays of this class.
         */
        override fun newArray(size: Int): Array<FlashDetailResp?> {
            return arrayOfNulls(size)
        }
    }
}
