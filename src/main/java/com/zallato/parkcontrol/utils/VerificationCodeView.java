package com.zallato.parkcontrol.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row of character boxes under the plate number entry; the add-plate screen writes the
 * characters into its boxes itself.
 */
public class VerificationCodeView extends LinearLayout {

    public VerificationCodeView(Context context) {
        super(context);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
