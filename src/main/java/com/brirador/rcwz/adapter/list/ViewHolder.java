package com.brirador.rcwz.adapter.list;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Holder of a ListView row, kept in the row's tag; finds and caches its child views by id.
 */
public class ViewHolder {

    private final View mConvertView;
    private final SparseArray<View> mViews = new SparseArray<>();

    ViewHolder(View convertView) {
        mConvertView = convertView;
        convertView.setTag(this);
    }

    public View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    /**
     * Shows a count.
     */
    public ViewHolder setText(int viewId, int number) {
        return setText(viewId, String.valueOf(number));
    }
}
