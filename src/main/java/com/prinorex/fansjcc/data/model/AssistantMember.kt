package com.prinorex.fansjcc.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 助理成员模型。
 */
@Parcelize
data class AssistantMember(
    val id: String,
    val name: String,
    val role: String,
    val experience: Int,
    val isPending: Boolean
) : Parcelable
