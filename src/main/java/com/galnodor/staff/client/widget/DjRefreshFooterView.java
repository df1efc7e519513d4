/*
 * A refresh view that inflates a fixed resource into itself and reacts to no state changes. It
 * reports a zero delay when the refresh finishes.
 */
package com.galnodor.staff.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.scwang.smartrefresh.layout.internal.InternalAbstract;

import d7.j_2;

public class DjRefreshFooterView extends InternalAbstract {
    public DjRefreshFooterView(Context context) {
        this(context, null);
    }

    public DjRefreshFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DjRefreshFooterView(Context context, AttributeSet attrs,
        int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        intiView(context);
    }

    private void intiView(Context context) {

        LayoutInflater.from(context).inflate(2131493252, this);

    }

    @Override
    public int onFinish(j_2 layout, boolean success) {
        super.onFinish(layout, success);
        // The return value is the time in milliseconds that the finished state is held. 0 lets the
        // layout move back at once.
        return 0;
    }

}
