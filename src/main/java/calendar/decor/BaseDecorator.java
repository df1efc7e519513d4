/*
 * Helpers the calendar shape decorators share: each returns a bare GradientDrawable, either
 * solid-filled or outline-only, and the subclass then sets its shape and bounds.
 */
package calendar.decor;

import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;

/**
 * 日期选择控件的图形装饰器
 */
public abstract class BaseDecorator extends ShapeDecorator {


    public BaseDecorator(View view,int type) {
        super(view,type);
    }


    protected GradientDrawable createFillDrawable(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        return drawable;
    }

    protected GradientDrawable createStrokeDrawable(int color) {
        // The outline is 1dp converted to pixels with the view's display metrics and truncated to
        // an int, so a density of 3.0 gives a 3px stroke.
        int strokeWidth = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1,
                view.getResources().getDisplayMetrics());
        GradientDrawable strokeDrawable = new GradientDrawable();
        strokeDrawable.setStroke(strokeWidth, color);
        return strokeDrawable;
    }
}
