/*
 * Row widget that inflates a fixed layout into itself and offers setters for a left icon, left
 * text, right text and a right arrow. Every setter works on views looked up once in init, which
 * each constructor calls right after super. StringPickerView builds its picker row on top of it.
 */
package com.galnodor.common.oldarch.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnodor.common.R;

/**
 * 左右结构TextView
 */
public class LeftRightTextItemView extends LinearLayout {
    private LinearLayout llWrapper;
    private ImageView ivLeft, ivRightArrow;
    private TextView tvLeft, tvRight;

    public LeftRightTextItemView(Context context) {
        super(context);
        init(context);
    }

    public LeftRightTextItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LeftRightTextItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as the root attaches the layout's views as children, so the lookups
        // below find them inside this view.
        View rootView = View.inflate(context, R.layout.widget_left_right_text_item, this);
        llWrapper = rootView.findViewById(R.id.ll_wrapper);
        ivLeft = rootView.findViewById(R.id.iv_left_icon);
        tvLeft = rootView.findViewById(R.id.tv_left);
        tvRight = rootView.findViewById(R.id.tv_right);
        ivRightArrow = rootView.findViewById(R.id.iv_right_arrow);
    }

    /**
     * Null or empty text is ignored, so the left text keeps whatever it showed before.
     */
    public void setLeftText(String text) {
        if (!TextUtils.isEmpty(text)) {
            tvLeft.setText(text);
        }
    }

    /**
     * Only null is ignored; unlike setLeftText, an empty string does clear the right text.
     */
    public void setRightText(String text) {
        if (text != null) {
            tvRight.setText(text);
        }
    }

    public void setRightTextColor(int colorValue) {
        tvRight.setTextColor(colorValue);
    }

    /**
     * Also makes the icon visible, so no separate showLeftIcon(true) call is needed.
     */
    public void setLeftIcon(Drawable drawable) {
        ivLeft.setVisibility(VISIBLE);
        ivLeft.setImageDrawable(drawable);
    }

    /**
     * 设置内层布局的内边距：左、上、右、下
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        llWrapper.setPadding(left, top, right, bottom);
    }

    /**
     * Hides with GONE rather than INVISIBLE, so the hidden view takes no space and the rest of the
     * row shifts over.
     */
    public void showLeftIcon(boolean isTrue) {
        if (isTrue) {
            ivLeft.setVisibility(VISIBLE);
        } else {
            ivLeft.setVisibility(GONE);
        }
    }

    public void showRightArrow(boolean isTrue) {
        if (isTrue) {
            ivRightArrow.setVisibility(VISIBLE);
        } else {
            ivRightArrow.setVisibility(GONE);
        }
    }

    public void showRightText(boolean isTrue) {
        if (isTrue) {
            tvRight.setVisibility(VISIBLE);
        } else {
            tvRight.setVisibility(GONE);
        }
    }


}
