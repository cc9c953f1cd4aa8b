package com.prinorex.fansjcc.data.response

/**
 * A decoration attached to a system message (decorationList of UserSystemMessageResponse), shown as
 * one reward cell: its name and picture.
 */
data class DecoSysMsg(
    val decorationName: String? = null,
    val decorationImageUrl: String? = null,
)
