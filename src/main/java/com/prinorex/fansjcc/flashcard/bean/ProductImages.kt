/*
 * Holds a set of nullable image strings for one product and lets Android pass it between
 * components as a Parcelable. writeToParcel writes all twenty-five strings in declaration order,
 * and the Parcel constructor reads them back in that same order. CREATOR is how the platform
 * rebuilds instances. Both sides must list the fields identically, or the values land in the wrong
 * properties.
 */
package com.prinorex.fansjcc.flashcard.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property defaults to null, so an instance can be built with no arguments and filled in
 * later through the var setters.
 */
data class ProductImages(
    var brithPoster: String? = null,
    var brithShare: String? = null,
    var brithSingleShare: String? = null,
    var collectionPoster: String? = null,
    var collectionShare: String? = null,
    var collectionSingleShare: String? = null,
    var flashcards2x: String? = null,
    var flashcardsReverse: String? = null,
    var normalPoster: String? = null,
    var normalShare: String? = null,
    var normalSingleShare: String? = null,
    var setDefaultBg: String? = null,
    var setNameImage: String? = null,
    var setCardsReverse: String? = null,
    var posterHideBg: String? = null,
    var posterHideTo: String? = null,
    var posterSsrBg: String? = null,
    var posterSsrTo: String? = null,
    var posterSrBg: String? = null,
    var posterSrTo: String? = null,
    var posterRBg: String? = null,
    var posterRTo: String? = null,
    var storyIcon: String? = null,
    var storyImage: String? = null,
    var storyBtnImage: String? = null,

    ) : Parcelable {
    /**
     * Each readString call fills the next primary-constructor parameter in position. A null
     * written by writeString comes back as null. A new field must be added here and in
     * writeToParcel at the same index.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()


    ) {
    }

    /**
     * The flags argument is not used. The write order here is the contract the Parcel constructor
     * relies on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(brithPoster)
        parcel.writeString(brithShare)
        parcel.writeString(brithSingleShare)
        parcel.writeString(collectionPoster)
        parcel.writeString(collectionShare)
        parcel.writeString(collectionSingleShare)
        parcel.writeString(flashcards2x)
        parcel.writeString(flashcardsReverse)
        parcel.writeString(normalPoster)
        parcel.writeString(normalShare)
        parcel.writeString(normalSingleShare)
        parcel.writeString(setDefaultBg)
        parcel.writeString(setNameImage)
        parcel.writeString(setCardsReverse)
        parcel.writeString(posterHideBg)
        parcel.writeString(posterHideTo)
        parcel.writeString(posterSsrBg)
        parcel.writeString(posterSsrTo)
        parcel.writeString(posterSrBg)
        parcel.writeString(posterSrTo)
        parcel.writeString(posterRBg)
        parcel.writeString(posterRTo)
        parcel.writeString(storyIcon)
        parcel.writeString(storyImage)
        parcel.writeString(storyBtnImage)
    }

    /**
     * Returning 0 means no marshalled content needs special handling such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field, which Android looks
     * up by that name when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<ProductImages> {
        override fun createFromParcel(parcel: Parcel): ProductImages {
            return ProductImages(parcel)
        }

        /**
         * Gives an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ProductImages?> {
            return arrayOfNulls(size)
        }
    }
}
