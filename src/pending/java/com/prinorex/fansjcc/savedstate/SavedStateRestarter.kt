/*
 * Holds a SavedStateRegistry for one owner and ties it to that owner's lifecycle. Attaching is
 * allowed only while the lifecycle is still INITIALIZED. A restore attaches on its own first if
 * that has not happened yet. The restore itself must run before the owner reaches STARTED, and the
 * save later writes the registry into the outgoing bundle.
 */
package com.prinorex.fansjcc.savedstate

import android.os.Bundle
import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner

class SavedStateRestarter(
    private val owner: SavedStateRegistryOwner,
) {
    val registry: SavedStateRegistry = SavedStateRegistry()
    private var restored = false

    @MainThread
    fun performAttach() {
        val lifecycle: Lifecycle = owner.lifecycle
        check(lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }
        lifecycle.a(androidx.savedstate.a(owner))
        registry.performAttach(lifecycle)
        // The flag is set only after the attach succeeds, so performRestore does not attach a
        // second time.
        restored = true
    }

    @MainThread
    fun performRestore(savedState: Bundle?) {
        if (!restored) {
            performAttach()
        }
        val lifecycle: Lifecycle = owner.lifecycle
        // CREATED still passes this check, but STARTED or RESUMED throws IllegalStateException.
        check(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            "performRestore cannot be called when owner is ${lifecycle.currentState}"
        }
        registry.f(savedState)
    }

    @MainThread
    fun performSave(outBundle: Bundle) {
        registry.g(outBundle)
    }

    companion object {
        @JvmStatic
        fun create(owner: SavedStateRegistryOwner): SavedStateRestarter =
            SavedStateRestarter(owner)
    }
}
