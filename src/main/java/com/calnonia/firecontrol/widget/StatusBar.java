/*
 * A Toolbar whose top padding grows by the status bar height from BarUtils, so its content sits
 * below the status bar; all constructors chain to the three-argument one, so this happens once.
 */
package com.calnonia.firecontrol.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.BarUtils;

public class StatusBar extends Toolbar {
    public StatusBar(Context context) {
        this(context, null);
    }

    private void init() {
        setPadding(getPaddingLeft(), getPaddingTop() + BarUtils.getStatusBarHeight(),
                getPaddingRight(), getPaddingBottom());
    }

    public StatusBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
