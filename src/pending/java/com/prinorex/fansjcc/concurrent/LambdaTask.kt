/*
 * Wraps a lambda as a Task; execute runs it once and returns -1.
 */
package com.prinorex.fansjcc.concurrent

internal class LambdaTask(
    name: String,
    cancellable: Boolean,
    private val action: () -> Unit,
) : Task(name, cancellable) {

    override fun execute(): Long {
        action()
        return -1L
    }
}
