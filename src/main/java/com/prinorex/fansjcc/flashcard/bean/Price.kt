/*
 * Price entry holding an amount, a name and a type, packed into a Parcel in that order.
 */
package com.prinorex.fansjcc.flashcard.bean

import android.os.Parcel
import android.os.Parcelable

data class Price(
    var priceDkp: Long?,
    var priceName: String?,
    var priceType: Int?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Price> {
        override fun createFromParcel(parcel: Parcel): Price {
            // Both numbers sit behind a presence flag, which is 1 when set and 0 when null. The
            // type check tests the flag the other way round, but it reads the same flag. A
            // priceDkp of 500 is written as 1 then 500.
            return Price(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<Price?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (priceDkp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1); dest.writeLong(priceDkp!!)
        }
        dest.writeString(priceName)
        if (priceType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1); dest.writeInt(priceType!!)
        }
    }
}
