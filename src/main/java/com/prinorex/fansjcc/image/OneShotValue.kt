package com.prinorex.fansjcc.image

/**
 * An event value that each consumer (named by a key) takes at most once, so a LiveData that
 * re-delivers it to a new observer does not repeat the action.
 */
class OneShotValue<T>(private val value: T) {
    private val takenBy = HashSet<String>()

    fun takeOnce(key: String): T? {
        return if (takenBy.add(key)) value else null
    }
}
