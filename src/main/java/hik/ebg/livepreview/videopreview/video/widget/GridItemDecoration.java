/*
 * Spaces grid items evenly between columns and rows, leaving no gap at the outer edges.
 */
package hik.ebg.livepreview.videopreview.video.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格间距：列之间与行之间都是 space，外沿不留
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int spanCount;

    public GridItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Splits each gap between neighbouring columns. With space 30 and 3 columns, the columns
        // get left/right 0/20, 10/10 and 20/0, so every inner gap totals 30.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        // Items after the first row get space on top, so the first row touches the top edge.
        outRect.top = position >= spanCount ? space : 0;
    }
}
