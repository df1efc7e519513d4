// Stand-in for easyui's EasyShapeTextView (a shape-background text view; no registry serves easyui):
// a plain TextView.
package com.ralvira.easyui.view.shapeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class EasyShapeTextView extends TextView {
    public EasyShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
