/*
 * Spaces the items of a staggered grid by their span index instead of their adapter position,
 * because a staggered layout does not place items in adapter order. Each item gets the full
 * spacing after it along the scroll axis. Across that axis, edge spans get a half-spacing on their
 * inner side only, and middle spans get half on both sides.
 */
package com.dataeye.design.widget.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SDStaggeredSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spacingPx;

    public SDStaggeredSpacingDecoration(int spacingPx) {
        this.spacingPx = spacingPx;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (!(layoutManager instanceof StaggeredGridLayoutManager)) {
            // Fails at layout time for any other layout manager rather than computing offsets from
            // the wrong geometry.
            throw new IllegalStateException("LayoutManager must be StaggeredGridLayoutManager");
        }
        StaggeredGridLayoutManager staggeredLM = (StaggeredGridLayoutManager) layoutManager;
        int orientation = staggeredLM.getOrientation();

        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Views without staggered layout params are left with outRect unchanged.
        if (!(lp instanceof StaggeredGridLayoutManager.LayoutParams)) {
            return;
        }
        StaggeredGridLayoutManager.LayoutParams sglp = (StaggeredGridLayoutManager.LayoutParams) lp;
        // The span the item was placed in, not its adapter position.
        int position = sglp.getSpanIndex();
        int spanCount = staggeredLM.getSpanCount();

        if (orientation == StaggeredGridLayoutManager.VERTICAL) {
            // 垂直方向
            outRect.top = 0;
            outRect.bottom = spacingPx;
            // The first span matches before the last, so with one span the item still gets a right
            // half-spacing. Neighbours each give half, so odd spacing loses a pixel to integer
            // division, e.g. 15 gives 7 + 7.
            if (position == 0) {
                outRect.left = 0;
                outRect.right = spacingPx / 2;
            } else if (position == spanCount - 1) {
                outRect.left = spacingPx / 2;
                outRect.right = 0;
            } else {
                outRect.left = spacingPx / 2;
                outRect.right = spacingPx / 2;
            }
        } else {
            // 水平方向
            outRect.left = 0;
            // Horizontal layout mirrors the vertical case: spacing after each item on the right,
            // half-spacings on top and bottom across the rows.
            outRect.right = spacingPx;
            if (position == 0) {
                outRect.top = 0;
                outRect.bottom = spacingPx / 2;
            } else if (position == spanCount - 1) {
                outRect.top = spacingPx / 2;
                outRect.bottom = 0;
            } else {
                outRect.top = spacingPx / 2;
                outRect.bottom = spacingPx / 2;
            }
        }
    }
}
