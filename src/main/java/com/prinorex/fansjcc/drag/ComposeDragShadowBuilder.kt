/*
 * Adapts a Compose drawing lambda to the platform drag-shadow callbacks. The system first asks for
 * the shadow's size and touch point, then hands over a canvas on which the lambda is replayed with
 * the same density and size.
 */
package com.prinorex.fansjcc.drag

import android.graphics.Canvas
import android.graphics.Point
import android.view.View
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.graphics.Canvas as ComposeCanvas

/**
 * 将 Compose [DrawScope] 内容绘制到 [DragEvent] 拖影画布上。
 */
class ComposeDragShadowBuilder(
    private val density: androidx.compose.ui.unit.Density,
    private val size: Size,
    private val drawBlock: DrawScope.() -> Unit,
) : View.DragShadowBuilder() {
    override fun onProvideShadowMetrics(outShadowSize: Point, outShadowTouchPoint: Point) {
        with(density) {
            // Size is treated as pixels, and the px-to-dp-to-px round trip only rounds it: 100.4
            // px at density 2 becomes 50.2 dp and then 100 px.
            outShadowSize.set(
                size.width.toDp().roundToPx(),
                size.height.toDp().roundToPx(),
            )
        }
        // Centres the finger on the shadow, so a 200×120 shadow is held at (100, 60).
        outShadowTouchPoint.set(outShadowSize.x / 2, outShadowSize.y / 2)
    }

    override fun onDrawShadow(canvas: Canvas) {
        val drawScope = CanvasDrawScope()
        // Layout direction is always left-to-right, and the lambda sees the constructor size as
        // its DrawScope size.
        drawScope.draw(
            density = density,
            layoutDirection = LayoutDirection.Ltr,
            canvas = ComposeCanvas(canvas),
            size = size,
            block = drawBlock,
        )
    }
}
