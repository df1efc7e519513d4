/*
 * Spaces RecyclerView items so that neighbouring items share a total gap of space between them,
 * while the outer edges get none, and every side of every item also gets a fixed elevation margin.
 * getItemOffsets splits space between adjacent items in proportion to their position. For a grid
 * it uses the column and row indexes derived from the adapter position and span count; for a
 * linear list it uses the position and the item count. The private is-first and is-last helpers
 * classify whether a position sits on a row or column edge for grid, staggered and linear
 * managers. They work from position arithmetic alone, without reading view bounds.
 */
package com.aldevia.device_manage.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Total gap in pixels between neighbouring items, split between the two sides that meet.
     */
    private int space;
    /**
     * Added to every side of every item, on top of that side's share of space.
     */
    private int elevation;

    public SpaceItemDecoration(int space,int elevation) {
        this.space = space;
        this.elevation = elevation;
    }

    /**
     * Vertical grids fill rows first, so the first column is every position divisible by
     * spanCount. Horizontal grids fill columns first, so it is positions 0 to spanCount - 1. A
     * vertical linear list has one column, so every item is in it. The arithmetic assumes each
     * item takes one span.
     */
    private boolean isFirstColumn(RecyclerView parent, int pos, int spanCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager
                || layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation;
            if (layoutManager instanceof GridLayoutManager) {
                orientation = ((GridLayoutManager) layoutManager).getOrientation();
            } else {
                orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            }
            if (orientation == LinearLayoutManager.VERTICAL) {
                if (pos % spanCount == 0) {
                    return true;
                }
                return false;
            } else {
                if (pos < spanCount) {
                    return true;
                } else {
                    return false;
                }
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            if (((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.VERTICAL) {
                return true;
            } else {
                if (pos == 0) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Mirror of isFirstColumn with the orientations swapped: in a vertical grid, positions below
     * spanCount; in a horizontal grid, positions divisible by spanCount; in a horizontal linear
     * list, every item.
     */
    private boolean isFirstRaw(RecyclerView parent, int pos, int spanCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager
                || layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation;
            if (layoutManager instanceof GridLayoutManager) {
                orientation = ((GridLayoutManager) layoutManager).getOrientation();
            } else {
                orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            }
            if (orientation == LinearLayoutManager.VERTICAL) {
                if (pos < spanCount) {
                    return true;
                }
                return false;
            } else {
                if (pos % spanCount == 0) {
                    return true;
                } else {
                    return false;
                }
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            if (((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.VERTICAL) {
                if (pos == 0) {
                    return true;
                }
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * In a horizontal grid the last column holds the trailing items. With childCount 6 and
     * spanCount 3 it is positions 3 to 5; with childCount 7 it is only position 6, since 3 * (7 /
     * 3) = 6.
     */
    private boolean isLastColum(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager
                || layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation;
            if (layoutManager instanceof GridLayoutManager) {
                orientation = ((GridLayoutManager) layoutManager).getOrientation();
            } else {
                orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            }
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Vertical grid: an item is last in its row when pos + 1 is a multiple of
                // spanCount, e.g. positions 2, 5 and 8 for spanCount 3.
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
                return false;
            } else {
                if (pos >= childCount - spanCount && childCount % spanCount == 0)
                    return true;
                if (childCount % spanCount != 0 && pos >= spanCount * (childCount / spanCount)) {
                    return true;
                }
                return false;
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            if (((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.VERTICAL) {
                return true;
            } else {
                if (pos == childCount - 1) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Applies the trailing-items rule from the horizontal case of isLastColum to vertical grids.
     * In a horizontal grid, the last row is every position with (pos + 1) % spanCount == 0.
     */
    private boolean isLastRaw(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager
                || layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation;
            if (layoutManager instanceof GridLayoutManager) {
                orientation = ((GridLayoutManager) layoutManager).getOrientation();
            } else {
                orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            }
            if (orientation == LinearLayoutManager.VERTICAL) {
                if (pos >= childCount - spanCount && childCount % spanCount == 0)
                    return true;
                if (childCount % spanCount != 0 && pos >= spanCount * (childCount / spanCount)) {
                    return true;
                }
                return false;
            } else {
                if ((pos + 1) % spanCount == 0) {
                    return true;
                } else {
                    return false;
                }
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            if (((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.VERTICAL) {
                if (pos == childCount - 1) {
                    return true;
                }
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        // GridLayoutManager extends LinearLayoutManager, so the grid check must come first or
        // grids would take the linear branch. Other managers, StaggeredGridLayoutManager included,
        // reach neither branch, and outRect is left as passed in.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = ((GridLayoutManager) parent.getLayoutManager());
            int spanCount = layoutManager.getSpanCount();// 列数
            // Row count is rounded up: 7 items over 3 spans gives 6 / 3 + 1 = 3 rows.
            int raw = (layoutManager.getItemCount() - 1) / spanCount + 1;// 行数
            int pos = parent.getChildAdapterPosition(view);
            //当前第几列，从1开始
            int currentRawIndex = pos % spanCount + 1;
            //当前第几行，从1开始
            int currentColumnIndex = pos / spanCount + 1;
            // currentRawIndex holds the column and currentColumnIndex the row, as their comments
            // state. Each side gets its index's share of space, so the right of column c plus the
            // left of column c + 1 equals space. Example, spanCount 3 and space 30: columns 1, 2
            // and 3 get left 0, 10, 20 and right 20, 10, 0, giving gaps of 30. Rows divide by raw
            // the same way. Integer division can leave a gap at most one pixel short.
            outRect.top = (currentColumnIndex - 1) * space / raw + elevation;
            outRect.bottom = (raw - currentColumnIndex) * space / raw + elevation;
            outRect.left = (currentRawIndex - 1) * space / spanCount + elevation;
            outRect.right = (spanCount - currentRawIndex) * space / spanCount + elevation;
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            int itemCount = layoutManager.getItemCount();            //item总数
            int pos = parent.getChildAdapterPosition(view);        //当前item位置
            if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {       //判断水平或者垂直
                outRect.left = elevation;    //距离 父View 左侧的距离
                outRect.right = elevation;    //距离 父View 右侧的距离
                // pos < 0 catches NO_POSITION (-1) and skips the division. Bottom of p plus top
                // of p+1 is space. Example: 5 items, space 50: pos 2 bottom 20 plus pos 3 top 30
                // = 50.
                outRect.top = pos <= 0 ? elevation : pos * space / itemCount + elevation;      //距离 父View 顶部的距离
                outRect.bottom = pos < 0 ? elevation : (itemCount - 1 - pos) * space / itemCount + elevation;   //距离 父View 底部的距离
            } else {
                // Horizontal lists apply the vertical scheme to left and right. Example, 4 items
                // and space 40: pos 1 right 20 plus pos 2 left 20 gives 40. Top and bottom get
                // elevation only.
                outRect.left = pos <= 0 ? elevation : (pos * space / itemCount + elevation);
                outRect.right = pos < 0 ? elevation : (itemCount - 1 - pos) * space / itemCount + elevation;
                outRect.bottom = outRect.top = elevation;
            }
        }
    }
}
