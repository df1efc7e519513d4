package app.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 方格布局的间距修饰者，上下左右间距相同
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    /**
     * @param spanCount   列数
     * @param spacing     间距大小
     * @param includeEdge 是否预留最外层间距
     */
    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    /**
     * For a view that is being removed, getChildAdapterPosition returns NO_POSITION (-1), so the
     * layout position is used instead.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //获取recyclerView 分组item的位置
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            position = parent.getChildLayoutPosition(view);
        }
        //代表item的列
        int column = position % spanCount;

        // With spanCount 3 and spacing 30, columns get left/right of 30/10, 20/20 and 10/30. Every
        // item totals 40, and every gap is 30.
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
        } else {
            // Without the edge, the same case gives 0/20, 10/10 and 20/0. Gaps stay 30 and the
            // outer sides get nothing.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
        }

        //第一行的item设置顶部间距
        if (includeEdge) {
            if (position < spanCount) {
                outRect.top = spacing;
            }
            // Bottom is set on every item, and top only on the first row, so rows are spacing apart.
            outRect.bottom = spacing;
        } else if (position >= spanCount) {
            // Without the edge, only rows after the first get top spacing, so outer rows get nothing.
            outRect.top = spacing;
        }
    }
}
