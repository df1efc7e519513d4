/*
 * Form row for a value chosen elsewhere: a star, a title, a content text showing the chosen value
 * or a hint, and a divider. The click listener the caller passes goes on the whole row container,
 * and setEditable(false) turns the row into a read-only display.
 */
package com.calnonia.firecontrol.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.utils.ResourceUtils;

public class ItemWithSelectView extends LinearLayout {
    private LinearLayout llItem;
    private TextView tvContent;
    private Context context;

    public ItemWithSelectView(Context context) {
        this(context, null);
    }

    public ItemWithSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemWithSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, context);
    }

    private void init(AttributeSet attrs, Context context) {
        this.context = context;
        View view = View.inflate(context, R.layout.layout_item_with_select_view, this);
        llItem = view.findViewById(R.id.ll_item);
        TextView tvStar = view.findViewById(R.id.tv_star);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        View line = view.findViewById(R.id.line);


        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ItemWithSelectView);
        // Both flags default to true, so a bare tag shows the star and the divider.
        boolean isRequired = ta.getBoolean(R.styleable.ItemWithSelectView_isRequired, true);
        boolean showLine = ta.getBoolean(R.styleable.ItemWithSelectView_showLine, true);
        String title = ta.getString(R.styleable.ItemWithSelectView_itemTitleText);
        String content = ta.getString(R.styleable.ItemWithSelectView_itemContentText);
        String hintText = ta.getString(R.styleable.ItemWithSelectView_itemContentHint);

        tvTitle.setText(title);
        tvContent.setText(content);
        // An empty or missing hint attribute falls back to a built-in hint string.
        tvContent.setHint(TextUtils.isEmpty(hintText) ? "请选择" : hintText);
        tvStar.setVisibility(isRequired ? VISIBLE : INVISIBLE);
        line.setVisibility(showLine ? VISIBLE : INVISIBLE);

        ta.recycle();

    }

    public String getText() {
        return tvContent.getText().toString();
    }

    public void setText(String text) {
        tvContent.setText(text);
    }

    /**
     * Acts only on false. It greys the text, disables the row, removes its click listener and
     * strips the content text's compound drawables. Passing true restores none of this.
     */
    public void setEditable(boolean isEditable) {
        if (!isEditable) {
            tvContent.setTextColor(ResourceUtils.getColor(R.color.color_aaaaaa));
            llItem.setEnabled(false);
            llItem.setClickable(false);
            llItem.setOnClickListener(null);
            tvContent.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * The listener goes on the row container, so a tap anywhere on the row triggers it.
     */
    public void setItemOnClickListener(OnClickListener clickListener) {
        llItem.setOnClickListener(clickListener);
    }

}
