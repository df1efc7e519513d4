/*
 * Title bar with a back icon, a title and an optional text menu, set up from XML attributes.
 * Callers attach the back and menu click handlers after inflation.
 */
package com.calnonia.firecontrol.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnonia.firecontrol.R;

public class FireTitleBar extends LinearLayout {

    private TextView tvBarTitle;
    private TextView tvBarMenu;
    private ImageView ivBarBack;

    public FireTitleBar(Context context) {
        this(context, null);
    }

    public FireTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FireTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View view = View.inflate(context, R.layout.layout_titlebar, this);

        ivBarBack = view.findViewById(R.id.iv_bar_back);
        tvBarTitle = view.findViewById(R.id.tv_bar_title);
        tvBarMenu = view.findViewById(R.id.tv_bar_menu);

        // hasBarMenu defaults to false, so the menu stays INVISIBLE and keeps its space unless the
        // attribute enables it.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FireTitleBar);

        boolean hasBarMenu = ta.getBoolean(R.styleable.FireTitleBar_hasBarMenu, false);
        tvBarTitle.setText(ta.getString(R.styleable.FireTitleBar_barTitleText));
        tvBarMenu.setText(ta.getString(R.styleable.FireTitleBar_barMenueText));
        tvBarMenu.setVisibility(hasBarMenu ? VISIBLE : INVISIBLE);

        // Without barMenueColor the menu uses color_d97f00, the same highlight color the dropdown
        // uses.
        int menuColor = ta.getColor(R.styleable.FireTitleBar_barMenueColor, context.getResources().getColor(R.color.color_d97f00));
        tvBarMenu.setTextColor(menuColor);

        ta.recycle();
    }

    public void setOnMenuClickListener(OnClickListener l) {
        tvBarMenu.setOnClickListener(l);
    }

    public void setOnBackClickListener(OnClickListener l) {
        ivBarBack.setOnClickListener(l);
    }

    /**
     * Gives callers the menu TextView for changes these setters do not cover.
     */
    public TextView getBarMenu() {
        return tvBarMenu;
    }

    /**
     * Switches the menu text to the default non-bold typeface.
     */
    public void setMenuNormal() {
        tvBarMenu.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    public void setTitle(String title) {
        tvBarTitle.setText(title);
    }
}
