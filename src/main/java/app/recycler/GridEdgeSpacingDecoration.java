/*
 * Sets each grid cell's offsets from its adapter position: the column decides left and right, the
 * first row gets top spacing and every cell gets bottom spacing.
 */
package app.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 方格布局的间距修饰者，第一项左侧保留完整间距
 */
public class GridEdgeSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;

    /**
     * @param spanCount 列数
     * @param spacing   间距大小
     */
    public GridEdgeSpacingDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // With 3 columns and spacing 30, item 0 gets left 30, items in columns 1 and 2 get 10 and
        // 20, and later column 0 items get 0.
        if (position == 0) {
            outRect.left = spacing - column * spacing / spanCount;
        } else {
            outRect.left = spacing * column / spanCount;
        }

        outRect.right = spacing - (column + 1) * spacing / spanCount;
        //第一行的item设置顶部间距
        if (position < spanCount) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
