/*
 * Footer shown while loading more; it inflates the bottom layout into itself and only ever changes
 * the text of its message view. The pull, release, animation, finish and reset callbacks are
 * empty, so the message stays whatever setLoadingMsg, setNoMoreMsg or setMsg last set.
 */
package hik.ebg.livepreview.utils.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hik.ebg.livepreview.R;

public class ThfundRefreshBottomView extends RelativeLayout implements IBottomView {

    private TextView msgTv;

    public ThfundRefreshBottomView(Context context) {
        this(context, null);
    }

    public ThfundRefreshBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThfundRefreshBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated into this view before the lookup below, so msgTv is found among the new
        // children.
        inflate(getContext(), R.layout.view_refresh_bottom, this);
        msgTv = (TextView) findViewById(R.id.msg_tv);
    }

    /**
     * Returns itself, so the footer is this layout with no wrapper.
     */
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {

    }

    @Override
    public void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight) {

    }

    public void setLoadingMsg() {
        msgTv.setText(R.string.refresh_bottom_hint_loading);
    }

    @Override
    public void setMsg(String msg) {
        msgTv.setText(msg);
    }

    public void setNoMoreMsg() {
        msgTv.setText(R.string.refresh_bottom_hint_no_more);
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {

    }

    @Override
    public void reset() {

    }
}
