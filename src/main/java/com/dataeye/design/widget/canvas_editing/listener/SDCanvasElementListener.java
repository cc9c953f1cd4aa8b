/*
 * Callbacks a canvas element raises for edit, exceeding the canvas limit, delete and duplicate,
 * each passing that element.
 */
package com.dataeye.design.widget.canvas_editing.listener;

import com.dataeye.design.widget.canvas_editing.core.SDCanvasElement;

public interface SDCanvasElementListener {
    void onEdit(SDCanvasElement element);  // 编辑回调
    void overCanvasLimit(SDCanvasElement element);
    void delete(SDCanvasElement canvasElement);
    void duplicate(SDCanvasElement canvasElement);
}
