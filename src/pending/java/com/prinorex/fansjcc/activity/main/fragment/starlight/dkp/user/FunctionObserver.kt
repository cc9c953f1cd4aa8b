package com.prinorex.fansjcc.activity.main.fragment.starlight.dkp.user

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import com.prinorex.fansjcc.tuples.FunctionBase
import com.prinorex.fansjcc.util2.FunctionAdapter

/**
 * Observer wrapper whose identity is the wrapped function: two wrappers around the same function
 * are equal and hash alike, so either can stand for the other as a key.
 */
class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>,
    FunctionAdapter {

    override fun getFunctionBase(): FunctionBase<*> = function

    override fun equals(other: Any?): Boolean {
        // Equality requires another Observer that is also a FunctionAdapter, compared only by
        // functionBase.
        return (other is Observer<*>) && (other is FunctionAdapter) && functionBase == other.functionBase
    }

    override fun hashCode(): Int {
        return functionBase.hashCode()
    }

    override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }
}
