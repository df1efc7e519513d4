/*
 * An action-bar item view showing an icon with a badge text. onCreateActionView inflates the item
 * and caches the icon and badge views. The setters write to those cached views, so they only work
 * after the menu has created the action view. A click always opens MessageActivity first and then
 * forwards to the optional listener.
 */
package com.galnodor.staff.componet;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ActionProvider;

import cn.solnevo.sdk.R;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galnodor.staff.message.MessageActivity;

import v2.ClickTracker;

public class BadgeActionProvider extends ActionProvider {

    /**
     * Null until onCreateActionView runs.
     */
    private TextView mTvBadge;

    private ImageView mIvIcon;
    private View.OnClickListener mOnClickListener;
    private Context myContext;
    public BadgeActionProvider(Context context) {
        super(context);
        myContext=context;

    }

    @Override
    public View onCreateActionView() {
        // Height is the default action bar height, already in pixels. Width wraps
        // the content.
        int actionBarSize = myContext.getResources().getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material);
        // Inflating with a null root drops the XML root's layout params. That is why width and
        // height are set here explicitly.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, actionBarSize);

        View layout = LayoutInflater.from(myContext).inflate(2131493614, null, false);
        layout.setLayoutParams(lp);

        mIvIcon = (ImageView) layout.findViewById(com.galnodor.staff.R.id.iv_icon);
        mTvBadge = (TextView) layout.findViewById(com.galnodor.staff.R.id.tv_badge);

        layout.setOnClickListener(new BadgeMenuClickListener());

        return layout;
    }

    public void setText(CharSequence text){
        mTvBadge.setText(text);
    }
    /**
     * TextView.setText(int) treats the argument as a string resource id, not a number to display.
     * Use setBadge to show a count.
     */
    public void setTextInt(int text){
        mTvBadge.setText(text);
    }

    public void setBadge(int count){
        // Example: setBadge(12) shows "12".
        mTvBadge.setText(Integer.toString(count));
    }

    public void setIcon(int resId){
        mIvIcon.setImageResource(resId);
    }

    public void setOnClickListener(View.OnClickListener listener){
        // The listener is read at click time, so it can be set before or after the view exists.
        mOnClickListener = listener;
    }

    @NBSInstrumented
    private class BadgeMenuClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            // The NBSActionInstrumentation enter and exit calls bracket the whole handler, and
            // exit comes last.
            NBSActionInstrumentation.onClickEventEnter(v, this);
            ClickTracker.onClick(v);
            // Navigation happens first, and the caller's listener cannot prevent it.
            myContext.startActivity(new Intent(myContext, MessageActivity.class));
            if(mOnClickListener != null){
                mOnClickListener.onClick(v);
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    }

}
