/*
 * Icon with a text badge: the view inflates a layout that holds an ImageView and a TextView, and
 * its setters write straight to them.
 */
package com.galnodor.staff.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class BadgeNumIconView extends RelativeLayout {
    private ImageView ivIcon;
    private TextView tvNum;
    public BadgeNumIconView(Context context) {
        super(context);
        init(context);
    }

    public BadgeNumIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BadgeNumIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = View.inflate(context, 2131493894,this);
        ivIcon =  view.findViewById(2131297784);
        tvNum = view.findViewById(2131299644);
    }

    public void setIcon(Drawable drawable){
        ivIcon.setImageDrawable(drawable);
    }

    /**
     * Takes any text, so the caller does any formatting of the count.
     */
    public void setNum(String num){
        tvNum.setText(num);
    }

    /**
     * Expects a View visibility constant such as VISIBLE or GONE, and applies it to the badge text
     * only.
     */
    public void setNumVisibility(int visibility){
        tvNum.setVisibility(visibility);
    }
}
