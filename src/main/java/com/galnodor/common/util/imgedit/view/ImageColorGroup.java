package com.galnodor.common.util.imgedit.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * The pen colors of the image editor: a row of ImageColorRadio swatches, one checked at a time.
 */
public class ImageColorGroup extends RadioGroup {

    public ImageColorGroup(Context context) {
        super(context);
    }

    public ImageColorGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The color of the checked swatch; red while none is checked. */
    public int getCheckColor() {
        ImageColorRadio radio = findViewById(getCheckedRadioButtonId());
        return radio != null ? radio.getColor() : Color.RED;
    }
}
