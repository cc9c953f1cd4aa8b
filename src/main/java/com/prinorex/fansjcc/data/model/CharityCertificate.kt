/*
 * Parcelable data for a charity certificate, so it can be carried in a Bundle or Intent.
 */
package com.prinorex.fansjcc.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable, and only userName has a default, which is null.
 */
@Parcelize
data class CharityCertificate(
    val fanGroupName: String?,
    val activityMonth: String?,
    val activityName: String?,
    val totalLoveCount: Int?,
    val issueDate: String?,
    val userName: String? = null
) : Parcelable
