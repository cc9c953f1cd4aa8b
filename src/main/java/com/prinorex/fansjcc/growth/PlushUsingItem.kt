/*
 * One in-use entry, whose blank or missing imageUrl gives way to imageRes.
 */
package com.prinorex.fansjcc.growth

import com.prinorex.fansjcc.R

data class PlushUsingItem(
    val caption: String,
    val imageRes: Int = R.drawable.ic_plush_placeholder,
    val imageUrl: String? = null,
)
