/*
 * Holds the data for posting a flash-exchange card, including optional signed-card and
 * full-set-card details, and makes it Parcelable by hand so it can pass between Android
 * components. writeToParcel writes every field in a fixed order, and CREATOR.createFromParcel
 * reads them back in exactly that order. Nullable numbers, the nullable Boolean and the theme are
 * each preceded by an int flag: 0 for null, 1 for present. Adding, removing or reordering a field
 * means changing both methods together, or every later field is read from the wrong position.
 */
package com.prinorex.fansjcc.data.params

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.prinorex.fansjcc.flashcard.bean.IdolCardDefaultTheme

/**
 * 发布闪换卡请求参数
 * @param idolName 明星名称
 * @param celebrityId 明星ID
 * @param productId 商品ID
 * @param posterImageUrl 海报图片URL
 * @param localPosterFilePath 本地海报路径
 * @param cardCode 卡片code
 * @param cardType 卡片类型
 * @param isMultiImage 是否多图
 * @param bagNo 愿望单中对应袋号
 */
data class FlashCardPostParams(
    val idolName: String?,
    val celebrityId: String?,
    val productId: Long?,
    val posterImageUrl: String?,
    val localPosterFilePath: String? = null,
    val cardCode: String? = null,
    val cardType: Int? = null,
    val isMultiImage: Boolean? = null,
    val bagNo: String? = null,

    val signedCardPost: Boolean = false,// 是否签名卡
    val signImageUrl: String? = null,  // 签名卡图片
    val signContent: String? = null,   // 签名内容

    val setCardPost: Boolean = false, // 是否全员卡
    val setCardName: String? = null,  // 全员卡名字
    val setCardImageUrl: String? = null,  // 全员卡正面
    val setCardReverseUrl: String? = null, // 全员卡反面
    val setCardIsHidden: Int? = null,  // 全员卡是否是隐藏卡
    val setCardTheme: IdolCardDefaultTheme? = null   // 全员卡主题
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FlashCardPostParams> {
        override fun createFromParcel(parcel: Parcel): FlashCardPostParams {
            // Arguments are positional, so each read here must line up with the write in
            // writeToParcel; for example, productId 42 is written as 1 then 42, while null is
            // written as a single 0 and readLong is skipped.
            return FlashCardPostParams(
                parcel.readString(),  // idolName
                parcel.readString(),  // celebrityId
                if (parcel.readInt() == 0) null else parcel.readLong(),  // productId
                parcel.readString(),  // posterImageUrl
                parcel.readString(),    // localPosterFilePath
                parcel.readString(),       // cardCode
                if (parcel.readInt() == 0) null else parcel.readInt(),  // cardType
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,  // isMultiImage
                parcel.readString(),       // bagNo
                parcel.readInt() != 0,     // signedCardPost
                parcel.readString(),       // signImageUrl
                parcel.readString(),       // signContent
                parcel.readInt() != 0,     // setCardPost
                parcel.readString(),       // setCardName
                parcel.readString(),       // setCardImageUrl
                parcel.readString(),       // setCardReverseUrl
                if (parcel.readInt() == 0) null else parcel.readInt(),  // setCardIsHidden
                if (parcel.readInt() != 0) parcelableCreator<IdolCardDefaultTheme>().createFromParcel(parcel) else null  // setCardTheme
            )
        }

        /**
         * Parcel uses this to build typed arrays, and all slots start as null.
         */
        override fun newArray(size: Int): Array<FlashCardPostParams?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because nothing written here is flagged as a special object such as a file
     * descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(idolName)
        dest.writeString(celebrityId)
        // The presence flag comes first so the reader knows whether a long follows.
        if (productId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(productId)
        }
        dest.writeString(posterImageUrl)
        dest.writeString(localPosterFilePath)
        dest.writeString(cardCode)
        if (cardType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cardType)
        }
        // Three states map to flag and value: null writes only 0, true writes 1 and 1, and false
        // writes 1 and 0.
        if (isMultiImage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isMultiImage) 1 else 0)
        }
        dest.writeString(bagNo)
        // Non-null Booleans are written as a single int with no presence flag.
        dest.writeInt(if (signedCardPost) 1 else 0)
        dest.writeString(signImageUrl)
        dest.writeString(signContent)
        dest.writeInt(if (setCardPost) 1 else 0)
        dest.writeString(setCardName)
        dest.writeString(setCardImageUrl)
        dest.writeString(setCardReverseUrl)
        if (setCardIsHidden == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(setCardIsHidden)
        }
        // The theme writes its own fields after the flag, and the reader rebuilds it through its
        // creator, so that class's read and write formats must match.
        if (setCardTheme == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            setCardTheme.writeToParcel(dest, flags)
        }
    }
}
