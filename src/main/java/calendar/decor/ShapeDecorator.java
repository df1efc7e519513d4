/*
 * Base for the date-cell decorators. It owns five rects that subclasses fill in updateBounds and
 * hand to drawables in the getters. create() picks the subclass from a type value.
 */
package calendar.decor;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 日期选择控件的图形装饰器
 */
public abstract class ShapeDecorator {
    /**
     * These are the values create() compares type against.
     */
    public static int TYPE_ROUNDED = 0;
    public static int TYPE_RECT = 1;
    public int type;

    /**
     * Allocated once and reused: updateBounds changes them in place. Drawable.setBounds copies the
     * coordinates, so a later resize does not move drawables already returned.
     */
    public Rect centerBounds;
    public Rect rightBounds;
    public Rect leftBounds;
    public Rect horizontalBounds;
    public Rect centerSquareBounds;
    protected View view;

    public ShapeDecorator(View view,int type) {
        this.type = type;
        this.view = view;
        centerBounds = new Rect();
        rightBounds = new Rect();
        leftBounds = new Rect();
        horizontalBounds = new Rect();
        centerSquareBounds = new Rect();
    }


    public static ShapeDecorator create(View view,int type) {
        if (type == TYPE_ROUNDED) {
            return new RoundedDecorator(view,type);
        }
        if (type == TYPE_RECT) {
            return new RectDecorator(view,type);
        }
        // Any type other than the two known values falls back to the rounded shape, keeping the
        // given type value.
        return new RoundedDecorator(view,type);
    }


    public abstract void updateBounds(int width, int height);


    public abstract Drawable getDrawable(int position, int color);


    public abstract Drawable getCenterDrawable(int color);

    public abstract Drawable getCenterStrokeDrawable(int color);

}
