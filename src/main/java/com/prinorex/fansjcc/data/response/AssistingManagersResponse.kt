/*
 * Carries the manager count limit, the current count and an optional list of AssistingManagerItem
 * across Android Parcels. writeToParcel and Creator.createFromParcel use the same field order. The
 * list is framed as a flag, a count and then each item. Each item is written by
 * AssistingManagerItem's own writer and read back by its CREATOR, so nested decorations travel
 * with it.
 */
package com.prinorex.fansjcc.data.response

import android.os.Parcel
import android.os.Parcelable

data class AssistingManagersResponse(
    val maxAssistingManagerCount: Int = 0,
    val currentAssistingManagerCount: Int = 0,
    val managerList: List<AssistingManagerItem>? = null,
) : Parcelable {

    class Creator : Parcelable.Creator<AssistingManagersResponse> {
        override fun createFromParcel(parcel: Parcel): AssistingManagersResponse {
            return AssistingManagersResponse(
                maxAssistingManagerCount = parcel.readInt(),
                currentAssistingManagerCount = parcel.readInt(),
                // presence flag, then size and items
                managerList = if (parcel.readInt() == 0) null
                else ArrayList<AssistingManagerItem>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(AssistingManagerItem.CREATOR.createFromParcel(parcel))
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<AssistingManagersResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssistingManagersResponse> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(maxAssistingManagerCount)
        dest.writeInt(currentAssistingManagerCount)
        // The flag keeps null apart from an empty list: null writes 0, an empty list writes 1 then
        // 0, and the reader restores each as it was written.
        if (managerList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(managerList.size)
            for (item in managerList) {
                item.writeToParcel(dest, flags)
            }
        }
    }
}
