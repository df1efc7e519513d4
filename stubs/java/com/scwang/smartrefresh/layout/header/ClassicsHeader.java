// Stand-in for SmartRefreshLayout 1.x (not served by the registry): the classic header, a line of
// text that tells the refresh state.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

public class ClassicsHeader extends InternalAbstract {
    private final TextView title;

    public ClassicsHeader(Context context) {
        super(context, null, 0);
        title = new TextView(context);
        addView(title);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        title.setText(newState == RefreshState.None ? "" : newState.name());
    }
}
