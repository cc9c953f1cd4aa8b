/*
 * Orders activity products by sortOrder ascending, with a missing sortOrder last and ties broken
 * by productCode. It also picks a default index: the first product whose name contains "基础", else
 * 0, or -1 for an empty list.
 */
package com.prinorex.fansjcc.activitypay

import com.prinorex.fansjcc.data.response.ActivityPayProductResp

/** 活动支付商品排序、基础产品定位 */
internal object ProductSorter {

    fun findBaseProductIndex(products: List<ActivityPayProductResp>): Int {
        if (products.isEmpty()) return -1
        products.indexOfFirst { it.productName?.contains("基础") == true }
            .takeIf { it >= 0 }
            ?.let { return it }
        return 0
    }

    /**
     * sortedWith returns a new list and is stable, so products equal on both keys keep their input
     * order.
     */
    fun sortProducts(products: List<ActivityPayProductResp>): List<ActivityPayProductResp> =
        products.sortedWith(ProductCodeComparator(SortOrderComparator()))

    class SortOrderComparator : Comparator<ActivityPayProductResp> {
        // A null sortOrder counts as Int.MAX_VALUE; e.g. orders 2, null, 1 sort as 1, 2, null.
        override fun compare(o1: ActivityPayProductResp, o2: ActivityPayProductResp): Int =
            compareValues(o1.sortOrder ?: Int.MAX_VALUE, o2.sortOrder ?: Int.MAX_VALUE)
    }

    class ProductCodeComparator(private val comparator: Comparator<ActivityPayProductResp>) : Comparator<ActivityPayProductResp> {
        /**
         * A null productCode compares as an empty string, so it sorts before any non-empty code
         * within the same sortOrder.
         */
        override fun compare(o1: ActivityPayProductResp, o2: ActivityPayProductResp): Int =
            comparator.compare(o1, o2).takeIf { it != 0 }
                ?: compareValues(o1.productCode.orEmpty(), o2.productCode.orEmpty())
    }
}
