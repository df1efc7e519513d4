/*
 * TextView that spreads its text out by inserting a fixed number of U+2000 spaces after each
 * character, except within a tail of characters that is left untouched. The raw text comes from
 * android:text and is kept in rawText. applyAlignment builds and shows the spaced version, while
 * getText returns the raw text. setText and the two setters only store values, so applyAlignment
 * must be called afterwards to update the display.
 */
package com.ralvira.easyui.view.baseview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralvira.easyui.R;

public class AlignTextView extends AppCompatTextView {

    /**
     * 每个字后追加的空格个数
     */
    private int alignOneTextWithCount;
    /**
     * 不需要对齐的尾部文字长度
     */
    private int alignEndTextIgnore;
    /**
     * 原始内容
     */
    private String rawText;

    public AlignTextView(Context context) {
        super(context);
    }

    public AlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        applyAlignment();
    }

    public AlignTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        applyAlignment();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AlignTextView);
        rawText = ta.getString(R.styleable.AlignTextView_android_text);
        alignOneTextWithCount = ta.getInt(R.styleable.AlignTextView_alignOneTextWithCount, 0);
        alignEndTextIgnore = ta.getInt(R.styleable.AlignTextView_alignEndTextIgnore,0);
        ta.recycle();
    }

    public void applyAlignment() {
        // Empty or missing text leaves the currently displayed text as it is.
        if(rawText == null || rawText.length() == 0) return;
        StringBuilder displayText = new StringBuilder();
        // Text no longer than the ignored tail, or a space count of zero or less, is shown
        // unchanged.
        if (rawText.length() <= alignEndTextIgnore || alignOneTextWithCount <= 0) {
            displayText.append(rawText);
        } else {
            StringBuilder spaceString = new StringBuilder();
            for (int j = 0; j < alignOneTextWithCount; j++) {
                spaceString.append("\u2000");
            }
            int length = rawText.length();
            int i = 0;
            // Example: "ABCD" with one space and an ignore of 1 gives a length of 2, so A and B
            // each get a space and "CD" is appended as is. With an ignore of 0, only the last
            // character is left without a trailing space.
            length = length-alignEndTextIgnore-1;
            while (i < length) {
                displayText.append(rawText,i,i+1);
                displayText.append(spaceString);
                i++;
            }
            displayText.append(rawText,length,rawText.length());
        }
        // Calls the superclass so the displayed text changes while rawText keeps the original.
        super.setText(displayText.toString());
    }

    public int getAlignEndTextIgnore() {
        return alignEndTextIgnore;
    }

    public int getAlignOneTextWithCount() {
        return alignOneTextWithCount;
    }

    @Override
    public String getText() {
        if (rawText == null) {
            return "";
        } else {
            return rawText;
        }
    }

    public void setAlignEndTextIgnore(int alignEndTextIgnore) {
        this.alignEndTextIgnore = alignEndTextIgnore;
    }

    public void setAlignOneTextWithCount(int alignOneTextWithCount) {
        this.alignOneTextWithCount = alignOneTextWithCount;
    }

    public void setText(String text) {
        this.rawText = text;
    }
}
