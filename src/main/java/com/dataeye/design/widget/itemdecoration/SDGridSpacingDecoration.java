/*
 * Gives grid cells equal spacing by splitting each gap between a column's left and right insets
 * according to its column index; includeEdge also pads the outer edges. It assumes items fill
 * columns in adapter order, one span each.
 */
package com.dataeye.design.widget.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 表格的每个item之间的间隙.
 */
public class SDGridSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacingPx;
    private final boolean includeEdge;

    public SDGridSpacingDecoration(int spanCount, int spacingPx, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacingPx = spacingPx;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;

        if (includeEdge) {
            // E.g. 3 columns, spacing 30: columns get left/right 30/10, 20/20, 10/30, so every
            // inner gap and outer edge is 30.
            outRect.left = spacingPx - column * spacingPx / spanCount;
            outRect.right = (column + 1) * spacingPx / spanCount;
            // 除了第一排是有top的间隔，其余都没有间隔，因为bottom已经包含了间隔的区域
            if (position < spanCount) {
                outRect.top = spacingPx;
            }
            outRect.bottom = spacingPx;
        } else {
            // E.g. 3 columns, spacing 30: columns get left/right 0/20, 10/10, 20/0, so inner gaps
            // are 30 and outer edges 0.
            outRect.left = column * spacingPx / spanCount;
            outRect.right = spacingPx - (column + 1) * spacingPx / spanCount;
            // 第二排及以后才有top间隔
            if (position >= spanCount) {
                outRect.top = spacingPx;
            }
        }
    }
}
