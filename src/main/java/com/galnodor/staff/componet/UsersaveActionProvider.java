/*
 * An action-bar item that shows the label 提交 and hands clicks to a caller's listener. It inflates
 * the same resource id as RightmenuActionProvider and UsereditActionProvider, and only its default
 * label differs. The text setters use the text view cached by onCreateActionView, so that method
 * must have run first. Each click goes through the instrumentation calls and then the listener, if
 * one is set.
 */
package com.galnodor.staff.componet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ActionProvider;

import cn.solnevo.sdk.R;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import v2.ClickTracker;

public class UsersaveActionProvider extends ActionProvider {

    private TextView mTvtitle;


    private View.OnClickListener mOnClickListener;
    private Context myContext;
    public UsersaveActionProvider(Context context) {
        super(context);
        myContext=context;

    }

    @Override
    public View onCreateActionView() {
        // Height is the default action bar height, already in pixels. Width wraps
        // the content.
        int actionBarSize = myContext.getResources().getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material);
        // The action bar height is applied by hand, since inflating without a root gives the view
        // no layout params from its XML.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, actionBarSize);

        View layout = LayoutInflater.from(myContext).inflate(2131493615, null, false);
        layout.setLayoutParams(lp);

        mTvtitle = (TextView) layout.findViewById(com.galnodor.http.R.id.tv_title);
        // The label is set back to 提交 whenever the action view is created, overriding earlier
        // setText calls.
        mTvtitle.setText("提交");
        layout.setOnClickListener(new BadgeMenuClickListener());

        return layout;
    }

    public void setText(CharSequence text){
        mTvtitle.setText(text);
    }
    public void setTextInt(int text){
        // TextView.setText(int) resolves the value as a string resource id rather than printing
        // it.
        mTvtitle.setText(text);
    }

    public void setBadge(int count){
        // The number is shown as its decimal text. For example, 10 becomes "10".
        mTvtitle.setText(Integer.toString(count));
    }

    public void setOnClickListener(View.OnClickListener listener){
        // Nothing happens at assignment. The listener is looked up when the item is clicked.
        mOnClickListener = listener;
    }

    @NBSInstrumented
    private class BadgeMenuClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            ClickTracker.onClick(v);
            // A missing listener is skipped, so the click ends after the instrumentation calls.
            if (mOnClickListener != null) {
                mOnClickListener.onClick(v);
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    }

}
