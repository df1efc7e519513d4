/*
 * Bottom load-more view that inflates a layout holding one message label and reacts to no pull,
 * release or animation callback, so its text changes only through setMsg, setLoadingMsg or
 * setNoMoreMsg, as THRefreshLayout.setLoadMoreEnableShowBottom uses them.
 */
package com.aldevia.device_manage.utils.threfreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldevia.device_manage.R;

public class ThfundRefreshBottomView extends RelativeLayout implements IBottomView {
    private TextView msgTv;

    public ThfundRefreshBottomView(Context context) {
        this(context, null);
    }

    public ThfundRefreshBottomView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Inflates into this RelativeLayout itself, then caches msg_tv; every message setter depends
     * on that lookup.
     */
    public ThfundRefreshBottomView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        View.inflate(getContext(), R.layout.view_refresh_bottom, this);
        this.msgTv = (TextView) findViewById(R.id.msg_tv);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Empty, so the last message stays shown after reset or finish.
     */
    @Override
    public void reset() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void startAnim(float maxHeadHeight, float extendHeight) {

    }

    @Override
    public void onPullingUp(float fraction, float maxBottomHeight, float extendHeight) {

    }

    @Override
    public void onPullReleasing(float fraction, float maxBottomHeight, float extendHeight) {

    }

    @Override
    public void setMsg(String msg) {
        msgTv.setText(msg);
    }

    /**
     * Uses string resources, so the text follows the device locale.
     */
    public void setLoadingMsg() {
        msgTv.setText(R.string.refresh_bottom_hint_loading);
    }

    public void setNoMoreMsg() {
        msgTv.setText(R.string.refresh_bottom_hint_no_more);
    }
}
