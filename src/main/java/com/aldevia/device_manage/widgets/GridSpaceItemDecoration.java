/*
 * Splits each column gap between neighbouring cells, so that cells in every column get the same
 * width, and adds the row gap above all rows but the first.
 */
package com.aldevia.device_manage.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Even gaps between the cells of a grid of spanCount columns. */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int rowSpacing;
    private final int columnSpacing;

    public GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
        this.spanCount = spanCount;
        this.rowSpacing = rowSpacing;
        this.columnSpacing = columnSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // For 3 columns and a spacing of 12: column 0 gets left 0, right 8; column 1 gets 4, 4;
        // column 2 gets 8, 0. Each gap between neighbours adds up to 12.
        outRect.left = column * columnSpacing / spanCount;
        outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount;
        // The first spanCount positions form the top row, which gets no top gap.
        if (position >= spanCount) outRect.top = rowSpacing;
    }
}
