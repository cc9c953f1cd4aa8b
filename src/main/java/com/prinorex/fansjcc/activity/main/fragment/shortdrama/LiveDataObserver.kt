/*
 * Wraps a lambda as a LiveData Observer that forwards onChanged to it. Equality and hash code
 * follow the wrapped function, so two wrappers around the same lambda compare equal.
 */
package com.prinorex.fansjcc.activity.main.fragment.shortdrama

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun onChanged(value: T) {
        function.invoke(value)
    }
}
