/*
 * Carries two nullable lists of search terms, the hot searches and the user's own history, and
 * implements Parcelable by hand so the pair can be passed between Android components.
 */
package com.prinorex.fansjcc.flashcard.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class FlashCardSearchHisResp(
    var hotSearchHistory: List<String>?, // 可空列表
    var searchHistory: List<String>? // 可空列表
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The lists are written in this order and createFromParcel reads them back in the same order,
     * so changing the order on only one side would swap the two lists.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(hotSearchHistory)
        dest.writeStringList(searchHistory)
    }

    companion object CREATOR : Parcelable.Creator<FlashCardSearchHisResp> {
        override fun createFromParcel(parcel: Parcel): FlashCardSearchHisResp {
            return FlashCardSearchHisResp(
                parcel.createStringArrayList(), // 这会返回 List<String>?
                parcel.createStringArrayList()  // 这会返回 List<String>?
            )
        }

        override fun newArray(size: Int): Array<FlashCardSearchHisResp?> {
            return arrayOfNulls(size)
        }
    }
}
