/*
 * Parcelable summary of a fan group's charity counts, with every field nullable and without
 * defaults.
 */
package com.prinorex.fansjcc.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CharityDetailHeader(
    val groupLogo: String?,
    val groupName: String?,
    val reachedActivityCount: Int?,
    val pendingCount: Int?,
    val donatedCount: Int?
) : Parcelable
