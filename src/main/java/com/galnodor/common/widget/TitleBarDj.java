/*
 * A title bar configured mainly from XML attributes: title and right-menu text, a dark-mode flag,
 * left and right icon resources, and visibility for the left icon, right text and right icon. init
 * inflates cus_titlebar into this ConstraintLayout, applies each attribute once, then recycles the
 * TypedArray. Later changes go through setText, setRightTv and the two click-listener setters.
 */
package com.galnodor.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galnodor.common.R;

public class TitleBarDj extends ConstraintLayout {
    private ImageView leftIcon;
    private TextView titleText;
    private FrameLayout rightMenu;
    private TextView rightText;

    public TitleBarDj(Context context) {
        // The shorter constructors chain down with null attrs and style 0, so every path runs
        // init. With null attrs, each attribute takes the default given in init.
        this(context,null);
    }

    public TitleBarDj(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }


    public TitleBarDj(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context,attrs);
    }

    /**
     * The TypedArray is recycled at the end of init, after its last read. Any read added after
     * that recycle would be invalid.
     */
    @SuppressLint("Recycle")
    private void init(Context context, AttributeSet attrs) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.cus_titlebar,this);
        leftIcon = rootView.findViewById(R.id.iv_bar_back);
        titleText = rootView.findViewById(R.id.tv_bar_title);
        rightMenu = rootView.findViewById(R.id.fl_bar_menu);
        rightText = rootView.findViewById(R.id.tv_bar_menu);
        ImageView rightIcon = rootView.findViewById(R.id.iv_bar_menu);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBarDj);
        // getString returns null for an absent attribute, which leaves the text empty.
        titleText.setText(typedArray.getString(R.styleable.TitleBarDj_barTitle));
        rightText.setText(typedArray.getString(R.styleable.TitleBarDj_barMenu));

        //暗黑模式
        boolean isDarkMode = typedArray.getBoolean(R.styleable.TitleBarDj_darkMode, true);
        // darkMode defaults to true, which sets both texts to color_f5 and leaves the left icon
        // untinted. false switches both texts to white and tints the left icon white.
        if (isDarkMode) {
            titleText.setTextColor(context.getResources().getColor(R.color.color_f5));
            rightText.setTextColor(context.getResources().getColor(R.color.color_f5));
        } else {
            titleText.setTextColor(context.getResources().getColor(R.color.white));
            rightText.setTextColor(context.getResources().getColor(R.color.white));
            leftIcon.setColorFilter(Color.WHITE);
        }

        // Falls back to ic_back_black, and to ic_arrowdown for the right icon, when the icon
        // attributes are unset.
        int resourceId = typedArray.getResourceId(R.styleable.TitleBarDj_leftMenuIcon, R.mipmap.ic_back_black);
        leftIcon.setImageResource(resourceId);

        int rightMenuIcon = typedArray.getResourceId(R.styleable.TitleBarDj_rightMenuIcon, R.mipmap.ic_arrowdown);
        rightIcon.setImageResource(rightMenuIcon);

        // Values are compared with View.VISIBLE (0), INVISIBLE (4) and GONE (8), and any other
        // integer leaves the view as the layout declared it. The defaults are VISIBLE for the left
        // icon and GONE for the right text and right icon.
        int leftStatus = typedArray.getInteger(R.styleable.TitleBarDj_leftMenuStatus, View.VISIBLE);
        switch (leftStatus) {
            case View.INVISIBLE:
                leftIcon.setVisibility(View.INVISIBLE);
                break;
            case View.VISIBLE:
                leftIcon.setVisibility(View.VISIBLE);
                break;
            case View.GONE:
                leftIcon.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        int rightStatus = typedArray.getInteger(R.styleable.TitleBarDj_rightMenuStatus, View.GONE);
        switch (rightStatus) {
            case View.INVISIBLE:
                rightText.setVisibility(View.INVISIBLE);
                break;
            case View.GONE:
                rightText.setVisibility(View.GONE);
                break;
            case View.VISIBLE:
                rightText.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        //设置右侧图标的可见性
        int rightIconStatus = typedArray.getInteger(R.styleable.TitleBarDj_rightIconMenuStatus, View.GONE);
        switch (rightIconStatus){
            case View.INVISIBLE:
                rightIcon.setVisibility(View.INVISIBLE);
                break;
            case View.GONE:
                rightIcon.setVisibility(View.GONE);
                break;
            case View.VISIBLE:
                rightIcon.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Recycling must come after the last typedArray read above.
        typedArray.recycle();

    }

    /**
     * 设置标题
     *
     * @param text 标题
     */
    public void setText(String text) {
        if (titleText != null) {
            titleText.setText(text);
        }
    }

    public void setRightTv(String text) {
        // Forces the right text visible even if rightMenuStatus hid it.
        rightText.setVisibility(VISIBLE);
        rightText.setText(text);
    }


    /**
     * 左侧按钮点击事件监听
     *
     * @param listener 监听器
     */
    public void setOnLeftMenuListener(View.OnClickListener listener) {
        if (leftIcon != null) {
            // Passes the listener straight to the left icon, replacing any earlier one.
            leftIcon.setOnClickListener(listener);
        }
    }

    /**
     * 设置右侧按钮点击事件监听
     *
     * @param listener 监听器
     */
    public void setOnRightMenuListener(View.OnClickListener listener) {
        if (rightMenu != null) {
            // The listener goes on the fl_bar_menu frame rather than on rightText or the right
            // icon, so taps count wherever that frame receives them.
            rightMenu.setOnClickListener(listener);
        }
    }
}
