/*
 * Checks how much of a view lies inside its direct parent's padded drawing area. Each public
 * method rejects a null or non-VISIBLE child, treats a parent that is not a ViewGroup as
 * unbounded, maps the child's rect into the parent's coordinates and shrinks the parent's rect by
 * its padding; only the final test differs: overlap ratio, full containment or any overlap.
 */
package com.dataeye.design.widget.canvas_editing.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewVisibilityHelper {

    /**
     * 获取子元素在父元素中可见面积的比例
     */
    public static float getViewVisibleRatioInParent(View child) {
        // A null or hidden child reports 0, yet a child with no ViewGroup parent, such as a
        // detached view, reports 1.
        if (child == null || child.getVisibility() != View.VISIBLE) return 0f;

        ViewParent parent = child.getParent();
        if (!(parent instanceof ViewGroup)) return 1f;

        ViewGroup parentView = (ViewGroup) parent;

        // 获取子元素在父元素坐标系中的 Rect（含偏移）
        Rect childRect = new Rect();
        child.getDrawingRect(childRect);
        // getDrawingRect includes scroll offsets, so after this both rects share the parent's
        // scrolled content coordinates and a child scrolled out of view lands outside.
        parentView.offsetDescendantRectToMyCoords(child, childRect);

        // 获取父元素可见区域
        Rect parentVisibleRect = new Rect();
        parentView.getDrawingRect(parentVisibleRect);
        // Content under the parent's padding counts as hidden.
        parentVisibleRect.left += parentView.getPaddingLeft();
        parentVisibleRect.top += parentView.getPaddingTop();
        parentVisibleRect.right -= parentView.getPaddingRight();
        parentVisibleRect.bottom -= parentView.getPaddingBottom();

        // 计算交集区域
        Rect intersectRect = new Rect();
        // setIntersect also fails when edges only touch, so a zero-width overlap returns 0.
        if (!intersectRect.setIntersect(childRect, parentVisibleRect)) {
            return 0f; // 完全不可见
        }

        float totalArea = childRect.width() * childRect.height();
        float visibleArea = intersectRect.width() * intersectRect.height();

        if (totalArea <= 0) return 0f;

        // Example: a 100x100 child with its lower half past the parent's padded bottom overlaps
        // 100x50, giving 0.5.
        return visibleArea / totalArea;
    }

    /**
     * 判断子元素是否可见（完全在父元素显示范围内）
     */
    public static boolean isViewInParentVisibleArea(View child) {
        if (child == null) return false;

        // 1. 检查可见性
        if (child.getVisibility() != View.VISIBLE) return false;

        // 2. 获取父容器
        ViewParent parent = child.getParent();
        if (!(parent instanceof ViewGroup)) return true;
        return isViewInsideParentBounds(child, (ViewGroup) parent);
    }

    /**
     * 判断子元素是否完全位于父容器的可绘制区域内
     */
    private static boolean isViewInsideParentBounds(View child, ViewGroup parentView) {
        // 3. 获取子元素的矩形（父容器坐标系）
        Rect childRect = new Rect();
        child.getDrawingRect(childRect);
        parentView.offsetDescendantRectToMyCoords(child, childRect);

        // 4. 获取父容器的可绘制区域
        Rect parentVisibleRect = new Rect();
        parentView.getDrawingRect(parentVisibleRect);
        parentVisibleRect.left += parentView.getPaddingLeft();
        parentVisibleRect.top += parentView.getPaddingTop();
        parentVisibleRect.right -= parentView.getPaddingRight();
        parentVisibleRect.bottom -= parentView.getPaddingBottom();

        // 5. 判断是否完全包含
        return parentVisibleRect.contains(childRect);
    }

    /**
     * 判断子元素是否在父元素可显示区域（含部分在范围外也算可见）
     */
    public static boolean isViewPartiallyInParentVisibleArea(View child) {
        if (child == null) return false;
        if (child.getVisibility() != View.VISIBLE) return false;

        ViewParent parent = child.getParent();
        if (!(parent instanceof ViewGroup)) return true;
        ViewGroup parentView = (ViewGroup) parent;

        Rect childRect = new Rect();
        child.getDrawingRect(childRect);
        parentView.offsetDescendantRectToMyCoords(child, childRect);

        Rect parentVisibleRect = new Rect();
        parentView.getDrawingRect(parentVisibleRect);
        parentVisibleRect.left += parentView.getPaddingLeft();
        parentVisibleRect.top += parentView.getPaddingTop();
        parentVisibleRect.right -= parentView.getPaddingRight();
        parentVisibleRect.bottom -= parentView.getPaddingBottom();

        // Only a positive overlap counts; a child whose edge just meets the padded area's edge is
        // not visible.
        return Rect.intersects(childRect, parentVisibleRect);
    }
}
