/*
 * Public base whose constructor calls the empty initialize hook after the parent's full window
 * setup.
 */
package ui.popup2;

import android.content.Context;

public abstract class BasePopupWindow extends AnimatedPopupWindow {
    public BasePopupWindow(Context context) {
        super(context);
        initialize();
    }

    protected void initialize() {}
}
