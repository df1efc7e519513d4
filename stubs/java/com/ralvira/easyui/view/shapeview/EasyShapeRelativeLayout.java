// Stand-in for easyui's EasyShapeRelativeLayout (a shape-background layout; no registry serves easyui):
// a plain RelativeLayout.
package com.ralvira.easyui.view.shapeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class EasyShapeRelativeLayout extends RelativeLayout {
    public EasyShapeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
