/*
 * Compound view that inflates base_header_view into itself and keeps the back ImageView and the
 * title TextView. Callers set the icon, the title and the back click handler through the setters.
 */
package com.galnodor.architecture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 头部的view: the title bar of RootActivity and RootFragment, a back button and a title.
 */
public class HeaderView extends RelativeLayout {
    private final ImageView backView;
    private final TextView titleView;

    public HeaderView(Context context) {
        // A null AttributeSet means no XML attributes apply.
        this(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as parent adds the layout's views as children, so the lookups
        // below find them. If header_back or header_title is missing, the setters throw a
        // NullPointerException.
        LayoutInflater.from(context).inflate(R.layout.base_header_view, this);
        backView = findViewById(R.id.header_back);
        titleView = findViewById(R.id.header_title);
    }

    public void setBackListener(View.OnClickListener listener) {
        backView.setOnClickListener(listener);
    }

    public void setBackIcon(int resId) {
        backView.setImageResource(resId);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitle(int titleId) {
        titleView.setText(titleId);
    }
}
