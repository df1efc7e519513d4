/*
 * Builds a refresh footer for a given context and refresh content.
 */
package refresh;

import android.content.Context;

/** 自定义全局Footer设置
 */
public interface FooterCreator {
    RefreshFooter createFooter(Context context, RefreshContent refreshContent);
}
