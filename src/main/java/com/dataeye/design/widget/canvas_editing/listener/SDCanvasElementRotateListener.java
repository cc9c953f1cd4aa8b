/*
 * Single callback that receives a rotation amount as a float.
 */
package com.dataeye.design.widget.canvas_editing.listener;

public interface SDCanvasElementRotateListener {
    void rotate(float rotate);
}
