/*
 * Builds a toolbar action view from menu_righttop with a fixed submit label. Unlike the other
 * providers it sets no click listener, so taps are not tracked or handled here.
 */
package com.galnodor.moudule_butler_task.actionProvider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ActionProvider;

import com.google.android.material.R;

public class UsersaveActionProvider extends ActionProvider {
    private TextView titleText;
    private Context context;

    public UsersaveActionProvider(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateActionView() {
        int defaultHeight = context.getResources().getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material);
        // The action bar pixel height becomes the layout height as it is.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, defaultHeight);
        // With a null parent the XML root params are dropped, so the next line sets the height
        // explicitly.
        View titleView = LayoutInflater.from(context).inflate(com.galnodor.moudule_butler_task.R.layout.menu_righttop, null, false);
        titleView.setLayoutParams(layoutParams);
        titleText = titleView.findViewById(com.galnodor.moudule_butler_task.R.id.tv_title);
        titleText.setText("提交");
        return titleView;
    }
}
