/*
 * Holds a day count, a remark and a list of prize entries whose elements may be null, and
 * serializes them through an Android Parcel. The writer and CREATOR.createFromParcel follow the
 * same sequence: an optional long, a string, then an optional list in which each element has its
 * own presence flag. Both sides must change together when fields change.
 */
package com.prinorex.fansjcc.activity.spingacts.resp

import android.os.Parcel
import android.os.Parcelable

data class SpringVotePrizeBean(
    val days: Long?,
    val remark: String?,
    val prizes: List<ItemSpringVotePrizeBean?>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written with a leading presence flag (0 = null, 1 = value follows).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (days == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // days is written with writeLong, so the reader must use readLong. Mixing int and
                // long widths would shift every later field.
                writeLong(days)
            }
            writeString(remark)
            if (prizes == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size is written once, then each element gets its own 0/1 flag because the
                // elements themselves are nullable. For example, [a, null] writes 1, 2, 1, a's
                // data, 0.
                writeInt(prizes.size)
                for (item in prizes) {
                    if (item == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        item.writeToParcel(this, flags)
                    }
                }
            }
        }

    }

    companion object CREATOR : Parcelable.Creator<SpringVotePrizeBean> {
        override fun createFromParcel(parcel: Parcel): SpringVotePrizeBean {
            val tmpDays = if (parcel.readInt() == 0) null else parcel.readLong()
            val tmpRemark = parcel.readString()
            val tmpPrizes: ArrayList<ItemSpringVotePrizeBean?>? =
                if (parcel.readInt() == 0) null else {
                    val __prizesSize = parcel.readInt()
                    val tmpPrizes = ArrayList<ItemSpringVotePrizeBean?>(__prizesSize)
                    for (i in 0 until __prizesSize) {
                        // The per-element flag decides whether to build an ItemSpringVotePrizeBean
                        // or keep a null slot, so the list length and the positions of nulls
                        // survive the round trip.
                        tmpPrizes.add(
                            if (parcel.readInt() == 0) null
                            else ItemSpringVotePrizeBean.CREATOR.createFromParcel(parcel)
                        )
                    }
                    tmpPrizes
                }
            return SpringVotePrizeBean(tmpDays, tmpRemark, tmpPrizes)
        }

        override fun newArray(size: Int): Array<SpringVotePrizeBean?> {
            return arrayOfNulls(size)
        }
    }
}
