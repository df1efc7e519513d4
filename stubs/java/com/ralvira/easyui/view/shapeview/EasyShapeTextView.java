// Stand-in for easyui's EasyShapeTextView (a shape-background text view; no registry serves easyui):
// a plain TextView; its shape (getShape) takes a background colour and draws it on refresh.
package com.ralvira.easyui.view.shapeview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class EasyShapeTextView extends TextView {
    private Shape shape;

    public EasyShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Shape getShape() {
        if (shape == null) {
            shape = new Shape();
        }
        return shape;
    }

    /** The view's background shape: a filled rectangle of one colour. */
    public class Shape {
        private int color;

        public Shape setBackgroundColor(int color) {
            this.color = color;
            return this;
        }

        public void refresh() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(color);
            setBackground(drawable);
        }
    }
}
