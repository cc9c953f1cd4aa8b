/*
 * Holds an anchor card string and a list of UserIdolCard, and flattens both into a Parcel. The
 * string goes first, followed by a list flag. The flag is 0 for a null list; otherwise it is 1,
 * then the list size, then each card in order.
 */
package com.prinorex.fansjcc.flashcard.bean

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

/**
 * 闪卡
 */
data class MyFlashCardsResp(
        var anchorIdolCard : String?,
        var userIdolCardList : List<UserIdolCard>?
): Parcelable{
    companion object CREATOR : Parcelable.Creator<MyFlashCardsResp> {
        override fun createFromParcel(parcel: Parcel): MyFlashCardsResp {
            val anchorIdolCard = parcel.readString()
            // An empty list is written as 1 then 0, so it comes back as an empty list rather than
            // null. Each card is rebuilt by UserIdolCard's own creator, which must consume exactly
            // what its writeToParcel wrote.
            val userIdolCardList = if(parcel.readInt()==0) null else{
                ArrayList<UserIdolCard>().apply {
                    repeat(parcel.readInt()){
                        add(parcelableCreator<UserIdolCard>().createFromParcel(parcel))
                    }
                }
            }
            return MyFlashCardsResp(anchorIdolCard,userIdolCardList)
        }

        override fun newArray(size: Int): Array<MyFlashCardsResp?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(anchorIdolCard)
        val list = userIdolCardList
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(list.size)
            for (card in list) {
                card.writeToParcel(dest, flags)
            }
        }
    }
}
