/*
 * Handles one pointer event. hitTester turns the raw input into changes, and chosen changes are
 * hit-tested against layoutNode. Their hit paths go into pointerTracker, which dispatches the
 * event, and the outcome is packed into flags. The processing field blocks re-entrant dispatch,
 * and cancel is ignored while it is set. changeBuffer is reused for every pointer.
 */
package com.prinorex.fansjcc.placeholder2

import androidx.compose.ui.input.pointer.PositionCalculator
import androidx.compose.ui.node.LayoutNode
import com.prinorex.fansjcc.pointerdata.PointerDataBuffer

internal class PointerInputDispatcher(val layoutNode: LayoutNode) {

    val pointerTracker: PointerTracker = PointerTracker(layoutNode.coordinates)
    val hitTester: HitTestResult = HitTestResult()
    var processing: Boolean = false
    val changeBuffer: PointerDataBuffer = PointerDataBuffer()

    fun reset() {
        pointerTracker.clear()
    }

    fun dispatch(event: PointerEventInput, positionCalculator: PositionCalculator, usesFallback: Boolean): Int {
        // A nested call returns flags with both bits clear, value 0, without touching any state.
        if (processing) {
            return flags(cancelled = false, updated = false)
        }
        try {
            processing = true
            val pointerEvent = hitTester.produce(event, positionCalculator)

            // apply stays true only when no change is pressed now or was pressed before. In that
            // case every change is hit-tested; otherwise only changes that just went down are.
            var apply = true
            val hitEntities = pointerEvent.changes()
            for (i in 0 until hitEntities.size()) {
                val pointer = hitEntities.valueAt(i) as PointerInputChange
                if (pointer.pressed() || pointer.previousPressed()) {
                    apply = false
                    break
                }
            }

            val hitEntities2 = pointerEvent.changes()
            for (i in 0 until hitEntities2.size()) {
                val data = hitEntities2.valueAt(i) as PointerInputChange
                if (apply || PointerInputFilter.changedToDown(data)) {
                    // Passed to layoutNode.Z as true only for pointers whose type matches touch.
                    val fallback = PointerInputUtil.isSame(data.type(), PointerInputUtil.Companion.touch())
                    layoutNode.Z(data.position(), changeBuffer, fallback)
                    // Only non-empty hits are recorded. Clearing the buffer keeps one pointer's
                    // hits out of the next pointer's path.
                    if (!changeBuffer.isEmpty()) {
                        pointerTracker.addPath(data.id(), changeBuffer, PointerInputFilter.changedToDown(data))
                        changeBuffer.clear()
                    }
                }
            }

            pointerTracker.prune()
            val updated = pointerTracker.dispatch(pointerEvent, usesFallback)

            var consumed = false
            // A moved change that is already consumed sets the second flag bit, unless the event
            // ignores consumption.
            if (!pointerEvent.ignoresConsumption()) {
                // look for a pointer that moved and whose change is already consumed
                val hitEntities3 = pointerEvent.changes()
                for (i in 0 until hitEntities3.size()) {
                    val data2 = hitEntities3.valueAt(i) as PointerInputChange
                    if (PointerInputFilter.positionChanged(data2) && data2.isConsumed()) {
                        consumed = true
                        break
                    }
                }
            }

            // The tracker's result fills bit value 1 and the consumption check fills bit value 2.
            return flags(updated, consumed)
        } finally {
            // Runs even if hit testing or dispatch throws, so later events are not locked out.
            processing = false
        }
    }

    fun cancel() {
        // Cancelling mid-dispatch would clear state the running dispatch is still using, so it is
        // skipped then.
        if (!processing) {
            hitTester.clear()
            pointerTracker.cancel()
        }
    }
}
