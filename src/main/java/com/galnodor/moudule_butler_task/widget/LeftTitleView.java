/*
 * A card with a title, up to four lines below it, right-side texts on the first line and at the
 * bottom, and an action button on the first line. Clicks on that button are tracked and then
 * forwarded to LineOneRightClickListener. setHeightLight switches the card between selected and
 * unselected backgrounds and title colors, and toggles the divider. Setters for optional texts
 * hide their view when given empty text, while the plain line setters only set text.
 */
package com.galnodor.moudule_butler_task.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnodor.moudule_butler_task.R;

import v2.ClickTracker;

public class LeftTitleView extends LinearLayout {

    private TextView titleView;

    private TextView lineOneView;
    private TextView lineOneRightView;
    private TextView lineTwoView;
    private TextView lineThreeView;
    private TextView lineFourView;
    private TextView lineOneRightButton;
    private TextView rightBottomView;
    private TextView rightUpBottomView;
    private LinearLayout rootLayout;
    private View outerView;
    private View dividerView;

    private LineOneRightClickListener lineOneRightClickListener;

    public LeftTitleView(Context context) {
        super(context);
        initView(context);
    }

    public LeftTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LeftTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        // View.inflate with a root returns that root, so rootLayout is this view itself; the cast
        // holds because the class extends LinearLayout.
        rootLayout = (LinearLayout) View.inflate(context, R.layout.widget_left_title_view, this);

        outerView = rootLayout.findViewById(R.id.outer);

        titleView = rootLayout.findViewById(R.id.tv_title);

        lineOneView = rootLayout.findViewById(R.id.tv_line_one);

        lineOneRightView = rootLayout.findViewById(R.id.tv_line_one_right);

        lineOneRightButton = rootLayout.findViewById(R.id.tv_line_one_right_do);

        lineTwoView = rootLayout.findViewById(R.id.tv_line_two);

        lineThreeView = rootLayout.findViewById(R.id.tv_line_three);

        lineFourView = rootLayout.findViewById(R.id.tv_line_four);

        rightBottomView = rootLayout.findViewById(R.id.tv_right_bottom);

        rightUpBottomView = rootLayout.findViewById(R.id.tv_right_up_bottom);

        dividerView = rootLayout.findViewById(R.id.v_divider);

        // ClickTracker records every click, including clicks made while no listener is set.
        lineOneRightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if(lineOneRightClickListener!=null){
                    lineOneRightClickListener.onClick(v);
                }
            }
        });
    }

    /**
     * GONE removes the button from layout, so it takes no space when hidden.
     */
    public void setLineOneRightButtonVisible(boolean visible){
        if(visible){
            lineOneRightButton.setVisibility(View.VISIBLE);
        }else{
            lineOneRightButton.setVisibility(GONE);
        }
    }

    /**
     * A null or empty text hides the view. Its previous text is left in place, only hidden.
     */
    public void setRightBottomText(String text){
        if(!TextUtils.isEmpty(text)){
            rightBottomView.setText(text);
            rightBottomView.setVisibility(VISIBLE);
        }else{
            rightBottomView.setVisibility(GONE);
        }

    }

    /**
     * Same rule as setRightBottomText, applied to the upper right view.
     */
    public void setRightUpBottomText(String text){
        if(!TextUtils.isEmpty(text)){
            rightUpBottomView.setText(text);
            rightUpBottomView.setVisibility(VISIBLE);
        }else{
            rightUpBottomView.setVisibility(GONE);
        }

    }

    /**
     * 设置是否高亮背景
     */
    public void setHeightLight(boolean high){
        // Highlighting also hides the divider, and removing the highlight shows it again. The
        // title color flips between white and the primary text color.
        if(high){
            outerView.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.shape_left_title_view_select_bg));
            titleView.setTextColor(getContext().getResources().getColor(R.color.white_ffffff));
            dividerView.setVisibility(GONE);
        }else{
            outerView.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.shape_left_title_view_unselect_bg));
            titleView.setTextColor(getContext().getResources().getColor(R.color.text_color_primary));
            dividerView.setVisibility(VISIBLE);
        }
    }


    /**
     * 设置标题
     */
    public void setTitle(String text){
        titleView.setText(text);
    }

    /**
     * 设置标题下面第一行的文字
     */
    public void setLineOne(String text){
        lineOneView.setText(text);
    }

    /**
     * 设置第一行的右侧文字内容
     */
    public void setLineOneRightText(String text){
        // Unlike setRightBottomText, empty input also clears the old text before hiding the view.
        if(TextUtils.isEmpty(text)){
            lineOneRightView.setText("");
            lineOneRightView.setVisibility(GONE);
        }else{
            lineOneRightView.setText(text);
            lineOneRightView.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置标题下面第二行的文字
     */
    public void setLineTwo(String text){
        lineTwoView.setText(text);
    }

    /**
     * 设置标题下面第三行的文字
     */
    public void setLineThree(String text){
        lineThreeView.setText(text);
    }

    /**
     * 设置标题下面第四行的文字
     */
    public void setLineFour(String text){
        lineFourView.setText(text);
    }

    /**
     * 设置标题下面第四行是否可见
     */
    public void setLineFourVisible(boolean visible){
        if(visible){
            lineFourView.setVisibility(VISIBLE);
        }else{
            // INVISIBLE keeps line four's space in the layout, so hiding it leaves a blank area
            // rather than collapsing it.
            lineFourView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Passing null stops forwarding, but clicks are still tracked.
     */
    public void setOnLineOneRightBtnClickListener(LineOneRightClickListener lineOneRightClickListener) {
        this.lineOneRightClickListener = lineOneRightClickListener;
    }

    public interface LineOneRightClickListener{
        void onClick(View v);
    }
}
