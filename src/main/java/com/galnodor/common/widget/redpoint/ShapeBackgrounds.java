/*
 * Static helpers that give a view a solid-color background in one of four shapes, matching shape
 * types 0 to 3 in applyShape. The oval, rectangle and rounded rectangle use a ShapeDrawable with
 * its paint color set, while the custom shape delegates to PointDrawable.
 */
package com.galnodor.common.widget.redpoint;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;

import com.umeng.socialize.utils.SocializeUtils;

import drawable.PointDrawable;

class ShapeBackgrounds {
    static void applyCustomBackground(View view, int color) {
        view.setBackgroundDrawable(new PointDrawable(color));
    }

    static void applyOvalBackground(View view, int color) {
        OvalShape shape = new OvalShape();
        ShapeDrawable drawable = new ShapeDrawable(shape);
        drawable.getPaint().setColor(color);
        // FILL paints the whole shape rather than only its outline.
        drawable.getPaint().setStyle(Paint.Style.FILL);
        view.setBackgroundDrawable(drawable);
    }

    static void applyRectBackground(View view, int color) {
        RectShape shape = new RectShape();
        ShapeDrawable drawable = new ShapeDrawable(shape);
        drawable.getPaint().setColor(color);
        drawable.getPaint().setStyle(Paint.Style.FILL);
        view.setBackgroundDrawable(drawable);
    }

    static void applyRoundRectBackground(Context context, View view, int dp, int color) {
        // The radius is given in dp and converted to pixels; the eight values are the x and y
        // radii of the four corners, all equal here.
        int radius = SocializeUtils.dip2Px(context, dp);
        float[] radiusArr = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        // Null inset and inner radii give a solid rounded shape with no hole, painted with the
        // paint's default fill style.
        ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(radiusArr, null, null));
        drawable.getPaint().setColor(color);
        view.setBackgroundDrawable(drawable);
    }
}
