package com.prinorex.fansjcc.diydoll2

import com.prinorex.fansjcc.data.response.UserDollFragmentItemResp
import com.prinorex.fansjcc.data.response.UserDollFragmentWarehouseResp

/**
 * Sorter for the fragment warehouse: the universal fragment, when present,
 * is pinned at the top, then suit-fragments are sorted by balance desc /
 * last-acquired desc.
 *
 * @param warehouse The fragment warehouse response, may be null.
 * @return An ordered list of items ready for [DollFragmentAdapter].
 */
object FragmentSorter {
    fun buildFragmentList(warehouse: UserDollFragmentWarehouseResp?): List<UserDollFragmentItemResp> {
        // A null warehouse gives an empty list, not an error.
        if (warehouse == null) return emptyList()
        val sortedSuit = warehouse.suitFragments.orEmpty()
            .sortedWith(FragmentBalanceComparator.thenComparing(FragmentLastAcquiredTimeComparator))
        return buildList {
            // The universal fragment is added before the sort result and never takes part in
            // sorting. When it is null, the list holds only suit fragments.
            warehouse.universalFragment?.let { add(it) }
            addAll(sortedSuit)
        }
    }
}

private object FragmentBalanceComparator : Comparator<UserDollFragmentItemResp> {
    override fun compare(o1: UserDollFragmentItemResp, o2: UserDollFragmentItemResp): Int =
        compareValues(o2.balance ?: 0, o1.balance ?: 0)
}

private object FragmentLastAcquiredTimeComparator : Comparator<UserDollFragmentItemResp> {
    override fun compare(o1: UserDollFragmentItemResp, o2: UserDollFragmentItemResp): Int =
        compareValues(o2.lastAcquiredTime.orEmpty(), o1.lastAcquiredTime.orEmpty())
}
