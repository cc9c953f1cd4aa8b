/*
 * Orders activity-pay products for display and picks which one starts selected; both functions are
 * pure and take the product list as given.
 */
package com.prinorex.fansjcc.activitypay2

import com.prinorex.fansjcc.data.response.ActivityPayProductResp

object ProductFilter {

    fun sortProducts(products: List<ActivityPayProductResp>): List<ActivityPayProductResp> {
        // Products with no sortOrder go last, and ties break on productCode with null read as
        // empty; for example, orders 2, null, 1 come out as 1, 2, null.
        return products.sortedWith(
            compareBy<ActivityPayProductResp> { it.sortOrder ?: Int.MAX_VALUE }
                .thenBy { it.productCode.orEmpty() }
        )
    }

    /**
     * Returns -1 only for an empty list; otherwise the first product flagged defaultSelected, else
     * the first whose name contains the fixed text literal, else 0.
     */
    fun findDefaultProductIndex(products: List<ActivityPayProductResp>): Int {
        if (products.isEmpty()) return -1
        val idxDefault = products.indexOfFirst { it.defaultSelected == true }
        if (idxDefault >= 0) return idxDefault
        val idxBasic = products.indexOfFirst { it.productName?.contains("基础") == true }
        if (idxBasic >= 0) return idxBasic
        return 0
    }
}
