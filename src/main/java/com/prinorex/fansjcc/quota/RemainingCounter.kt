/*
 * Returns limit minus used, never below zero; a null used counts as 0, and an absent or
 * non-positive limit counts as 20.
 */
package com.prinorex.fansjcc.quota

object RemainingCounter {
    fun remaining(used: Int?, limit: Int?): Int {
        val u = used ?: 0
        val l = limit?.takeIf { it > 0 } ?: 20
        return (l - u).coerceAtLeast(0)
    }
}
