/*
 * Label/value row: a title whose width comes from an attribute, a content text that callers read
 * and write, and an optional copy button whose click handler the caller supplies.
 */
package com.calnonia.firecontrol.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.utils.DisplayUtil;

public class ItemSimpleTextView extends LinearLayout {
    private TextView tvContent;
    private Context context;
    private TextView tvCopy;

    public ItemSimpleTextView(Context context) {
        this(context, null);
    }


    public ItemSimpleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemSimpleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, context);
    }

    private void init(AttributeSet attrs, Context context) {
        this.context = context;
        View view = View.inflate(context, R.layout.layout_item_simple_text_view, this);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        tvCopy = view.findViewById(R.id.tv_copy);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ItemSimpleTextView);
        String title = ta.getString(R.styleable.ItemSimpleTextView_titleStr);
        boolean isShowCopy = ta.getBoolean(R.styleable.ItemSimpleTextView_showCopyButton, false);
        // With no attribute the width is 76dp, converted through dp2px. The value is in pixels.
        int titleWidth = ta.getDimensionPixelSize(R.styleable.ItemSimpleTextView_titleWidth, DisplayUtil.dp2px(context, 76));
        tvTitle.setText(title);
        //设置标题宽度
        LayoutParams params = (LayoutParams) tvTitle.getLayoutParams();
        params.width = titleWidth;
        tvTitle.setLayoutParams(params);

        // The copy button is GONE by default, so it takes no space unless showCopyButton is true.
        tvCopy.setVisibility(isShowCopy ? VISIBLE : GONE);

        ta.recycle();
    }


    /**
     * Static form of setText that takes the target view as its first argument.
     */
    public static void setContentStr(ItemSimpleTextView view, String contentStr) {
        view.setText(contentStr);
    }

    public String getText() {
        // Returns the content text as a String, empty when nothing has been set.
        return tvContent.getText().toString();
    }

    public void setText(String text) {
        tvContent.setText(text);
    }

    public void setCopyButtonClickListener(OnClickListener clickListener) {
        tvCopy.setOnClickListener(clickListener);
    }
}
