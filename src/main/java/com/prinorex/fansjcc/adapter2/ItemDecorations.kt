package com.prinorex.fansjcc.adapter2

import androidx.recyclerview.widget.RecyclerView

/**
 * 优化的 ItemDecoration 管理方法
 * 避免重复添加相同的 ItemDecoration
 */
/**
 * 移除旧的 ItemDecoration 并重新添加
 *
 * @param spanCount 网格列数
 * @param verticalSpacing 垂直间距
 * @param horizontalSpacing 水平间距
 */
fun RecyclerView.replaceItemDecoration(
    spanCount: Int,
    verticalSpacing: Int,
    horizontalSpacing: Int
) {
    // 移除所有 SpacingItemDecoration
    for (i in itemDecorationCount - 1 downTo 0) {
        // The loop walks from the end so removing an index does not shift decorations not yet
        // checked.
        val decoration = getItemDecorationAt(i)
        // Only SpacingItemDecoration is removed and others are kept, so repeated calls leave
        // exactly one spacing decoration.
        if (decoration is SpacingItemDecoration) {
            removeItemDecorationAt(i)
        }
    }

    // 重新添加
    addItemDecoration(
        SpacingItemDecoration(
            spanCount = spanCount,
            verticalSpacing = verticalSpacing,
            horizontalSpacing = horizontalSpacing
        )
    )
}
