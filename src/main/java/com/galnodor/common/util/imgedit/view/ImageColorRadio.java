/*
 * Reads its swatch color once in the constructor, falling back to red, and removes the standard
 * radio drawable so only its own painting shows. onDraw paints concentric circles sized from the
 * smaller half-dimension. ImageColorGroup reads getColor of the checked swatch.
 */
package com.galnodor.common.util.imgedit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.galnodor.common.R;

/**
 * A pen-color swatch of the image editor: a dot of its color (attribute image_color), ringed in
 * white while checked.
 */
public class ImageColorRadio extends AppCompatRadioButton {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int color;

    public ImageColorRadio(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageColorRadio);
        color = a.getColor(R.styleable.ImageColorRadio_image_color, Color.RED);
        a.recycle();
        setButtonDrawable(null);
    }

    public int getColor() {
        return color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Example: a 40 by 60 view gives cx 20 and cy 30, so the dot radius is 12 and the white
        // disc radius is 18.
        float radius = Math.min(cx, cy) * 0.6f;
        // The white disc is drawn first so the colored dot painted over it covers its middle,
        // leaving a white ring.
        if (isChecked()) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, Math.min(cx, cy) * 0.9f, paint);
        }
        paint.setColor(color);
        canvas.drawCircle(cx, cy, radius, paint);
    }
}
