package com.prinorex.fansjcc.privatechat.picker

import com.prinorex.fansjcc.data.response.FansGroupItems

// Orders fans groups by total DKP, highest first; unparsable values count as 0.
class DkpComparator : Comparator<FansGroupItems> {
    override fun compare(o1: FansGroupItems, o2: FansGroupItems): Int {
        val value1 = o1.totalDkp?.toDoubleOrNull() ?: 0.0
        val value2 = o2.totalDkp?.toDoubleOrNull() ?: 0.0
        // The arguments are swapped to sort in descending order, e.g. 5.0 sorts before 2.5.
        return value2.compareTo(value1)
    }
}
