/*
 * Supplies a toolbar action view that shows a fixed text label, inflated from menu_righttop.
 * Tapping it only records the click with ClickTracker and takes no other action.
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

public class RightmenuActionProvider extends ActionProvider {
    private TextView titleText;
    private Context context;
    public RightmenuActionProvider(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateActionView() {
        int defaultHeight = context.getResources().getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material);
        // Sized like the other providers: the material action bar height in pixels becomes the
        // layout height as it is.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, defaultHeight);
        // The view is inflated with no parent, so the XML root params are lost and the params must
        // be set on the next line.
        View titleView = LayoutInflater.from(context).inflate(com.galnodor.moudule_butler_task.R.layout.menu_righttop, null, false);
        titleView.setLayoutParams(layoutParams);
        titleText = titleView.findViewById(com.galnodor.moudule_butler_task.R.id.tv_title);
        // The label is a hard-coded string, not a string resource, so it is not localised.
        titleText.setText("全部已读");
        titleView.setOnClickListener(new RightmenuClickListener());
        return titleView;
    }

    private class RightmenuClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // The click is only recorded; no other action runs.
            ClickTracker.onClick(v);
        }
    }
}
