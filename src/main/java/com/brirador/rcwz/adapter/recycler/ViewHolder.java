/*
 * Fills one RecyclerView row: id lookups go through a cache, and the setters without an id act on
 * whichever view an id setter picked last.
 */
package com.brirador.rcwz.adapter.recycler;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that finds and caches the row's child views by id. The setters taking an id also
 * make that view the current one, which the setters without an id then change, so that calls
 * chain: setText(id, text).setTextColor(color).
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    /**
     * The view picked by the latest id setter; it is null until one runs, and it stays set across
     * binds because the holder is reused.
     */
    private View mCurrent;

    public ViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // A miss searches the row and stores what it finds under the id.
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    private <T extends View> T select(int viewId) {
        // The cast follows the caller's target type, so setText on an id that is not a TextView
        // throws ClassCastException.
        T view = getView(viewId);
        mCurrent = view;
        return view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView view = select(viewId);
        view.setText(text);
        return this;
    }

    public ViewHolder setVisible(int viewId, int visibility) {
        select(viewId).setVisibility(visibility);
        return this;
    }

    public ViewHolder setImageRes(int viewId, int resId) {
        ImageView view = select(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setBackground(int viewId, int resId) {
        select(viewId).setBackgroundResource(resId);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        select(viewId).setOnClickListener(listener);
        return this;
    }

    /**
     * Acts on the current view, which must be an ImageView; if no view has been picked yet it
     * throws NullPointerException.
     */
    public ViewHolder setImageBitmap(Bitmap bitmap) {
        ((ImageView) mCurrent).setImageBitmap(bitmap);
        return this;
    }

    /**
     * The current view must be a TextView, such as one just given text by setText.
     */
    public ViewHolder setTextColor(int color) {
        ((TextView) mCurrent).setTextColor(color);
        return this;
    }

    public ViewHolder setBackgroundColor(int color) {
        mCurrent.setBackgroundColor(color);
        return this;
    }

    /**
     * Replaces the click listener of the current view, not of the whole row.
     */
    public ViewHolder setOnClickListener(View.OnClickListener listener) {
        mCurrent.setOnClickListener(listener);
        return this;
    }
}
