/*
 * Wraps a one-argument function as a LiveData Observer and forwards every onChanged value to that
 * function.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight.dkp.user

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1

import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Equality requires another Observer that is also a FunctionAdapter, compared only by
        // functionDelegate.
        return (other is Observer<*>) && (other is FunctionAdapter) && functionDelegate == other.functionDelegate
    }

    /**
     * Hashes by the delegate so it stays consistent with equals, which means wrappers of one
     * function hash alike and compare equal.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
