/*
 * Declares six file-private extensions on DragAndDropTarget named after drag phases. Each accepts
 * a DragEventHolder, ignores it and returns Unit.
 */
package com.prinorex.fansjcc.drag

import androidx.compose.ui.draganddrop.DragAndDropTarget

@Suppress("unused", "UNUSED_PARAMETER")
private fun DragAndDropTarget.onDragStarted(startEvent: DragEventHolder) = Unit

@Suppress("unused", "UNUSED_PARAMETER")
private fun DragAndDropTarget.onDragEntered(startEvent: DragEventHolder) = Unit

@Suppress("unused", "UNUSED_PARAMETER")
private fun DragAndDropTarget.onDragMoved(startEnd: DragEventHolder) = Unit

@Suppress("unused", "UNUSED_PARAMETER")
private fun DragAndDropTarget.onDragExited(startEvent: DragEventHolder) = Unit

@Suppress("unused", "UNUSED_PARAMETER")
private fun DragAndDropTarget.onDragChanged(startEvent: DragEventHolder) = Unit

@Suppress("unused", "UNUSED_PARAMETER")
private fun DragAndDropTarget.onDragEnded(startEvent: DragEventHolder) = Unit
