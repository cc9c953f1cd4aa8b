/*
 * Sorts suits into a new list by remainingDays descending, then by acquiredTime descending.
 */
package com.prinorex.fansjcc.diydoll2

import com.prinorex.fansjcc.data.response.UserDollSuitResp

/**
 * Client-side sorter for [UserDollSuitResp] lists: most remaining days
 * first, then latest acquired time first.
 */
object SuitSorter {
    fun sortSuits(list: List<UserDollSuitResp>): List<UserDollSuitResp> {
        return list.sortedWith(SuitRemainingDaysComparator.thenComparing(SuitAcquiredTimeComparator))
    }
}

/**
 * A null remainingDays counts as 0, so days of 12, null and 5 sort as 12, 5, null.
 */
private object SuitRemainingDaysComparator : Comparator<UserDollSuitResp> {
    override fun compare(o1: UserDollSuitResp, o2: UserDollSuitResp): Int =
        compareValues(o2.remainingDays ?: 0, o1.remainingDays ?: 0)
}

/**
 * Times compare as strings, latest first. A null time becomes empty and sorts after all non-empty
 * ones.
 */
private object SuitAcquiredTimeComparator : Comparator<UserDollSuitResp> {
    override fun compare(o1: UserDollSuitResp, o2: UserDollSuitResp): Int =
        compareValues(o2.acquiredTime.orEmpty(), o1.acquiredTime.orEmpty())
}
