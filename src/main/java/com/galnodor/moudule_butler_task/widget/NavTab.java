/*
 * A single tab made of a text label and an underline; its selected look is shown by underline
 * visibility and text color.
 */
package com.galnodor.moudule_butler_task.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.galnodor.moudule_butler_task.R;

public class NavTab extends LinearLayout {

    private TextView contentView;

    private View underLineView;

    public NavTab(Context context) {
        super(context);
        initView(context);
    }

    public NavTab(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NavTab(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context){
        View view = View.inflate(context, R.layout.widget_nav_tab, this);
        contentView = view.findViewById(R.id.tv_tab);
        underLineView = view.findViewById(R.id.v_under_line);
    }

    /**
     * Does not call super, so the View's own selected state is left unchanged. Only the underline
     * and the text color change: primary color with the underline when selected, minor color
     * without it otherwise.
     */
    @Override
    public void setSelected(boolean selected) {
        if(selected){
            underLineView.setVisibility(VISIBLE);
            contentView.setTextColor(getContext().getResources().getColor(R.color.text_color_primary));
        }else{
            underLineView.setVisibility(GONE);
            contentView.setTextColor(getContext().getResources().getColor(R.color.text_color_minor));
        }
    }

    /**
     * Only sets the label text; the selected look is left as it is.
     */
    public void setTabContent(String str){
        contentView.setText(str);
    }
}
