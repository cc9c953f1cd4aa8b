package com.prinorex.fansjcc.diydoll.station

import java.util.Comparator

/** 守护排行气泡叠层。 */
class DiyDollGuardStationBubbleOverlay {

    /** 按气泡信息的排序值升序比较。 */
    class BubbleComparator<T> : Comparator<Any?> {
        override fun compare(o1: Any?, o2: Any?): Int {
            // Both arguments must be non-null BubbleItem values; anything else throws at the cast.
            val b1 = o1 as BubbleItem
            val b2 = o2 as BubbleItem
            return compareValues(b1.info().sortOrder(), b2.info().sortOrder())
        }
    }
}
