/*
 * Passes a list of fan-club comment entries through an Android Parcel by hand. An int flag is
 * written before the list and before each element, so a null list and null elements both survive
 * the round trip. createFromParcel must read values in exactly the order writeToParcel writes
 * them.
 */
package com.prinorex.fansjcc.data.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class CommentUserAuthResponse(
    var celebritiesList: MutableList<FanClubCommentVo?>?
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // A null list is written as a single 0 with no size after it.
            if (celebritiesList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(celebritiesList!!.size)
                celebritiesList!!.forEach {
                    if (it == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        // Example: the list [a, null] writes 1, 2, 1, then a's fields, then 0.
                        it.writeToParcel(this, flags)
                    }
                }
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<CommentUserAuthResponse> {
        override fun createFromParcel(parcel: Parcel): CommentUserAuthResponse {
            var list: MutableList<FanClubCommentVo?>? = null
            // Reads the list flag; a 0 leaves the resulting list null.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val items = ArrayList<FanClubCommentVo?>(size)
                for (i in 0 until size) {
                    // 0 marks a null element
                    items.add(if (parcel.readInt() == 0) null else parcelableCreator<FanClubCommentVo>().createFromParcel(parcel))
                }
                list = items
            }
            return CommentUserAuthResponse(list)
        }

        override fun newArray(size: Int): Array<CommentUserAuthResponse?> {
            return arrayOfNulls(size)
        }
    }
}
