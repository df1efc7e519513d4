// Stand-in for the SwitchButton view (com.github.zcweng:switch-button, not served): a checkable
// switch; a tap toggles it.
package com.suke.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SwitchButton extends android.widget.Switch {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
