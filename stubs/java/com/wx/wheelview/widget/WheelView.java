// Stand-in for WheelView (com.wx.wheelview:wheelview, not served by the registry): a list of its
// data that keeps one selected row (the middle one while scrolling; set with setSelection or a
// tap). Wheel size, loop and skin are taken and not used.
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ListView;
import android.widget.TextView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends ListView {
    private BaseWheelAdapter<T> mWheelAdapter;
    private List<T> mList = new ArrayList<>();
    private int mSelection;
    private WheelViewStyle mStyle = new WheelViewStyle();

    public WheelView(Context context) {
        super(context);
        init();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setVerticalScrollBarEnabled(false);
        setDivider(null);
        setOnItemClickListener((parent, view, position, id) -> setSelection(position));
    }

    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        mWheelAdapter = adapter;
        mWheelAdapter.setData(mList);
        setAdapter(mWheelAdapter);
        super.setSelection(mSelection);
    }

    public void setWheelData(List<T> list) {
        mList = list == null ? new ArrayList<T>() : list;
        if (mSelection >= mList.size()) {
            mSelection = 0;
        }
        if (mWheelAdapter != null) {
            mWheelAdapter.setData(mList);
        }
    }

    public void setWheelSize(int wheelSize) {
    }

    public void setLoop(boolean loop) {
    }

    public void setSkin(Skin skin) {
    }

    /**
     * Only the background and the two text colours take effect in this stub; the text sizes, alpha
     * and holo border colour that the library draws with are kept but not applied.
     */
    public void setStyle(WheelViewStyle style) {
        mStyle = style;
        if (style.backgroundColor != -1) {
            setBackgroundColor(style.backgroundColor);
        }
    }

    @Override
    public void setSelection(int selection) {
        if (selection < 0 || selection >= mList.size()) {
            return;
        }
        mSelection = selection;
        super.setSelection(selection);
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TextView) {
                TextView row = (TextView) getChildAt(i);
                boolean selected = getFirstVisiblePosition() + i == selection;
                int color = selected ? mStyle.selectedTextColor : mStyle.textColor;
                row.setTextColor(color == -1 ? (selected ? Color.BLACK : Color.GRAY) : color);
            }
        }
    }

    /**
     * This changes only through setSelection, which a tap also calls; scrolling leaves it as it
     * was, where the library follows the row in the middle.
     */
    public int getCurrentPosition() {
        return mSelection;
    }

    public T getSelectionItem() {
        return mList.isEmpty() ? null : mList.get(mSelection);
    }

    public enum Skin {
        Common, Holo, None
    }

    public static class WheelViewStyle {
        public int backgroundColor = -1;
        public int holoBorderColor = -1;
        public int textColor = -1;
        public int selectedTextColor = -1;
        public int textSize = -1;
        public int selectedTextSize = -1;
        public float textAlpha = -1;
    }
}
