/*
 * Helpers to build, detect and fail on a missing Main dispatcher.
 */
package com.prinorex.fansjcc.coroutines

import com.prinorex.fansjcc.core.MainDispatcher

// Never returns: rethrows the given cause or reports the missing module.
fun createMissingDispatcher(cause: Throwable? = null, errorHint: String? = null): MissingMainDispatcher {
    if (cause != null) throw cause
    throwMissingMainDispatcher()
}

/**
 * A dispatcher counts as missing when its immediate form is a MissingMainDispatcher.
 */
val MainDispatcher.isMissing: Boolean
    get() = immediate is MissingMainDispatcher

fun throwMissingMainDispatcher(): Nothing =
    throw IllegalStateException(
        "Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, " +
                "e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'"
    )

fun MainDispatcherFactory.createDispatcher(factories: List<MainDispatcherFactory>): MainDispatcher {
    try {
        // Any Throwable from newDispatcher goes to createMissingDispatcher, which rethrows it.
        return newDispatcher(factories)
    } catch (e: Throwable) {
        return createMissingDispatcher(e, errorHint())
    }
}
