// Stand-in for IRecyclerView (com.aspsine:irecyclerview, not served by the registry): a RecyclerView
// that the library dresses with a pull-to-refresh header and a load-more footer; the screens here
// only set its layout manager and adapter.
package com.aspsine.irecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class IRecyclerView extends RecyclerView {
    public IRecyclerView(Context context) {
        super(context);
    }

    public IRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
