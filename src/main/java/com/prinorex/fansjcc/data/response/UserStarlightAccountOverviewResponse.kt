/*
 * Carries starlight balances and reduces them to one non-negative Long total.
 */
package com.prinorex.fansjcc.data.response

import com.google.gson.annotations.SerializedName

data class UserStarlightAccountOverviewResponse(
    @SerializedName("commonStarlightBalance")
    val commonStarlightBalance: Int = 0,
    @SerializedName("limitedStarlightBalance")
    val limitedStarlightBalance: Int = 0,
    @SerializedName("totalStarlightBalance")
    val totalStarlightBalance: Int? = null
) {
    fun resolveTotalStarlightBalance(): Long {
        // A present total wins; otherwise the two parts are summed, each clamped at zero, so null,
        // 5 and -3 give 5.
        return totalStarlightBalance?.toLong()?.coerceAtLeast(0L)
            ?: (commonStarlightBalance.toLong().coerceAtLeast(0L) + limitedStarlightBalance.toLong().coerceAtLeast(0L))
    }
}
