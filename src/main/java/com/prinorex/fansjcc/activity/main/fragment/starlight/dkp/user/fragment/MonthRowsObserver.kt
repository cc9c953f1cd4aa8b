/*
 * Adapts a function over a month rank list into an Observer of that list type, forwarding each
 * change to the function.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight.dkp.user.fragment

import androidx.lifecycle.Observer
import com.prinorex.fansjcc.data.response.GetMonthRankResponse
import kotlin.jvm.functions.Function1

import kotlin.jvm.internal.FunctionAdapter

class MonthRowsObserver(private val function: Function1<List<GetMonthRankResponse?>?, Unit?>) :
    Observer<List<GetMonthRankResponse?>?>, FunctionAdapter {
    /**
     * Equal to any Observer that is also a FunctionAdapter wrapping the same function, which
     * matches hashCode, since hashCode hashes that same function.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Observer<*>) && (other is FunctionAdapter) && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: List<GetMonthRankResponse?>?) {
        function.invoke(value)
    }
}
