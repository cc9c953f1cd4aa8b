/*
 * Holds one flash-card list entry and moves it across Android Parcels by hand. writeToParcel
 * writes the fields in declaration order, and Creator.createFromParcel reads them back in that
 * same order, so both must change together whenever a field is added, removed or reordered. The
 * nested ProductImages and IdolCardDefaultTheme values are written and read by their own parcel
 * code.
 */
package com.prinorex.fansjcc.flashcard.bean

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class FlashListTabItem(
    var celebrityId: String? = null,
    var bizType: Int? = null,
    var celebrityName: String? = null,
    var count: Int? = null,
    var exchangeStartTime: Long? = null,
    var productId: Long? = null,
    var productName: String? = null,
    var productDesc: String? = null,
    var productImage: String? = null,
    var cardsReverse: String? = null,
    var productImages: ProductImages? = null,
    var serviceTime: Long? = null,
    var status: Int? = null,
    var stock: Int? = null,
    var defaultTheme: IdolCardDefaultTheme? = null,
) : Parcelable {
    override fun describeContents() = 0

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(celebrityId)
        // The run block yields 0 when bizType is null and 1 otherwise; for bizType = 3 the parcel
        // gets 1 then 3, and for null it gets a lone 0.
        dest.writeInt(bizType.run {
            this ?: return@run 0
            1
        })
        bizType?.let { dest.writeInt(it) }
        // Strings go in without a flag because writeString records null itself.
        dest.writeString(celebrityName)
        dest.writeInt(count.run {
            this ?: return@run 0
            1
        })
        count?.let { dest.writeInt(it) }
        dest.writeInt(exchangeStartTime.run {
            this ?: return@run 0
            1
        })
        exchangeStartTime?.let { dest.writeLong(it) }
        dest.writeInt(productId.run {
            this ?: return@run 0
            1
        })
        productId?.let { dest.writeLong(it) }
        dest.writeString(productName)
        dest.writeString(productDesc)
        dest.writeString(productImage)
        dest.writeString(cardsReverse)
        dest.writeInt(productImages.run {
            this ?: return@run 0
            1
        })
        // The nested object writes its own fields inline, right after the flag, with the same
        // flags value passed through.
        productImages?.writeToParcel(dest, flags)
        dest.writeInt(serviceTime.run {
            this ?: return@run 0
            1
        })
        serviceTime?.let { dest.writeLong(it) }
        dest.writeInt(status.run {
            this ?: return@run 0
            1
        })
        status?.let { dest.writeInt(it) }
        dest.writeInt(stock.run {
            this ?: return@run 0
            1
        })
        stock?.let { dest.writeInt(it) }
        dest.writeInt(defaultTheme.run {
            this ?: return@run 0
            1
        })
        // defaultTheme is written last, so it must also be the last value read in
        // createFromParcel.
        defaultTheme?.writeToParcel(dest, flags)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlashListTabItem> = Creator()
    }

    class Creator : Parcelable.Creator<FlashListTabItem> {
        override fun createFromParcel(parcel: Parcel): FlashListTabItem {
            // The named arguments are evaluated in the exact order writeToParcel wrote them; each
            // flag is consumed first, and a 0 flag leaves the value null without reading further.
            return FlashListTabItem(
                celebrityId = parcel.readString(),
                bizType = parcel.readInt().run { if (this == 0) null else parcel.readInt() },
                celebrityName = parcel.readString(),
                count = parcel.readInt().run { if (this == 0) null else parcel.readInt() },
                exchangeStartTime = parcel.readInt()
                    .run { if (this == 0) null else parcel.readLong() },
                productId = parcel.readInt().run { if (this == 0) null else parcel.readLong() },
                productName = parcel.readString(),
                productDesc = parcel.readString(),
                productImage = parcel.readString(),
                cardsReverse = parcel.readString(),
                productImages = parcel.readInt().run {
                    // Reads the nested object from the current parcel position, matching
                    // productImages.writeToParcel.
                    if (this == 0) null else ProductImages.CREATOR.createFromParcel(
                        parcel
                    )
                },
                serviceTime = parcel.readInt()
                    .run { if (this == 0) null else parcel.readLong() },
                status = parcel.readInt().run { if (this == 0) null else parcel.readInt() },
                stock = parcel.readInt().run { if (this == 0) null else parcel.readInt() },
                defaultTheme = parcel.readInt().run {
                    // parcelableCreator resolves the CREATOR of IdolCardDefaultTheme by type to
                    // rebuild the nested theme.
                    if (this == 0) null else parcelableCreator<IdolCardDefaultTheme>().createFromParcel(
                        parcel
                    )
                }

            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<FlashListTabItem?> {
            return arrayOfNulls(size)
        }
    }
}
