/*
 * Adds a fixed top gap above every RecyclerView item except adapter position 0, spacing items
 * apart without padding the top of the list.
 */
package com.aldevia.device_manage.widgets.foldview.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        //不是第一个的格子都设一个顶部的间距
        if (parent.getChildAdapterPosition(view) != 0) {
            // With space 16, item 0 gets an offset of 0 and items 1, 2 and onward each get 16
            // pixels above them.
            outRect.top = space;
        }
    }
}
