/*
 * Loads the Main dispatcher once, on first use of the object, from MainDispatcherFactory
 * implementations found by ServiceLoader. The highest-priority factory builds the dispatcher and
 * is given the full factory list. With no factory, or when loading throws, the result comes from
 * createMissingDispatcher, which receives any Throwable as its cause.
 */
package com.prinorex.fansjcc.coroutines

import com.prinorex.fansjcc.core.MainDispatcher
import java.util.ServiceLoader

object MainDispatcherLoader {

    private const val DEBUG_PROPERTY_NAME = "kotlinx.coroutines.fast.service.loader"

    /**
     * Runs before mainDispatcher is initialised because it is declared first; its result is
     * discarded.
     */
    init {
        systemProp(DEBUG_PROPERTY_NAME, true)
    }

    @JvmField
    val mainDispatcher: MainDispatcher = loadMainDispatcher()

    fun loadMainDispatcher(): MainDispatcher {
        return try {
            // Uses the factory interface's own class loader; toList instantiates every provider
            // before any is chosen.
            val factories = ServiceLoader.load(
                MainDispatcherFactory::class.java,
                MainDispatcherFactory::class.java.classLoader
            ).iterator().asSequence().toList()

            // Pick the factory with the highest priority; the first one wins on ties.
            var result: MainDispatcherFactory? = null
            val it = factories.iterator()
            if (it.hasNext()) {
                result = it.next()
                if (it.hasNext()) {
                    var maxPriority = result.priority
                    do {
                        val element = it.next()
                        val priority = element.priority
                        if (maxPriority < priority) {
                            maxPriority = priority
                            result = element
                        }
                    } while (it.hasNext())
                }
            }
            val firstFactory = result
            // The whole list goes to the chosen factory, not just the winner.
            firstFactory?.createDispatcher(factories)
                ?: createMissingDispatcher()
        } catch (e: Throwable) {
            createMissingDispatcher(e)
        }
    }
}
