package ai.galbevel.aidoorsdk.utils;

import android.content.Context;

public class GMDensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
