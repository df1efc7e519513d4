/*
 * A grid layout manager that sizes the RecyclerView to fit its whole content instead of the
 * visible window. During onMeasure it takes each item's view from the recycler, measures it with
 * margins included, and returns it to the recycler. It then adds the sizes along the main axis
 * once per line and along the cross axis once per span. Each dimension the parent fixed with
 * EXACTLY is kept; any other dimension becomes the content total.
 */
package com.ralvira.easyui.recycler.layoutManager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FullyGridLayoutManager extends GridLayoutManager{

        private int measuredHeight;

        /**
         * Writes the item's margin-inclusive width and height into dimensions[0] and
         * dimensions[1]. If the position has no view, the array keeps the previous item's values,
         * and the caller adds those again.
         */
        private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] dimensions) {
            View view;
            try {
                view = recycler.getViewForPosition(position);
            } catch (IndexOutOfBoundsException unused) {
                return;
            }
            if (view == null) {
                return;
            }
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            // Each child spec comes from the parent spec minus this manager's padding, combined
            // with the item's own layout width or height.
            view.measure(ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), layoutParams.width), ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), layoutParams.height));
            dimensions[0] = view.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            dimensions[1] = view.getMeasuredHeight() + layoutParams.bottomMargin + layoutParams.topMargin;
            // The view goes back to the recycler so the following layout pass can reuse it rather
            // than inflate it again.
            recycler.recycleView(view);
        }

        @Override // RecyclerView.LayoutManager
        public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
            int widthMode = View.MeasureSpec.getMode(widthSpec);
            int heightMode = View.MeasureSpec.getMode(heightSpec);
            int widthSize = View.MeasureSpec.getSize(widthSpec);
            int heightSize = View.MeasureSpec.getSize(heightSpec);
            int itemCount = getItemCount();
            int spanCount = getSpanCount();
            int[] dimensions = new int[2];
            int totalHeight = 0;
            int totalWidth = 0;
            for (int position = 0; position < itemCount; position++) {
                // UNSPECIFIED lets each item report its natural size.
                measureChild(recycler, position, View.MeasureSpec.makeMeasureSpec(position, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(position, View.MeasureSpec.UNSPECIFIED), dimensions);
                // In HORIZONTAL orientation columns grow along the width.
                if (getOrientation() == HORIZONTAL) {
                    // Only the first item of each line adds to the main axis. For example, with
                    // spanCount 3, seven items and HORIZONTAL orientation, positions 0, 3 and 6
                    // add their widths, which gives three columns.
                    if (position % spanCount == 0) {
                        totalWidth += dimensions[0];
                    }
                    // The cross axis adds up the items of the first column, one per span. This
                    // assumes all items in a line are the same size.
                    if (position < spanCount) {
                        totalHeight += dimensions[1];
                    }
                } else {
                    // Vertical example: spanCount 3, seven items each 50 px tall. Positions 0, 3
                    // and 6 each add 50, so the height is 150, and the width is taken from item 0
                    // alone.
                    if (position % spanCount == 0) {
                        totalHeight += dimensions[1];
                    }
                    if (position == 0) {
                        totalWidth = dimensions[0];
                    }
                }
            }
            // An exact parent size is kept, and otherwise the content total is used.
            if (widthMode != View.MeasureSpec.EXACTLY) {
                widthSize = totalWidth;
            }
            if (heightMode != View.MeasureSpec.EXACTLY) {
                heightSize = totalHeight;
            }
            setMeasuredDimension(widthSize, heightSize);
            this.measuredHeight = heightSize;
        }

        protected FullyGridLayoutManager() {
            super(null, 1);
        }
}
