/*
 * Models a celebrity's cotton doll record that Gson fills from JSON using either camelCase or
 * snake_case keys, and lets Android pass it between components as a Parcel. writeToParcel and
 * CREATOR.createFromParcel form one round trip, so both must handle the ten fields in the same
 * order. Strings are written directly, because writeString and readString carry null. Each
 * nullable Int is written as a 0/1 presence marker, followed by the value only when it is present.
 */
package com.prinorex.fansjcc.data.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserCottonDollDto(
    @SerializedName(value = "celebrityId", alternate = ["celebrity_id"])
    val celebrityId: String? = null,
    @SerializedName(value = "celebrityName", alternate = ["celebrity_name"])
    val celebrityName: String? = null,
    @SerializedName(value = "dollId", alternate = ["doll_id"])
    val dollId: Int? = null,
    @SerializedName(value = "guardName", alternate = ["guard_name"])
    val guardName: String? = null,
    @SerializedName(value = "guardDays", alternate = ["guard_days"])
    val guardDays: Int? = null,
    val narration: String? = null,
    @SerializedName(value = "gifImageUrl", alternate = ["gif_image_url"])
    val gifImageUrl: String? = null,
    @SerializedName(value = "openTime", alternate = ["open_time"])
    val openTime: String? = null,
    @SerializedName(value = "imageUrl", alternate = ["image_url"])
    val imageUrl: String? = null,
    @SerializedName(value = "dollType", alternate = ["doll_type"])
    val dollType: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UserCottonDollDto> {
        override fun createFromParcel(parcel: Parcel): UserCottonDollDto {
            // Arguments are positional and read in the exact order writeToParcel wrote them. For
            // an Int, if the marker is 0 the value is null and no second int is read. Otherwise
            // the next int is the value.
            return UserCottonDollDto(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the given size with every slot null.
         */
        override fun newArray(size: Int): Array<UserCottonDollDto?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(celebrityId)
        dest.writeString(celebrityName)
        // A primitive int cannot hold null, so this marker separates "absent" from a real value. A
        // dollId of 5 writes 1 and then 5. A null dollId writes only 0.
        dest.writeInt(if (dollId == null) 0 else 1)
        if (dollId != null) dest.writeInt(dollId)

        // Each write must line up with the matching read in createFromParcel. Adding, removing or
        // reordering a field here without changing the reader shifts every later value.
        dest.writeString(guardName)
        dest.writeInt(if (guardDays == null) 0 else 1)
        if (guardDays != null) dest.writeInt(guardDays)

        dest.writeString(narration)
        dest.writeString(gifImageUrl)
        dest.writeString(openTime)
        dest.writeString(imageUrl)
        dest.writeString(dollType)
    }
}
