/*
 * Carries a production team's actor and director lists across Android Parcel boundaries, with
 * writeToParcel and CREATOR.createFromParcel mirroring each other int by int. Each list is written
 * as a presence flag, then its size, then a 1/0 null flag for each element followed by that
 * element's own parcel data. The reader must consume the same fields in the same order, actors
 * before directors.
 */
package com.prinorex.fansjcc.short_drama.resp

import android.os.Parcel
import android.os.Parcelable

data class MakingTeamResp(
    var actors: List<Actor?>?,
    var directors: List<Director?>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MakingTeamResp> = object : Parcelable.Creator<MakingTeamResp> {
            override fun createFromParcel(source: Parcel): MakingTeamResp {
                return MakingTeamResp(
                    actors = if (source.readInt() == 0) null else {
                        val size = source.readInt()
                        ArrayList<Actor?>(size).apply {
                            repeat(size) {
                                add(if (source.readInt() == 0) null else Actor.CREATOR.createFromParcel(source))
                            }
                        }
                    },
                    directors = if (source.readInt() == 0) null else {
                        val size = source.readInt()
                        ArrayList<Director?>(size).apply {
                            repeat(size) {
                                add(if (source.readInt() == 0) null else Director.CREATOR.createFromParcel(source))
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<MakingTeamResp?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For actors = [a, null] this writes 1, 2, 1, a's fields, 0; a null list writes just 0.
        actors?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { actor ->
                actor?.let {
                    dest.writeInt(1)
                    actor.writeToParcel(dest, flags)
                } ?: dest.writeInt(0)
            }
        } ?: dest.writeInt(0)

        directors?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { director ->
                director?.let {
                    dest.writeInt(1)
                    director.writeToParcel(dest, flags)
                } ?: dest.writeInt(0)
            }
        } ?: dest.writeInt(0)
    }
}
