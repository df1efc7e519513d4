/*
 * Gives every row of a MultiRecyclerAdapter the same layout.
 */
package com.brirador.rcwz.adapter.recycler;

import android.content.Context;

import java.util.List;

/**
 * MultiRecyclerAdapter with one row layout.
 */
public abstract class SimpleRecyclerAdapter<T> extends MultiRecyclerAdapter<T> {

    private final int mLayoutId;

    public SimpleRecyclerAdapter(Context context, List<T> data, int layoutId) {
        super(context, data);
        mLayoutId = layoutId;
    }

    @Override
    protected int getLayoutId(int viewType) {
        // viewType is ignored, so all rows inflate the layout passed in.
        return mLayoutId;
    }
}
