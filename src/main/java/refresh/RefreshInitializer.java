package refresh;

import android.content.Context;

/**
 * 刷新初始化器接口
 */
public interface RefreshInitializer {
    /**
     * 初始化
     */
    void initialize(Context context, RefreshContent refreshContent);
}
