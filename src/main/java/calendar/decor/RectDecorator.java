/*
 * Square-cornered decorator for date cells. updateBounds sizes five shared rects inside a cell
 * around a fixed-size centered box, and the drawable getters stamp one of those rects onto a new
 * fill or outline. So updateBounds must run before any getter, or the drawables get empty bounds.
 * Position 1 covers the right part of the cell, 2 the left part, 3 the full width and 4 the box
 * only.
 */
package calendar.decor;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.calnonia.staff.visit.R;

/**
 * 日期选择控件的图形装饰器
 */
public class RectDecorator extends BaseDecorator {

    /**
     * Pixel size of the centered box, read once from dimension resources; updateBounds centers a
     * box of this size in the cell.
     */
    public int width;
    public int height;

    public RectDecorator(View view,int type) {
        super(view,type);
        width = view.getResources().getDimensionPixelSize(R.dimen.hui_calendar_60dp);
        height = view.getResources().getDimensionPixelSize(R.dimen.hui_calendar_32dp) ;
    }

    @Override
    public Drawable getDrawable(int position, int color) {
        // Position 0 yields no drawable. Values outside 0–4 still return a fill, but its bounds
        // are never set.
        if (position == 0) {
            return null;
        }
        GradientDrawable drawable = createFillDrawable(color);
        drawable.setShape(GradientDrawable.RECTANGLE);
        if (position == 3) {
            drawable.setBounds(horizontalBounds);
        } else if (position == 2) {
            drawable.setBounds(leftBounds);
        } else if (position == 1) {
            drawable.setBounds(rightBounds);
        } else if (position == 4) {
            drawable.setBounds(centerSquareBounds);
        }
        return drawable;
    }

    @Override
    public Drawable getCenterDrawable(int color) {
        GradientDrawable drawable = createFillDrawable(color);
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setBounds(centerBounds);
        return drawable;
    }

    @Override
    public Drawable getCenterStrokeDrawable(int color) {
        GradientDrawable strokeDrawable = createStrokeDrawable(color);
        strokeDrawable.setShape(GradientDrawable.RECTANGLE);
        strokeDrawable.setBounds(centerBounds);
        return strokeDrawable;
    }

    @Override
    public void updateBounds(int width, int height) {
        // For a 100×80 cell and a 60×32 box this gives (20, 24, 80, 56).
        centerBounds.set((width - this.width) / 2, (height - this.height) / 2, width / 2
                + this.width / 2, height / 2 + this.height / 2);

        // With the numbers above the rects become: right (20,24,100,56), left (0,24,80,56),
        // horizontal (0,24,100,56), and centerSquare equal to center. All of them share the box's
        // top and bottom.
        rightBounds.set(centerBounds.left, centerBounds.top, width
                , centerBounds.bottom);

        leftBounds.set(0, centerBounds.top, centerBounds.right
                , centerBounds.bottom);

        horizontalBounds.set(0, centerBounds.top, width
                , centerBounds.bottom);

        centerSquareBounds.set(centerBounds.left, centerBounds.top, centerBounds.right
                , centerBounds.bottom);
    }
}
