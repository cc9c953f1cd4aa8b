/*
 * Groups the card codes of one card type together with their counts, and writes the group into a
 * Parcel field by field, with createFromParcel rebuilding it in the same sequence. Each nullable
 * number and the list are preceded by a 0/1 presence flag. The list also carries its size and a
 * flag for each element, and each present element is handled by IdolSetCardCode's own
 * writeToParcel and CREATOR, so the formats of both classes must stay in step.
 */
package com.prinorex.fansjcc.flashcard.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * 卡墙组合
 */
@SuppressLint("ParcelCreator")
data class CardWallGroup(
    var cardType: Int? = null,
    var cardTypeStr: String? = null,
    var cardCount: Int? = null,
    var drawCount: Int? = null,
    var cardWallList: MutableList<IdolSetCardCode?>? = null,
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format: cardType, cardTypeStr, cardCount, drawCount, cardWallList. Reordering
     * either side shifts and corrupts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        cardType.let {
            if(cardType == null){
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                dest.writeInt(cardType!!)
            }
        }
        // cardTypeStr has no presence flag of its own because writeString records a null directly.
        dest.writeString(cardTypeStr)
        cardCount.let {
            if(cardCount == null){
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                dest.writeInt(cardCount!!)
            }
        }
        drawCount.let{
            if(drawCount == null){
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                dest.writeInt(drawCount!!)
            }
        }
        // Example: the list [a, null] is written as 1, 2, then 1 followed by a's fields, then 0. A
        // null list is written as a single 0, while an empty list is written as 1, 0.
        cardWallList.let{
            if(cardWallList == null){
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                dest.writeInt(cardWallList!!.size)
                cardWallList!!.forEach {
                    if(it == null){
                        dest.writeInt(0)
                    }else{
                        dest.writeInt(1)
                        it.writeToParcel(dest,flags)
                    }
                }
            }
        }

    }

    companion object CREATOR : Parcelable.Creator<CardWallGroup> {
        override fun createFromParcel(parcel: Parcel): CardWallGroup {
            return CardWallGroup(
                if(parcel.readInt()==0){null}else{parcel.readInt()},
                parcel.readString(),
                if(parcel.readInt()==0){null}else{parcel.readInt()},
                if(parcel.readInt()==0){null}else{parcel.readInt()},
                if(parcel.readInt()==0){null}else{
                    // size drives repeat, and each element's flag is read before deciding whether
                    // to parse an IdolSetCardCode. If this does not match the writer, every value
                    // read after it is misaligned.
                    val size = parcel.readInt()
                    mutableListOf<IdolSetCardCode?>().apply {
                        repeat(size){
                            add(
                                if(parcel.readInt()==0){null}else{
                                    IdolSetCardCode.CREATOR.createFromParcel(parcel)
                                }
                            )
                        }
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<CardWallGroup?> {
            return arrayOfNulls(size)
        }
    }
}
