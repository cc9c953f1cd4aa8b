/*
 * Predicates that report whether a rank list, or every page, has nothing to show.
 */
package com.prinorex.fansjcc.diydoll.guard2

object EmptyPageChecker {
    fun isRankEmpty(rankList: List<*>, isSelected: Boolean): Boolean {
        return rankList.isEmpty() && !isSelected
    }

    fun areAllPagesEmpty(pages: List<List<*>>): Boolean {
        return pages.all { it.isEmpty() }
    }
}
