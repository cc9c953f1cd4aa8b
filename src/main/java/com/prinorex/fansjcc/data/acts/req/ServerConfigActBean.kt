/*
 * Carries an activity's configuration between Android components as a Parcelable. writeToParcel
 * writes the fields in a fixed order, and the CREATOR companion rebuilds the object through the
 * private constructor, which reads them back in that same order. Nullable Boolean and Long fields
 * get an int presence flag ahead of the value, while strings rely on Parcel's own null handling.
 * Any change to a field's order or encoding on one side must be made on the other, or every later
 * field is misread.
 */
package com.prinorex.fansjcc.data.acts.req

import android.os.Parcel
import android.os.Parcelable

data class ServerConfigActBean(
    var activityCode: String?,
    var activityDesc: String?,
    var activityName: String?,
    var inActive: Boolean?,
    var starlightRankOpen: Boolean?,
    var playletRecommendOpen: Boolean?,
    var groupDkpRankOpen: Boolean?,
    var bannerImage: String?,
    var startTime: Long?,
    var endTime: Long?
) : Parcelable {
    /**
     * Named CREATOR so the Android Parcelable framework finds it as the class's static creator
     * field.
     */
    companion object CREATOR : Parcelable.Creator<ServerConfigActBean> {
        override fun createFromParcel(parcel: Parcel): ServerConfigActBean {
            return ServerConfigActBean(parcel)
        }

        override fun newArray(size: Int): Array<ServerConfigActBean?> {
            // Every slot starts as null, which is why the element type is nullable.
            return arrayOfNulls(size)
        }
    }

    // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt()==0) null else parcel.readInt()!=0,
        if(parcel.readInt()==0) null else parcel.readInt()!=0,
        if(parcel.readInt()==0) null else parcel.readInt()!=0,
        if(parcel.readInt()==0) null else parcel.readInt()!=0,
        parcel.readString(),
        if(parcel.readInt()==0) null else parcel.readLong(),
        if(parcel.readInt()==0) null else parcel.readLong()
    ) {

    }

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(activityCode)
        dest.writeString(activityDesc)
        dest.writeString(activityName)
        // Example: inActive = false writes 1 then 0 (two ints), while null writes only 0 (one
        // int).
        inActive?.let {
            dest.writeInt(1)
            dest.writeInt(if(it)1 else 0)
        }?:run {
            dest.writeInt(0)
        }
        starlightRankOpen?.let {
            dest.writeInt(1)
            dest.writeInt(if(it)1 else 0)
        }?:run {
            dest.writeInt(0)
        }
        playletRecommendOpen?.let {
            dest.writeInt(1)
            dest.writeInt(if(it)1 else 0)
        }?:run {
            dest.writeInt(0)
        }
        groupDkpRankOpen?.let {
            dest.writeInt(1)
            dest.writeInt(if(it)1 else 0)
        }?:run {
            dest.writeInt(0)
        }
        dest.writeString(bannerImage)
        // Here the flag is an int but the value is a long, matching the readLong in the
        // constructor.
        startTime?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        }?:run {
            dest.writeInt(0)
        }

        endTime?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        }?:run {
            dest.writeInt(0)
        }
    }

}
