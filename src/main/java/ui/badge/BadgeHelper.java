/*
 * Sizes and labels a MsgView badge from a count. A count of zero or below gives a plain 5dp dot, 1
 * to 9 a fixed 18dp circle, 10 to 99 the number in a wrap-content pill, and larger counts the text
 * "99+". The badge's layout params must be RelativeLayout.LayoutParams, because they are cast
 * without a check.
 */
package ui.badge;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.galnodor.common.widget.tablayout.widget.MsgView;

public class BadgeHelper {
    /**
     * 显示小红点
     */
    public static void updateBadge(MsgView badge, int badgeCount) {
        if (badge == null) {
            return;
        }
        // Sizes are dp values multiplied by the screen density; for example, at density 3 the dot
        // is 15px square and the single-digit badge is 54px.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) badge.getLayoutParams();
        DisplayMetrics dm = badge.getResources().getDisplayMetrics();
        // The badge is made visible even when the count is zero or below.
        badge.setVisibility(View.VISIBLE);
        if (badgeCount <= 0) {
            //如果不显示消息个数，就设置为小红点
            badge.setStrokeWidth(0);
            badge.setText("");
            layoutParams.width = (int) (5 * dm.density);
            layoutParams.height = (int) (5 * dm.density);
            badge.setLayoutParams(layoutParams);
        } else {
            layoutParams.height = (int) (18 * dm.density);
            if (badgeCount > 0 && badgeCount < 10) {
                layoutParams.width = (int) (18 * dm.density);
                badge.setText(badgeCount + "");
            } else if (badgeCount > 9 && badgeCount < 100) {
                // WRAP_CONTENT lets two-digit text set the width, with 6dp of padding on each
                // side.
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                badge.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                badge.setText(badgeCount + "");

            } else {
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                badge.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                badge.setText("99+");
            }
            badge.setLayoutParams(layoutParams);
        }

    }
}
