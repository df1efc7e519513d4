/*
 * Form row with a required-marker star, a title, an editable text field and a divider, all set
 * from XML attributes. Callers read and write the field through getText and setText.
 */
package com.calnonia.firecontrol.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.utils.ResourceUtils;

public class ItemWithInputView extends LinearLayout {
    private Context context;
    private EditText etContent;

    public ItemWithInputView(Context context) {
        this(context, null);
    }

    public ItemWithInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemWithInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, context);
    }

    private void init(AttributeSet attrs, Context context) {
        this.context = context;
        View view = View.inflate(context, R.layout.layout_item_with_input_view, this);
        TextView tvStar = view.findViewById(R.id.tv_star);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        etContent = view.findViewById(R.id.et_content);
        View line = view.findViewById(R.id.line);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ItemWithInputView);
        // Required, editable and divider all default to true, so a bare tag shows the star and
        // divider and accepts input.
        boolean isRequired = ta.getBoolean(R.styleable.ItemWithInputView_isItemRequired, true);
        boolean isEditable = ta.getBoolean(R.styleable.ItemWithInputView_isEditable, true);
        boolean showItemLine = ta.getBoolean(R.styleable.ItemWithInputView_showItemLine, true);

        String title = ta.getString(R.styleable.ItemWithInputView_itemTitleStr);
        String content = ta.getString(R.styleable.ItemWithInputView_itemContentStr);
        String hintText = ta.getString(R.styleable.ItemWithInputView_itemHintStr);

        tvTitle.setText(title);
        etContent.setText(content);
        // An empty or missing hint attribute falls back to a built-in hint string.
        etContent.setHint(TextUtils.isEmpty(hintText) ? "请填写" : hintText);
        // Setting isEditable to false in XML disables the whole field. setEditable below only
        // blocks typing.
        etContent.setEnabled(isEditable);
        // INVISIBLE rather than GONE, so the star and line keep their space when hidden.
        tvStar.setVisibility(isRequired ? VISIBLE : INVISIBLE);
        line.setVisibility(showItemLine ? VISIBLE : INVISIBLE);

        ta.recycle();
    }

    public String getText() {
        return etContent.getText().toString();
    }

    public void setText(String text) {
        etContent.setText(text);
    }

    /**
     * Acts only on false: removing the key listener stops typing while the field stays enabled,
     * and the text turns grey. Passing true changes nothing, so it does not undo an earlier lock.
     */
    public void setEditable(boolean isEditable) {
        if (!isEditable) {
            etContent.setKeyListener(null);
            etContent.setTextColor(ResourceUtils.getColor(R.color.color_aaaaaa));
        }
    }
}
