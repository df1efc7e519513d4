/*
 * Inflates the shared menu_righttop layout as a toolbar action view with a fixed edit label. A tap
 * only records the click with ClickTracker.
 */
package com.galnodor.moudule_butler_task.actionProvider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.R;

import v2.ClickTracker;

import androidx.core.view.ActionProvider;

public class UsereditActionProvider extends ActionProvider {
    private TextView titleText;
    private Context context;

    public UsereditActionProvider(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateActionView() {
        int defaultHeight = context.getResources().getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material);
        // The action bar pixel height is used as the layout height as it is.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, defaultHeight);
        // This uses the same layout as the other text-label providers, and only the label set
        // below differs.
        View titleView = LayoutInflater.from(context).inflate(com.galnodor.moudule_butler_task.R.layout.menu_righttop, null, false);
        titleView.setLayoutParams(layoutParams);
        titleText = titleView.findViewById(com.galnodor.moudule_butler_task.R.id.tv_title);
        // The label is a literal, not a resource, so it is not localised.
        titleText.setText("编辑");
        titleView.setOnClickListener(new UsereditClickListener());
        return titleView;
    }

    private class UsereditClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // Tracking is the only work done on a tap.
            ClickTracker.onClick(v);

        }
    }
}
