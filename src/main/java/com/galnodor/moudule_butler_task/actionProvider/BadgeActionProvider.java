/*
 * Supplies a toolbar action view that shows an icon with a badge. Tapping it records the click and
 * then navigates to the "/app/message" route. After that it calls an optional extra listener, if
 * one is set.
 */
package com.galnodor.moudule_butler_task.actionProvider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.R;

import v2.ClickTracker;

import androidx.core.view.ActionProvider;

public class BadgeActionProvider extends ActionProvider {
    private ImageView iconView;
    private TextView badgeText;
    private View.OnClickListener clickListener;
    private Context context;

    public BadgeActionProvider(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateActionView() {
        int defaultHeight = context.getResources().getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material);
        // The pixel height becomes the view height as it is.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, defaultHeight);
        // Inflating with a null parent drops the root layout params from the XML, so the params
        // are set on the next line.
        View titleView = LayoutInflater.from(context).inflate(com.galnodor.moudule_butler_task.R.layout.menu_badge, null, false);
        titleView.setLayoutParams(layoutParams);
        // These references are kept so the badge icon and text can be reached after the view is
        // created.
        iconView = titleView.findViewById(com.galnodor.moudule_butler_task.R.id.iv_icon);
        badgeText = titleView.findViewById(com.galnodor.moudule_butler_task.R.id.tv_badge);
        titleView.setOnClickListener(new BadgeClickListener());
        return titleView;
    }

    private class BadgeClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            // The click is tracked first, then ARouter navigates, and only then does the optional
            // listener run.
            ClickTracker.onClick(v);
            ARouter.getInstance().build("/app/message").navigation();
            // clickListener may be null, so the extra callback is skipped unless one has been set.
            if (null != clickListener){
                clickListener.onClick(v);
            }
        }
    }

}
