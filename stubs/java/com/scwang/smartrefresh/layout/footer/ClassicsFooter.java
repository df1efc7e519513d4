// Stand-in for SmartRefreshLayout 1.x (not served by the registry): the classic footer, a line of
// text shown when no more rows are to come.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.internal.InternalAbstract;

public class ClassicsFooter extends InternalAbstract {
    private final TextView title;

    public ClassicsFooter(Context context) {
        super(context, null, 0);
        title = new TextView(context);
        addView(title);
    }

    public void setNoMoreData(boolean noMoreData) {
        title.setText(noMoreData ? "no more data" : "");
    }
}
