/*
 * Turns a Kotlin function into a LiveData Observer that hands each value to that function. equals
 * and hashCode use the wrapped function, so wrappers around one function object count as equal.
 */
package com.prinorex.fansjcc.activity.teams

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * - @Description 把收到的值转交给 function，包装的 function 相同即视为相等
 */
class FansTeamDetailObserver<T>(private val function: (T) -> Unit):
    Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
