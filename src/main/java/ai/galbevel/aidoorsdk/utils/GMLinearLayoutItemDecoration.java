/*
 * Draws a drawable divider between the items of a vertical RecyclerView. getItemOffsets leaves a
 * gap equal to the drawable's intrinsic height above every item except adapter position 0, and
 * onDraw paints the drawable into that gap beneath the item views.
 */
package ai.galbevel.aidoorsdk.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class GMLinearLayoutItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The divider drawable; its intrinsic height sets both the gap and the height drawn.
     */
    private Drawable mDriver;

    public GMLinearLayoutItemDecoration(Context context, int resId){
        mDriver = ContextCompat.getDrawable(context,resId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The first adapter item gets no top gap, so there is no divider above the list.
        if(parent.getChildAdapterPosition(view) != 0 ){
            outRect.top = mDriver.getIntrinsicHeight();
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();
        Rect rect = new Rect();
        // The divider spans the list's width inside its left and right padding.
        rect.left = parent.getPaddingLeft();
        rect.right = parent.getWidth() - parent.getPaddingRight();
        // Index 0 is the first visible child, which after scrolling is not adapter position 0, so
        // children are skipped by adapter position rather than by index.
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(childView) == 0) {
                continue;
            }
            // The bottom edge sits at the child's top, so the divider fills the gap that
            // getItemOffsets reserved above it.
            rect.bottom = childView.getTop();
            rect.top = rect.bottom - mDriver.getIntrinsicHeight();
            mDriver.setBounds(rect);
            mDriver.draw(c);
        }
    }
}
