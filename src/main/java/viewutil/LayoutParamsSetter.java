/*
 * Edits a view's size and margins through its own MarginLayoutParams, writing the params back
 * after each change so the view lays out again.
 */
package viewutil;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class LayoutParamsSetter {

    private final View view;
    private final ViewGroup.MarginLayoutParams layoutParams;

    public LayoutParamsSetter(View view){
        this.view = view;
        // Throws ClassCastException if the parent's params lack margins. If the view has no params
        // yet, the field is null and every setter fails.
        layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        // so that the left margin takes effect
        if (layoutParams instanceof LinearLayout.LayoutParams){
            ((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.START;
        }
    }


    /**
     * Rounds to the nearest pixel, e.g. 10.5 becomes 11.
     */
    public void setHeight(float h){
        layoutParams.height = Math.round(h);
        view.setLayoutParams(layoutParams);
    }

    public void setLeftMargin(int m) {
        layoutParams.leftMargin = m;
        view.setLayoutParams(layoutParams);
    }

    public void setTopMargin(int m){
        layoutParams.topMargin = m;
        view.setLayoutParams(layoutParams);
    }

    public void setWidth(float w){
        layoutParams.width = Math.round(w);
        view.setLayoutParams(layoutParams);

    }
}
