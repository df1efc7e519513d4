/*
 * A row with an optional left icon, a left label and an editable text field, inflated from a
 * layout. Each setter and the getter act directly on one of those child views. The icon becomes
 * visible only once setLeftIcon is called.
 */
package com.galnodor.moudule_butler_task.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.galnodor.moudule_butler_task.R;

public class LeftRightInputView extends LinearLayout {

    private ImageView leftIconView;
    private TextView leftTextView;
    private EditText inputView;

    public LeftRightInputView(Context context) {
        super(context);
        initView(context);
    }

    public LeftRightInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LeftRightInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        View view = View.inflate(context, R.layout.widget_left_right_input,this);
        leftIconView = view.findViewById(R.id.iv_left_icon);
        leftTextView = view.findViewById(R.id.tv_left);
        inputView = view.findViewById(R.id.et_input);
    }

    /**
     * 获取输入框的内容
     */
    public String getInputText(){
        // Returns an empty string when nothing has been typed.
        return inputView.getText().toString();
    }

    /**
     * 设置输入框type
     */
    public void setEtInputType(int type){
        // type is an android.text.InputType flag combination, such as InputType.TYPE_CLASS_NUMBER.
        inputView.setInputType(type);
    }

    /**
     * 设置输入框hint
     */
    public void setHintText(String text){
        inputView.setHint(text);
    }

    /**
     * 设置左侧的图标
     */
    public void setLeftIcon(Drawable drawable){
        // The icon view is made visible even when the drawable is null, in which case it shows
        // nothing.
        leftIconView.setVisibility(VISIBLE);
        leftIconView.setImageDrawable(drawable);
    }

    /**
     * 设置左侧的文字
     */
    public void setLeftText(String left){
        // A null or empty label keeps the text the layout already has.
        if(!TextUtils.isEmpty(left)){
            leftTextView.setText(left);
        }
    }

    /**
     * 设置右侧的文字（输入框文字）
     */
    public void setRightText(String right){
        // Replaces whatever the user has typed in the field.
        inputView.setText(right);
    }

}
