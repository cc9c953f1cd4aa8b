package com.prinorex.fansjcc.activity.main.fragment.starlight.dkp.user.fragment

import androidx.lifecycle.Observer
import com.prinorex.fansjcc.data.response.GetMonthRankResponse
import kotlin.jvm.functions.Function1
import com.prinorex.fansjcc.tuples.FunctionBase
import com.prinorex.fansjcc.util2.FunctionAdapter

/**
 * Same function-based equality as FunctionObserver, typed for month rows.
 */
class MonthRowsObserver(private val function: Function1<List<GetMonthRankResponse?>?, Unit?>) :
    Observer<List<GetMonthRankResponse?>?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        return (other is Observer<*>) && (other is FunctionAdapter) && functionBase == other.functionBase
    }

    override fun hashCode(): Int {
        return functionBase.hashCode()
    }

    override fun getFunctionBase(): FunctionBase<*> = function

    override fun onChanged(p0: List<GetMonthRankResponse?>?) {
        function.invoke(p0)
    }
}
