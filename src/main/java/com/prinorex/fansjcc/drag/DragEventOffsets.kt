/*
 * Reads a held drag event's x and y into a new Compose Offset on each access.
 */
package com.prinorex.fansjcc.drag

import androidx.compose.ui.geometry.Offset

val DragEventHolder.toOffset: Offset
    get() = Offset(event.x, event.y)
