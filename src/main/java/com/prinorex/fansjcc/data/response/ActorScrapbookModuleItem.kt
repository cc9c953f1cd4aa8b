/*
 * Carries one scrapbook entry's id, theme type, names and theme image as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order: the two
 * flagged numbers first, then the three strings.
 */
package com.prinorex.fansjcc.data.response

import android.os.Parcel
import android.os.Parcelable

data class ActorScrapbookModuleItem(
    var bookId: Long?,
    var themeType: Int?,
    var scrapbookName: String?,
    var groupName: String?,
    var themeImg: String?
):Parcelable {
    companion object CREATOR : Parcelable.Creator<ActorScrapbookModuleItem> {
        override fun createFromParcel(parcel: Parcel): ActorScrapbookModuleItem {
            // Reads the fields back in write order. A flag of 0 gives null and reads no value
            // after it, so a wrong flag would shift every later field.
            return ActorScrapbookModuleItem(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ActorScrapbookModuleItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // nullable numbers are written as a presence flag followed by the value
        if (bookId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            bookId?.let { dest.writeLong(it) }
        }
        if (themeType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            themeType?.let { dest.writeInt(it) }
        }
        // Strings handle null on their own, so they need no presence flag.
        dest.writeString(scrapbookName)
        dest.writeString(groupName)
        dest.writeString(themeImg)
    }
}
