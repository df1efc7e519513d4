/*
 * Adds vertical gaps between rows of the task check list: getItemOffsets leaves left, right and
 * bottom at zero and puts a top gap above each row except the first, sized by whether the row's
 * view type is the first-level one. Both gap sizes are fixed at construction. The class also holds
 * four position classifiers that decide, from the layout manager's type and orientation, whether
 * an adapter position lies in the first or last row or column.
 */
package com.aldevia.device_manage.ui.task.check;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aldevia.device_manage.base.expand.FirstNodeProvider;

public class TaskCheckItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Top gap, in pixels, above rows whose view type is FirstNodeProvider.ITEM_VIEW_TYPE.
     */
    private int firstProviderSpace;
    /**
     * Top gap, in pixels, above rows of any other view type.
     */
    private int secondProviderSpace;

    public TaskCheckItemDecoration(int firstProviderSpace, int secondProviderSpace) {
        this.firstProviderSpace = firstProviderSpace;
        this.secondProviderSpace = secondProviderSpace;
    }

    /**
     * In a vertical grid items fill rows left to right, so position modulo spanCount of zero marks
     * the first column (spanCount 3 gives positions 0, 3 and 6). In a horizontal grid the first
     * column is the first spanCount positions. spanCount must be positive because it is used as a
     * divisor.
     */
    private boolean isFirstColumn(RecyclerView parent, int pos, int spanCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getOrientation() : ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            // GridLayoutManager and StaggeredGridLayoutManager use the same VERTICAL value, so one
            // constant serves both.
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if (pos % spanCount == 0) {//第一列
                    return true;
                }
            } else {
                if (pos < spanCount) {//第一列
                    return true;
                }
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            if (orientation == LinearLayoutManager.VERTICAL) {//如果是竖直的LinearLayoutManager，每个item都占满一行，每一个item都是第一列
                return true;
            } else {//如果是水平方向的LinearLayoutManager，只有第一个item是第一列
                if (pos == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Mirror of isFirstColumn with rows and columns swapped: in a vertical grid, positions below
     * spanCount form the first row. In a horizontal grid, each multiple of spanCount starts a
     * column and so sits in the first row.
     */
    private boolean isFirstRaw(RecyclerView parent, int pos, int spanCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getOrientation() : ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if (pos < spanCount) {//第一行
                    return true;
                }
            } else {
                if (pos % spanCount == 0) {//第一行
                    return true;
                }
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            if (orientation != LinearLayoutManager.VERTICAL) {//如果是水平方向的LinearLayoutManager，每个item都占满一列，每一个item都是第一行
                return true;
            } else {//如果是竖直的LinearLayoutManager，只有第一个item是第一行
                if (pos == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * childCount is the item total used to find the final group. In a vertical grid the last
     * column is every position where pos + 1 is a multiple of spanCount (spanCount 3 gives 2, 5
     * and 8).
     */
    private boolean isLastColum(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getOrientation() : ((StaggeredGridLayoutManager) layoutManager).getOrientation();

            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos + 1) % spanCount == 0) {//最后一列
                    return true;
                }
            } else {
                if (childCount - pos <= spanCount && childCount % spanCount == 0) {//最后一列
                    return true;
                } else {//不能被整除时，按最后一组的起始位置判断
                    if ((childCount % spanCount) != 0) {
                        if ((childCount / spanCount) * spanCount <= pos) {//如果成立，证明目前的位置在最后一列
                            return true;
                        }
                    }
                }
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            if (orientation == LinearLayoutManager.VERTICAL) {//如果是竖直的LinearLayoutManager，每个item都占满一行，每一个item都是最后一列
                return true;
            } else {//如果是水平方向的LinearLayoutManager，只有最后一个item是最后一列
                if (pos == childCount - 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Uses the same grouping arithmetic as isLastColum with the axes swapped. In a vertical grid
     * the last row is the final group (7 items and spanCount 3 give position 6 only). In a
     * horizontal grid it is each position where pos + 1 is a multiple of spanCount.
     */
    private boolean isLastRaw(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getOrientation() : ((StaggeredGridLayoutManager) layoutManager).getOrientation();

            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if (childCount - pos <= spanCount && childCount % spanCount == 0) {//最后一行
                    return true;
                } else {//不能被整除时，按最后一组的起始位置判断
                    if ((childCount % spanCount) != 0) {
                        if ((childCount / spanCount) * spanCount <= pos) {//如果成立，证明目前的位置在最后一行
                            return true;
                        }
                    }
                }
            } else {
                if ((pos + 1) % spanCount == 0) {//最后一行
                    return true;
                }
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            if (orientation != LinearLayoutManager.VERTICAL) {//如果是水平方向的LinearLayoutManager，每个item都是一行
                return true;
            } else {//如果是竖直的LinearLayoutManager，只有最后一个item是最后一行
                if (pos == childCount - 1) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // GridLayoutManager extends LinearLayoutManager, so grids also pass this check; with any
        // other layout manager, outRect is left as it arrives.
        if(parent.getLayoutManager() instanceof LinearLayoutManager){
            LinearLayoutManager manager = (LinearLayoutManager) parent.getLayoutManager();
            int position = parent.getChildAdapterPosition(view);
            outRect.left = 0;
            outRect.right = 0;
            outRect.bottom = 0;
            // The first row gets no top gap, so the list starts flush with its top edge.
            if (position == 0) {
                outRect.top = 0;
            } else {
                // Spacing is chosen by the adapter's view type: with firstProviderSpace 20 and
                // secondProviderSpace 8, a first-level row at position 4 gets 20 pixels above it
                // and any other row gets 8.
                if (parent.getAdapter().getItemViewType(position) == FirstNodeProvider.ITEM_VIEW_TYPE) {
                    outRect.top = firstProviderSpace;
                } else {
                    outRect.top = secondProviderSpace;
                }
            }
        }
    }
}
