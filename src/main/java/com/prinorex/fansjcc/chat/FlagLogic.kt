package com.prinorex.fansjcc.chat

import android.view.Gravity

/** The small input-bar decisions of the private-chat screen. */
object FlagLogic {

    /** The plus panel closes when the input gains focus while the panel is open. */
    fun shouldCloseOnFocus(hasFocus: Boolean, panelOpen: Boolean): Boolean = hasFocus && panelOpen

    /** A touch on the list dismisses the panel and keyboard, unless a recording is showing. */
    fun shouldDismissOnTouch(panelOpen: Boolean, inputFocused: Boolean, recording: Boolean): Boolean =
        (panelOpen || inputFocused) && !recording

    /** [value] while [shown] is set (the keyboard is up), else 0. */
    fun valueUnlessFlagged(shown: Boolean, value: Int): Int = if (shown) value else 0

    fun eitherTrue(a: Boolean, b: Boolean): Boolean = a || b

    fun neitherSet(a: Boolean, b: Boolean): Boolean = !a && !b

    /** Gravity of the input row: a multi-line input keeps the buttons at the bottom. */
    fun sizeForCount(lineCount: Int): Int =
        if (lineCount > 1) Gravity.BOTTOM else Gravity.CENTER_VERTICAL
}
