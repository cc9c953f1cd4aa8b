/*
 * Wraps a one-argument function as an androidx.lifecycle Observer and hands each changed value
 * straight to that function.
 */
package com.prinorex.fansjcc.activity.main.fragment.mine

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards each value to the wrapped function; equality follows that function.
class FunctionObserver(private val function: Function1<Any?, Unit>): Observer<Any?>, FunctionAdapter{
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Matches any Observer that is also a FunctionAdapter with the same delegate, not just
        // other FunctionObserver instances.
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        // Hashes the delegate so that equal wrappers also hash alike.
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

}
