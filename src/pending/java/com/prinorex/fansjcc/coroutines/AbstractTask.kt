/*
 * Base for tasks run through execute(Any?); its toString prints the simple class name, '@', then
 * the hex address.
 */
package com.prinorex.fansjcc.coroutines

import com.prinorex.fansjcc.core.hexAddress
import com.prinorex.fansjcc.core.simpleClassName

abstract class AbstractTask {
    abstract fun execute(c: Any?): Any?

    override fun toString(): String = simpleClassName + '@' + hexAddress
}
