package com.prinorex.fansjcc.activity.homepage.fragment

import com.prinorex.fansjcc.data.response.CottonDollsLevelImageItem
import java.util.Comparator

// Orders level images by level; a missing level counts as 0.
class DaemonLevelComparator<T> : Comparator<T> {
    /**
     * Elements must be CottonDollsLevelImageItem, or the cast throws. Null levels sort together
     * with level 0.
     */
    override fun compare(a: T, b: T): Int = compareValues(
        (a as CottonDollsLevelImageItem).level ?: 0,
        (b as CottonDollsLevelImageItem).level ?: 0
    )
}
