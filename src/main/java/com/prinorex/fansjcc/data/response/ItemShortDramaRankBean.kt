/*
 * Carries one entry of a short-drama ranking and lets Android pass it between components through a
 * Parcel. writeToParcel writes the fields in declaration order, and Creator.createFromParcel reads
 * them back in that same order. The two sides must therefore change together: adding or reordering
 * a field on one side only shifts every later read. Android rebuilds instances through the CREATOR
 * field in the companion.
 */
package com.prinorex.fansjcc.data.response

import android.os.Parcel
import android.os.Parcelable

data class ItemShortDramaRankBean(
    var actorRoles: List<ActorRole>?,
    var coverOss: String?,
    var lastDayVotes: Int?,
    var name: String?,
    var onlineDate: String?,
    var playletId: Long?,
    var rank: Int?,
    var rankDate: String?,
    var score: Double?,
    var tags: List<String>?,
    var totalVotes: Int?,
) : Parcelable {

    // Nullable values are written as a 0/1 presence flag followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Copying the var property into a local lets the null check smart-cast it. The list is
        // written as its size followed by each role's own record, so an empty list gives flag 1
        // then size 0.
        val roles = actorRoles
        if (roles == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(roles.size)
            for (role in roles) {
                role.writeToParcel(dest, flags)
            }
        }
        // writeString and writeStringList accept null themselves, so strings and tags get no
        // presence flag.
        dest.writeString(coverOss)
        val lastDayVotes = lastDayVotes
        if (lastDayVotes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(lastDayVotes)
        }
        dest.writeString(name)
        dest.writeString(onlineDate)
        val playletId = playletId
        if (playletId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // playletId goes out as a long, so the reader must use readLong at the same position.
            dest.writeLong(playletId)
        }
        val rank = rank
        if (rank == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rank)
        }
        dest.writeString(rankDate)
        val score = score
        if (score == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(score)
        }
        dest.writeStringList(tags)
        val totalVotes = totalVotes
        if (totalVotes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalVotes)
        }
    }

    /**
     * Returns 0 because the written data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ItemShortDramaRankBean> {
        override fun createFromParcel(parcel: Parcel): ItemShortDramaRankBean {
            return ItemShortDramaRankBean(
                if (parcel.readInt() == 0) null else {
                    // The size read here both pre-sizes the list and counts the reads. For
                    // example, flag 1 and size 2 are followed by two ActorRole records.
                    val size = parcel.readInt()
                    ArrayList<ActorRole>(size).apply {
                        repeat(size) { add(ActorRole.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ItemShortDramaRankBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemShortDramaRankBean> = Creator()
    }
}
