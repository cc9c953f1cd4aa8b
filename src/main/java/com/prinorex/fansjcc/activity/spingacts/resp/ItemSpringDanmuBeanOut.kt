/*
 * Wraps one page of danmu events with a next-page cursor and a hasRecommended flag, and parcels
 * the whole page, including its nested events. The writer emits the cursor, then the list, then
 * the flag, and the reader mirrors that order. Each non-null event is handed to
 * ItemSpringDanmuBean's own writer and CREATOR.
 */
package com.prinorex.fansjcc.activity.spingacts.resp

import android.os.Parcel
import android.os.Parcelable

data class ItemSpringDanmuBeanOut(
    val nextCursor: String? = null,
    val events: List<ItemSpringDanmuBean?>? = null,
    val hasRecommended: Boolean? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(nextCursor)

        // The list is laid out as a presence flag, then an element count, then for each element a
        // flag and, when that flag is 1, the event's fields. A null list writes just 0; an empty
        // list writes 1, 0.
        if (events == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(events.size)
            for (e in events) {
                if (e == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    e.writeToParcel(dest, flags)
                }
            }
        }

        if (hasRecommended == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean takes two ints, presence and then 1 for true or 0 for false; null writes
            // only 0.
            dest.writeInt(if (hasRecommended) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ItemSpringDanmuBeanOut> {
        override fun createFromParcel(parcel: Parcel): ItemSpringDanmuBeanOut {
            val nextCursor = parcel.readString()
            val events = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<ItemSpringDanmuBean?>(size).apply {
                    repeat(size) {
                        // Null slots are kept as null rather than dropped, so the list read back
                        // has the same size and positions as the one written.
                        add(if (parcel.readInt() == 0) null else ItemSpringDanmuBean.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            // Any nonzero second int reads back as true.
            val hasRecommended =
                if (parcel.readInt() == 0) null else parcel.readInt() != 0

            return ItemSpringDanmuBeanOut(nextCursor, events, hasRecommended)
        }

        override fun newArray(size: Int): Array<ItemSpringDanmuBeanOut?> {
            return arrayOfNulls(size)
        }
    }

}
