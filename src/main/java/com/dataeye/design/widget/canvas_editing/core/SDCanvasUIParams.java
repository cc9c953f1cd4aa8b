/*
 * Holds the look of the canvas editor's element chrome: icon drawables for delete, rotate, edit
 * and scale, their background, size and padding, element padding, and the dashed border style. It
 * is a plain mutable holder and no setter checks its value. Icons start null and sizes start at
 * zero, while the border starts as a black dash of length 15, gap 15 and line width 2.
 * SDFlowTextElement copies the four border values onto its text border view when it builds its
 * views.
 */
package com.dataeye.design.widget.canvas_editing.core;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

public class SDCanvasUIParams {

    /**
     * Icon drawables stay null until set, so a reader gets null back when nothing was configured.
     */
    private Drawable deleteIcon = null;
    private Drawable rotateIcon = null;
    private Drawable editIcon = null;
    private Drawable scaleIcon = null;
    private Drawable iconBackground = null;
    private int iconSize = 0;
    private int iconPadding = 0;
    private int elementPadding = 0;
    /**
     * Dash length and gap work as a pair: with 15 and 15 the border alternates equal drawn and
     * empty segments.
     */
    private int borderDashWidth = 15;
    private int borderDashGap = 15;
    private int borderColor = Color.BLACK;
    private int borderWidth = 2;

    public int getBorderColor() {
        return borderColor;
    }

    public int getBorderDashGap() {
        return borderDashGap;
    }

    public int getBorderDashWidth() {
        return borderDashWidth;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public Drawable getDeleteIcon() {
        return deleteIcon;
    }

    public Drawable getEditIcon() {
        return editIcon;
    }

    public int getElementPadding() {
        return elementPadding;
    }

    public Drawable getIconBackground() {
        return iconBackground;
    }

    public int getIconPadding() {
        return iconPadding;
    }

    public int getIconSize() {
        return iconSize;
    }

    public Drawable getRotateIcon() {
        return rotateIcon;
    }

    public Drawable getScaleIcon() {
        return scaleIcon;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public void setBorderDashGap(int borderDashGap) {
        this.borderDashGap = borderDashGap;
    }

    public void setBorderDashWidth(int borderDashWidth) {
        this.borderDashWidth = borderDashWidth;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setDeleteIcon(Drawable deleteIcon) {
        this.deleteIcon = deleteIcon;
    }

    public void setEditIcon(Drawable editIcon) {
        this.editIcon = editIcon;
    }

    public void setElementPadding(int elementPadding) {
        this.elementPadding = elementPadding;
    }

    public void setIconBackground(Drawable iconBackground) {
        this.iconBackground = iconBackground;
    }

    public void setIconPadding(int iconPadding) {
        this.iconPadding = iconPadding;
    }

    public void setIconSize(int iconSize) {
        this.iconSize = iconSize;
    }

    public void setRotateIcon(Drawable rotateIcon) {
        this.rotateIcon = rotateIcon;
    }

    public void setScaleIcon(Drawable scaleIcon) {
        this.scaleIcon = scaleIcon;
    }
}
