/*
 * Gives each cell of a RecyclerView grid its offsets from its adapter position alone. Column and
 * row are derived from that position, and the edge spacing is added only on the sides that face
 * the grid's border. The two setters fill the fields that getItemOffsets reads on each layout
 * pass.
 */
package com.prinorex.fansjcc.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a grid with spanCount columns: every item gets the item spacing on each side, and the items on
 * the grid's outer edges get the edge spacing added on that side.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private int edgeLeft;
    private int edgeRight;
    private int edgeTop;
    private int edgeBottom;
    private int itemLeft;
    private int itemTop;
    private int itemRight;
    private int itemBottom;

    public GridSpacingDecoration(int spanCount) {
        this.spanCount = spanCount;
    }

    public void setEdgeSpacing(int left, int right, int top, int bottom) {
        this.edgeLeft = left;
        this.edgeRight = right;
        this.edgeTop = top;
        this.edgeBottom = bottom;
    }

    /**
     * Argument order here is left, top, right, bottom, unlike setEdgeSpacing's left, right, top,
     * bottom.
     */
    public void setItemSpacing(int left, int top, int right, int bottom) {
        this.itemLeft = left;
        this.itemTop = top;
        this.itemRight = right;
        this.itemBottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            // A view with no adapter position gets no offsets added here.
            return;
        }
        int count = state.getItemCount();
        // spanCount must be at least 1, since it is a divisor. Example: spanCount 3 and 7 items
        // give lastRow (7 - 1) / 3 = 2. Position 5 is column 2, row 1, and gets edgeRight.
        // Position 6 is column 0, row 2, and gets edgeLeft and edgeBottom.
        int column = position % spanCount;
        int row = position / spanCount;
        int lastRow = (count - 1) / spanCount;
        outRect.left = itemLeft + (column == 0 ? edgeLeft : 0);
        outRect.right = itemRight + (column == spanCount - 1 ? edgeRight : 0);
        outRect.top = itemTop + (row == 0 ? edgeTop : 0);
        outRect.bottom = itemBottom + (row == lastRow ? edgeBottom : 0);
    }
}
