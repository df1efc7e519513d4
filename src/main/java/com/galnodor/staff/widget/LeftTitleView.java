/*
 * Compound list-item view that inflates a fixed layout into itself and offers setters for a title,
 * four text lines, a right-side label and button, and two right-bottom captions. Every constructor
 * calls init, which looks up each child view once, so the setters work as soon as the view is
 * constructed. A click on the line-one right button passes through the tracking hooks and then
 * goes to an optional listener. setHeightLight changes the background, the title color and the
 * divider visibility together to mark a selected state.
 */
package com.galnodor.staff.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.galnodor.http.R;

import v2.ClickTracker;

public class LeftTitleView extends LinearLayout {

    private LinearLayout rootView;
    private TextView tvLineOne, tvLineTwo, tvLineThree;
    private TextView tvLineOneRight;
    private TextView tvLineOneRightBtn;
    private TextView tvLineFour;
    private TextView tvTitle;
    private TextView tvRightBottom,tvRightUpBottom;

    private View vDivider;

    /**
     * Optional; while null, clicks on the line-one right button are only tracked.
     */
    private OnClickLineOneRightBtnListener onClickLineOneRightBtnListener;

    private View outerView;

    public LeftTitleView(Context context) {
        super(context);
        init(context);
    }

    public LeftTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public LeftTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Each constructor calls this; since it is public, calling it again would inflate the layout
     * into this view a second time.
     */
    public void init(Context context) {
        // Passing this as the root attaches the inflated layout to this view and returns this view
        // itself, which is why the cast to LinearLayout holds.
        rootView = (LinearLayout) View.inflate(context, R.layout.item_left_title_layout, this);
        outerView=(View)rootView.findViewById(R.id.ll_main);
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvLineOne =  rootView.findViewById(R.id.tv_line_1);
        tvLineOneRight = rootView.findViewById(R.id.tv_line_1_right);
        tvLineOneRightBtn =  rootView.findViewById(R.id.tv_line_1_right_btn);
        tvLineTwo =  rootView.findViewById(R.id.tv_line_2);
        tvLineThree =  rootView.findViewById(R.id.tv_line_3);
        tvLineFour =  rootView.findViewById(R.id.tv_line_4);
        tvRightBottom=rootView.findViewById(R.id.tvRightBottom);
        tvRightUpBottom=rootView.findViewById(R.id.tvRightUpBottom);
        vDivider = (View) rootView.findViewById(R.id.v_divider);

        // The instrumentation enter and exit calls wrap the handler. The listener field is read at
        // click time, so a listener set later still takes effect.
        tvLineOneRightBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                if (onClickLineOneRightBtnListener!=null){
                    onClickLineOneRightBtnListener.onClick(v);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    public void isShowLineOneRightBtn(boolean isShowLineOneRightBtn) {

        if (isShowLineOneRightBtn) {
            tvLineOneRightBtn.setVisibility(View.VISIBLE);
        } else {
            tvLineOneRightBtn.setVisibility(View.GONE);
        }

    }

    /**
     * true sets the highlight background and title color and hides the divider; false restores the
     * normal background and title color and shows the divider again.
     */
    public void setHeightLight(boolean heightLight){
        if (heightLight){
            outerView.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.ic_checkbox_item_highlight_bg));
            tvTitle.setTextColor(getContext().getResources().getColor(R.color.colorff9100));
            vDivider.setVisibility(View.GONE);
        }else{
            outerView.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.ic_checkbox_item_bg));
            tvTitle.setTextColor(getContext().getResources().getColor(R.color.color_2B2A33));
            vDivider.setVisibility(View.VISIBLE);
        }
    }

    public void setLineFour(String lineFour) {
        tvLineFour.setText(lineFour);
    }

    /**
     * Hides with INVISIBLE rather than GONE, so line four keeps its space and the layout does not
     * shift.
     */
    public void setLineFourVisible(boolean visible) {
        if (visible){
            tvLineFour.setVisibility(VISIBLE);
        }else {
            tvLineFour.setVisibility(INVISIBLE);
        }
    }

    public void setLineOne(String lineOne) {
        tvLineOne.setText(lineOne);
    }

    /**
     * Null or empty text clears the label and collapses it with GONE; any other text shows it.
     */
    public void setLineOneRightText(String lineOneRightText) {
        if (TextUtils.isEmpty(lineOneRightText)) {
            tvLineOneRight.setText("");
            tvLineOneRight.setVisibility(GONE);
        } else {
            tvLineOneRight.setText(lineOneRightText);
            tvLineOneRight.setVisibility(VISIBLE);
        }

    }

    public void setLineThree(String line) {
        tvLineThree.setText(line);
    }


    public void setLineTwo(String lineTwo) {
        tvLineTwo.setText(lineTwo);
    }

    public void setOnLineOneRightBtnClickListener(OnClickLineOneRightBtnListener listener) {
        this.onClickLineOneRightBtnListener = listener;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * 右底部文字
     */
    public void showRightBottom(String text){
        // When null or empty text hides the caption, the previous text stays set but is not
        // visible.
        if (!TextUtils.isEmpty(text)){
            tvRightBottom.setText(text);
            tvRightBottom.setVisibility(View.VISIBLE);
        }else {
            tvRightBottom.setVisibility(View.GONE);
        }
    }

    /**
     * 右上角底部文字
     */
    public void showRightUpBottom(String text){
        if (!TextUtils.isEmpty(text)){
            tvRightUpBottom.setText(text);
            tvRightUpBottom.setVisibility(View.VISIBLE);
        }else {
            tvRightUpBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Callback for the line-one right button; it receives the clicked view.
     */
    public interface OnClickLineOneRightBtnListener{
        public void onClick(View view);
    }

}
