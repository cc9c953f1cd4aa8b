/*
 * Models a user's decoration item with mutable nullable fields. Gson maps four of the fields from
 * either camelCase or snake_case keys. The item travels through Android Parcels by a write/read
 * pair: writeToParcel writes the fields in declaration order, and the private Parcel constructor,
 * reached through CREATOR, reads them back in that same order. The only Int, decorationType, is
 * preceded by a 0/1 presence marker so that null survives the trip.
 */
package com.prinorex.fansjcc.data.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserDecorItem(
    var celebrityId: String?,
    var decorationAlias: String?,
    var decorationColor: String?,
    var decorationId: String?,
    @SerializedName(value = "decorationImageUrl", alternate = ["decoration_image_url"])
    var decorationImageUrl: String?,
    var decorationName: String?,
    @SerializedName(value = "decorationType", alternate = ["decoration_type"])
    var decorationType: Int?,
    @SerializedName(value = "dollType", alternate = ["doll_type"])
    var dollType: String? = null,
    @SerializedName(value = "gifImageUrl", alternate = ["gif_image_url"])
    var gifImageUrl: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(celebrityId)
        dest.writeString(decorationAlias)
        dest.writeString(decorationColor)
        dest.writeString(decorationId)
        dest.writeString(decorationImageUrl)
        dest.writeString(decorationName)
        // The local copy is needed because Kotlin cannot smart-cast a mutable var property to
        // non-null. The check and the write must use this stable value.
        val decorationType = decorationType
        if (decorationType == null) {
            // A marker of 0 alone means null, and the reader then skips the value read.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(decorationType)
        }
        dest.writeString(dollType)
        dest.writeString(gifImageUrl)
    }

    /**
     * Android finds this creator to rebuild items, and it delegates to the private constructor.
     */
    companion object CREATOR : Parcelable.Creator<UserDecorItem> {
        override fun createFromParcel(parcel: Parcel): UserDecorItem {
            return UserDecorItem(parcel)
        }

        override fun newArray(size: Int): Array<UserDecorItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads must follow writeToParcel exactly. For example, a decorationType of 3 was written as 1
     * and then 3, so the marker 1 triggers a second readInt that yields 3.
     */
    private constructor(parcel: Parcel) : this(
        celebrityId = parcel.readString(),
        decorationAlias = parcel.readString(),
        decorationColor = parcel.readString(),
        decorationId = parcel.readString(),
        decorationImageUrl = parcel.readString(),
        decorationName = parcel.readString(),
        decorationType = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        dollType = parcel.readString(),
        gifImageUrl = parcel.readString(),
    )
}
