/*
 * Static helpers that set a TextView's text colour or background resource from an int.
 */
package com.calnonia.firecontrol.widget;

import android.widget.TextView;

public class ViewAdapter {
    public static void serColorRes(TextView colorView, int res) {
        colorView.setTextColor(res);
    }

    public static void setBgColorRes(TextView view, int res){
        view.setBackgroundResource(res);
    }


}
