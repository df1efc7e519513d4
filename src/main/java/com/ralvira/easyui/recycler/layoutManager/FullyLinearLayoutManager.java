/*
 * A linear layout manager that sizes the RecyclerView to fit every item rather than only the
 * visible ones. onMeasure measures each item through a recycled view, adds the sizes along the
 * scroll axis, takes the cross-axis size from the first item, and logs each item's height. A
 * dimension the parent fixed as EXACTLY keeps that size; otherwise the content total is used.
 */
package com.ralvira.easyui.recycler.layoutManager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import logging.LogUtil;

public class FullyLinearLayoutManager extends LinearLayoutManager {

        private int measuredHeight;

        /**
         * Fills dimensions with the item's size including margins. The array is left unchanged if
         * the position has no view, so the previous item's size is counted again.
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
            view.measure(ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), layoutParams.width), ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), layoutParams.height));
            dimensions[0] = view.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            dimensions[1] = view.getMeasuredHeight() + layoutParams.bottomMargin + layoutParams.topMargin;
            recycler.recycleView(view);
        }

        @Override // RecyclerView.LayoutManager
        public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
            int widthMode = View.MeasureSpec.getMode(widthSpec);
            int heightMode = View.MeasureSpec.getMode(heightSpec);
            int widthSize = View.MeasureSpec.getSize(widthSpec);
            int heightSize = View.MeasureSpec.getSize(heightSpec);
            int[] dimensions = new int[2];
            int totalHeight = 0;
            int totalWidth = 0;
            for (int position = 0; position < getItemCount(); position++) {
                // Mode 0 is MeasureSpec.UNSPECIFIED, which lets each item report its natural size.
                measureChild(recycler, position, View.MeasureSpec.makeMeasureSpec(position, 0), View.MeasureSpec.makeMeasureSpec(position, 0), dimensions);
                // Orientation 0 is HORIZONTAL. Widths add up and the height comes from item 0; for
                // example, items 100, 120 and 80 px wide give a totalWidth of 300.
                if (getOrientation() == 0) {
                    totalWidth += dimensions[0];
                    if (position == 0) {
                        totalHeight = dimensions[1];
                    }
                } else {
                    totalHeight += dimensions[1];
                    if (position == 0) {
                        totalWidth = dimensions[0];
                    }
                }

                // Runs once per item on every measure pass, so long lists produce many log lines.
                LogUtil.logI("item height i: " + position + "=" + dimensions[1]);
            }
            // 1073741824 is MeasureSpec.EXACTLY, so only a size the parent did not fix is replaced
            // by the content total.
            if (widthMode != 1073741824) {
                widthSize = totalWidth;
            }
            if (heightMode != 1073741824) {
                heightSize = totalHeight;
            }
            setMeasuredDimension(widthSize, heightSize);
            this.measuredHeight = heightSize;
        }

        protected FullyLinearLayoutManager() {
            super(null);
        }
}
