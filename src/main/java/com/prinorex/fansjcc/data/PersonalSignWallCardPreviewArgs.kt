/*
 * Holds the preview fields of a sign-wall card as a Parcelable, so they can be passed between
 * Android components.
 */
package com.prinorex.fansjcc.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The plugin generates the Parcelable write and read code.
 */
@Parcelize
data class PersonalSignWallCardPreviewArgs(
    val cardType: Int?,
    val cardCode: String?,
    val cardImageUrl: String?,
    val signImageUrl: String?,
    val isSigned: Int?,
    val applyUserName: String?,
    val signMessage: String?,
    val applyContent: String?
) : Parcelable
