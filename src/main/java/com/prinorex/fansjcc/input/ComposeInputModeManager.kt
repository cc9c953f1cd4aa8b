/*
 * Keeps the current input mode in Compose snapshot state, so composables that read inputMode
 * recompose after setInputMode changes it.
 */
package com.prinorex.fansjcc.input

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.input.InputModeManager

/**
 * A class controlling the current input mode.
 * 当前输入模式控制
 */
class ComposeInputModeManager(
    initialMode: InputMode,
    private val onRequest: (newMode: InputMode) -> Boolean
) : InputModeManager {
    private val mode = mutableStateOf(initialMode)
    fun setInputMode(inputMode: InputMode) {
        mode.value = inputMode
    }

    override val inputMode: InputMode
        get() = mode.value

    /**
     * Only asks onRequest and returns its answer; the stored mode changes only through a later
     * setInputMode call.
     */
    @ExperimentalComposeUiApi
    override fun requestInputMode(inputMode: InputMode): Boolean = onRequest(inputMode)
}
