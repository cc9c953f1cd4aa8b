/*
 * Wraps one non-null box id; @Keep stops shrinkers from removing or renaming it.
 */
package com.prinorex.fansjcc.data.request

import androidx.annotation.Keep

@Keep
data class StarlightBoxClaimRequest(
    val boxId: Long
)
