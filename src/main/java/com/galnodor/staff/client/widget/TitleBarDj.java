/*
 * A title bar made of a back icon, a title, a menu text inside a clickable frame and a close icon.
 * The constructor inflates the layout into this ConstraintLayout and sets texts, colours, icons
 * and visibilities once from XML attributes. After that, the public methods can change only the
 * title, the menu text and the click listeners on the back icon and the menu frame.
 */
package com.galnodor.staff.client.widget;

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

import cn.solnevo.sdk.R;

public class TitleBarDj extends ConstraintLayout {

    /**
     * Assigned by initView during construction. The null checks in the setters guard these fields.
     */
    private ImageView ivBarBack;
    private TextView tvBarTitle;
    private FrameLayout flBarMenu;
    private TextView tvBarMenu;

    public TitleBarDj(Context context) {
        this(context, null);
    }

    public TitleBarDj(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarDj(Context context, AttributeSet attrs, int def) {
        super(context, attrs, def);
        initView(context, attrs);
    }

    @SuppressLint("Recycle")
    private void initView(Context context, AttributeSet attrs) {
        View view =  LayoutInflater.from(context).inflate(2131493164, this);
        ivBarBack = view.findViewById(com.galnodor.staff.R.id.iv_bar_back);
        tvBarTitle = view.findViewById(com.galnodor.staff.R.id.tv_bar_title);
        flBarMenu = view.findViewById(com.galnodor.staff.R.id.fl_bar_menu);
        tvBarMenu = view.findViewById(com.galnodor.staff.R.id.tv_bar_menu);
        ImageView ivBarClose = view.findViewById(com.galnodor.staff.R.id.iv_bar_close);
        // Attributes are read by position in the TitleBarDj styleable array, so each index must
        // match that array's order: 0 menu text, 1 title, 2 theme flag, 3 back icon, 4 back
        // visibility, 5 close visibility, 6 close icon, 7 menu visibility.
        TypedArray ta = context.obtainStyledAttributes(attrs, com.galnodor.staff.R.styleable.TitleBarDj);
        // An absent attribute gives null from getString, which leaves the text view empty.
        tvBarTitle.setText(ta.getString(1));
        tvBarMenu.setText(ta.getString(0));

        // The flag defaults to true. false turns the title and menu text white and tints the back
        // icon white.
        boolean isWhiteTheme = ta.getBoolean(2, true);
        if (isWhiteTheme) {
            tvBarTitle.setTextColor(context.getResources().getColor(2131099822));
            tvBarMenu.setTextColor(context.getResources().getColor(2131099822));
        } else {
            tvBarTitle.setTextColor(context.getResources().getColor(R.color.white));
            tvBarMenu.setTextColor(context.getResources().getColor(R.color.white));
            ivBarBack.setColorFilter(Color.WHITE);
        }
        // When the attribute is absent, the fixed drawable id passed as the default is used.
        ivBarBack.setImageResource(ta.getResourceId(3, 2131624015));
        ivBarClose.setImageResource(ta.getResourceId(6, 2131624012));

        // Only VISIBLE (0), INVISIBLE (4) and GONE (8) are applied. Any other number keeps the
        // visibility from the inflated layout. Example: 4 hides the back icon but keeps its space,
        // while 3 changes nothing.
        int backVisibility = ta.getInteger(4, View.VISIBLE);
        switch (backVisibility) {
            case View.VISIBLE:
                ivBarBack.setVisibility(View.VISIBLE);
                break;
            case View.INVISIBLE:
                ivBarBack.setVisibility(View.INVISIBLE);
                break;
            case View.GONE:
                ivBarBack.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // The menu text and the close icon stay GONE unless an attribute asks for them.
        int menuVisibility = ta.getInteger(7, View.GONE);
        switch (menuVisibility) {
            case View.VISIBLE:
                tvBarMenu.setVisibility(View.VISIBLE);
                break;
            case View.INVISIBLE:
                tvBarMenu.setVisibility(View.INVISIBLE);
                break;
            case View.GONE:
                tvBarMenu.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        int closeVisibility = ta.getInteger(5, View.GONE);
        switch (closeVisibility) {
            case View.VISIBLE:
                ivBarClose.setVisibility(View.VISIBLE);
                break;
            case View.INVISIBLE:
                ivBarClose.setVisibility(View.INVISIBLE);
                break;
            case View.GONE:
                ivBarClose.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // The TypedArray is recycled last, because it must not be read after recycle.
        ta.recycle();
    }


    /**
     * 直接设置标题
     * @param text 标题
     */
    public void setText(String text) {
        if (null != tvBarTitle) {
            tvBarTitle.setText(text);
        }
    }

    public void setOnLeftMenuListener(OnClickListener mListener) {
        if (null != ivBarBack) {
            ivBarBack.setOnClickListener(mListener);
        }
    }

    /**
     * The listener goes on the frame around the menu text, so the whole frame responds, not only
     * the text.
     */
    public void setOnRightMenuListener(OnClickListener mListener) {
        if (null != flBarMenu) {
            flBarMenu.setOnClickListener(mListener);
        }
    }

    public void setRightTv(String rightTv){
        // This forces the menu text visible, overriding a GONE set from the attributes.
        tvBarMenu.setVisibility(VISIBLE);
        tvBarMenu.setText(rightTv);
    }

}
