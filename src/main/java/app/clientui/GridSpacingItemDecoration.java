/*
 * Spaces the cells of a grid-style RecyclerView and paints those gaps with a solid-colour
 * drawable. getItemOffsets reserves a share of horizontalSpacing on each side of a cell and
 * verticalSpacing below it, and onDrawOver fills those bands after the items are drawn. Both paths
 * rely on getSpanCount and isLastRow, so the last row gets no bottom gap and no drawn bottom band
 * unless includeEdge is set. Instances come only from Builder, which converts dimension resource
 * ids into pixels.
 */
package app.clientui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int verticalSpacing; //垂直间隔
    private int horizontalSpacing; //水平间距
    private Drawable divider; //间隔样式
    private boolean includeEdge; //是否包含边缘


    /**
     * 判断某个position是否位于最后一行
     */
    private boolean isLastSpanRow(int childViewPosition, int spanCount, int childCount) {
        // Treats the final row, even a partial one, as the last row. With 7 items in 3 spans the
        // remainder is 1, so only position 6 is last. With 6 items the remainder is 0, so
        // positions 3 to 5 are last.
        int remainCount = childCount % spanCount;
        if (remainCount == 0 && childViewPosition >= (childCount - spanCount))
            return true;
        if (remainCount != 0 && childViewPosition >= childCount - remainCount) {
            return true;
        }
        return false;
    }

    /**
     * 获取每一行的item个数
     */
    private int getSpanCount(RecyclerView parent) {
        // Stays -1 for any layout manager other than the two grid kinds.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    /**
     * 在Item上层绘制间隔
     */
    @Override
    public void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        // Horizontal bands, below the cells, are drawn before vertical bands, to the right of the
        // cells. drawVertical extends each vertical band by verticalSpacing so it reaches the band
        // below.
        drawHorizontal(canvas, recyclerView);
        drawVertical(canvas, recyclerView);
    }

    /**
     * Paints a band verticalSpacing tall directly under each attached child.
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // Here the last-row test uses the layout position and the adapter item count, as
            // getItemOffsets does.
            if (isLastRow(parent, ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition(), getSpanCount(parent), parent.getAdapter().getItemCount()) && !this.includeEdge)
                continue;
            // The band spans the child plus its side margins and starts just past its bottom
            // margin, which matches the bottom offset getItemOffsets reserved.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - lp.leftMargin;
            int right = child.getRight() + lp.rightMargin;
            int top = child.getBottom() + lp.bottomMargin;
            int bottom = top + this.verticalSpacing;
            this.divider.setBounds(left, top, right, bottom);
            this.divider.draw(c);
        }
    }

    /**
     * Paints a band horizontalSpacing wide to the right of each attached child that is not in the
     * last column.
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // A cell whose position plus one is a multiple of spanCount is in the last column.
            // With 3 spans, positions 2, 5 and 8 are skipped.
            if ((parent.getChildViewHolder(child).getAdapterPosition() + 1) % getSpanCount(parent) == 0)
                continue;
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getTop() - lp.topMargin;
            int bottom = child.getBottom() + lp.bottomMargin + this.verticalSpacing;
            int left = child.getRight() + lp.rightMargin;
            int right = left + this.horizontalSpacing;
            // For the last attached child, the right edge moves back to the left edge, so that
            // band has zero width.
            if (i == (childCount - 1))
                right -= this.horizontalSpacing;
            this.divider.setBounds(left, top, right, bottom);
            this.divider.draw(c);
        }
    }

    /**
     * For a horizontal staggered grid, the "last row" is the last item
     * of each span, (pos + 1) % spanCount == 0. Any other manager never has a last row.
     */
    private boolean isLastRow(RecyclerView parent, int pos, int spanCount, int childCount) {
        int orientation;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Grid layouts and vertical staggered layouts both use the remainder-based test in
        // isLastSpanRow.
        if (layoutManager instanceof GridLayoutManager)
            return isLastSpanRow(pos, spanCount, childCount);
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL)
                return isLastSpanRow(pos, spanCount, childCount);
            if ((pos + 1) % spanCount == 0)
                return true;
        }
        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {

        int spanCount = getSpanCount(parent);
        int childCount = parent.getAdapter().getItemCount();
        int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

        // A negative layout position returns without setting outRect.
        if (itemPosition < 0) return;

        // Splits horizontalSpacing so each column reserves the same total and two neighbouring
        // cells add up to one full gap. With spanCount 3 and a spacing of 30, column 0 gets left 0
        // and right 20, column 1 gets 10 and 10, and column 2 gets 20 and 0, so each gap is 20+10
        // or 10+20, which is 30.
        int left = itemPosition % spanCount * this.horizontalSpacing / spanCount;
        int right = this.horizontalSpacing - (itemPosition % spanCount + 1) * this.horizontalSpacing / spanCount;
        int top = 0;
        // The top offset is always 0, so rows are separated only by the gap below each one. That
        // gap is verticalSpacing, except on the last row, where it applies only if includeEdge is
        // true.
        int bottom = isLastRow(parent, itemPosition, spanCount, childCount) ? (this.includeEdge ? this.verticalSpacing : 0) : this.verticalSpacing;
        outRect.set(left, top, right, bottom);
    }

    /**
     * Collects the spacing and edge settings before build() creates the decoration.
     */
    public static class Builder {

        private int verticalSpacing;

        private int horizontalSpacing;

        private boolean includeEdge;


        private int color;

        private Resources resources;

        private Context context;


        /**
         * Defaults: edges included and no spacing. No setter changes color, so the divider is
         * always opaque white.
         */
        public Builder(Context ctx) {
            this.context = ctx;
            resources = ctx.getResources();
            includeEdge = true;
            verticalSpacing = 0;
            horizontalSpacing = 0;
            color = Color.WHITE;
        }

        public GridSpacingItemDecoration build() {
            return new GridSpacingItemDecoration(verticalSpacing, horizontalSpacing, color, includeEdge);
        }


        public Builder setVerticalSpacing(int verticalSpacing) {
            // Takes a dimension resource id, not a pixel value, and stores its pixel size.
            this.verticalSpacing = resources.getDimensionPixelSize(verticalSpacing);
            return this;
        }


        public Builder setIncludeEdge(boolean includeEdge) {
            this.includeEdge = includeEdge;
            return this;
        }

        public Builder setHorizontalSpacing(int horizontalSpacing) {
            // As in setVerticalSpacing, the argument is a dimension resource id that is converted
            // to pixels here.
            this.horizontalSpacing = resources.getDimensionPixelSize(horizontalSpacing);
            return this;
        }
    }


    /**
     * Private, so instances come only from Builder. The colour becomes the ColorDrawable used for
     * every painted gap.
     */
    private GridSpacingItemDecoration(int verticalSpacing, int horizontalSpacing, int color, boolean includeEdge) {
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
        this.horizontalSpacing = horizontalSpacing;
        this.divider = new ColorDrawable(color);
    }
}
