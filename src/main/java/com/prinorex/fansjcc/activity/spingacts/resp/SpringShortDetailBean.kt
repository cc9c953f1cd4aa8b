/*
 * Carries user counts, fireworks totals, a rank, a name, a cover value and a list of ActorRole
 * entries, and flattens them into an Android Parcel so the object can be passed between
 * components. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the
 * same order: five optional ints, two strings, then the optional role list. Any field that is
 * added, removed or reordered needs the same change in both methods, or every later read lands on
 * the wrong data.
 */
package com.prinorex.fansjcc.activity.spingacts.resp

import android.os.Parcel
import android.os.Parcelable
import com.prinorex.fansjcc.data.response.ActorRole

data class SpringShortDetailBean(
    val todayUsers: Int?,
    val historyUsers: Int?,
    val totalFireworks: Int?,
    val todayFireworks: Int?,
    val rank: Int?,
    val name: String?,
    val coverOss: String?,
    val actorRoles: List<ActorRole>?
) : Parcelable{

    /**
     * Returning 0 declares that no file descriptors are among the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written with a leading presence flag (0 = null, 1 = value follows).
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel){
        if (todayUsers == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // For example, todayUsers = 5 writes 1 and then 5, while null writes only 0, so a null
            // field takes one int slot and a present one takes two.
            writeInt(todayUsers)
        }
        if (historyUsers == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(historyUsers)
        }
        if (totalFireworks == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(totalFireworks)
        }
        if (todayFireworks == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(todayFireworks)
        }
        if (rank == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(rank)
        }
        // Strings need no separate flag because writeString records null itself and readString
        // gives it back.
        writeString(name)
        writeString(coverOss)
        if (actorRoles == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The count goes before the items so the reader knows how many ActorRole records to
            // read. Elements get no per-item flag, which relies on the list's element type being
            // non-null.
            writeInt(actorRoles.size)
            for (item in actorRoles) {
                // Each role writes itself into the same parcel with the same flags, so
                // ActorRole.CREATOR must read back exactly what this emits.
                item.writeToParcel(this, flags)
            }
        }

    }

    companion object CREATOR : Parcelable.Creator<SpringShortDetailBean> {
        override fun createFromParcel(parcel: Parcel): SpringShortDetailBean {
            // Each line reads the flag first and reads the value only when the flag is nonzero, in
            // the same order as the writer.
            val tmpTodayUsers = if (parcel.readInt() == 0) null else parcel.readInt()
            val tmpHistoryUsers = if (parcel.readInt() == 0) null else parcel.readInt()
            val tmpTotalFireworks = if (parcel.readInt() == 0) null else parcel.readInt()
            val tmpTodayFireworks = if (parcel.readInt() == 0) null else parcel.readInt()
            val tmpRank = if (parcel.readInt() == 0) null else parcel.readInt()
            val tmpName = parcel.readString()
            val tmpCoverOss = parcel.readString()
            // A list of three roles arrives as 1, 3, then three role records. A flag of 0 gives a
            // null list, not an empty one.
            val tmpActorRoles: ArrayList<ActorRole>? = if (parcel.readInt() == 0) null else {
                val __actorRolesSize = parcel.readInt()
                val tmpActorRoles = ArrayList<ActorRole>(__actorRolesSize)
                for (i in 0 until __actorRolesSize) {
                    tmpActorRoles.add(ActorRole.CREATOR.createFromParcel(parcel))
                }
                tmpActorRoles
            }
            return SpringShortDetailBean(
                tmpTodayUsers,
                tmpHistoryUsers,
                tmpTotalFireworks,
                tmpTodayFireworks,
                tmpRank,
                tmpName,
                tmpCoverOss,
                tmpActorRoles
            )
        }

        /**
         * The framework uses this for typed arrays of this class, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<SpringShortDetailBean?> {
            return arrayOfNulls(size)
        }
    }
}
