/*
 * Refresh header for SmartRefreshLayout that inflates an icon and a tip label. XML can give it an
 * animated icon and a tip color. The layout drives it through onStateChanged and onFinish.
 * onStateChanged changes the tip text for pull, release and refreshing, and starts the icon
 * animation when a pull begins. onFinish stops that animation.
 */
package ai.galbevel.aidoorsdk.customui;

import ai.galbevel.aidoorsdk.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.internal.InternalAbstract;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public class GmRefreshHeaderView extends InternalAbstract {
    private ImageView icon;

    /**
     * Exposes the tip label so callers can restyle it or change its text outside the state
     * callbacks.
     */
    public TextView getTips() {
        return tips;
    }

    private TextView tips;

    /**
     * Set only when galbevel_imageStyle is given. Both uses check it for null, so a header without
     * that attribute simply has no animation.
     */
    private AnimationDrawable animationDrawable;

    public GmRefreshHeaderView(Context context) {
        this(context, null);
    }

    private void intiView(Context context) {
        // Inflates with this view as root, which attaches the layout's views to the header.
        View view = LayoutInflater.from(context).inflate(R.layout.gm_head_refresh_view, this);
        icon = view.findViewById(R.id.gm_iv_icon);
        tips = view.findViewById(R.id.gm_tv_tips);
    }

    @Override
    public int onFinish(RefreshLayout refreshContent, boolean success) {
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
        // Returns 500, which SmartRefreshLayout takes as the number of milliseconds to wait before
        // the header springs back.
        super.onFinish(refreshContent, success);
        return 500;
    }

    public GmRefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors chain here, so inflation happens before the attributes are applied to icon
     * and tips.
     */
    public GmRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        intiView(context);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.GalbevelRefreshHeaderView);
        if (array.hasValue(R.styleable.GalbevelRefreshHeaderView_galbevel_imageStyle)) {
            icon.setBackground(array.getDrawable(R.styleable.GalbevelRefreshHeaderView_galbevel_imageStyle));
            // The galbevel_imageStyle drawable must be an AnimationDrawable, because this cast fails
            // for any other drawable type.
            animationDrawable = (AnimationDrawable) icon.getBackground();

        }
        if (array.hasValue(R.styleable.GalbevelRefreshHeaderView_galbevel_tipColor)) {
            tips.setTextColor(array.getColor(R.styleable.GalbevelRefreshHeaderView_galbevel_tipColor, Color.GRAY));
        }
        // Recycles the TypedArray after both optional attributes are read.
        array.recycle();
    }


    @Override
    public void onStateChanged(RefreshLayout refreshContent, RefreshState oldState, RefreshState newState) {
        // Only the three prompt states change the tip text. Released and finished only log, and
        // any other state leaves the header unchanged.
        switch (newState) {
            case PullDownToRefresh:
                tips.setText("下拉刷新");
                if (animationDrawable != null) {
                    animationDrawable.start();
                }
                break;
            case ReleaseToRefresh:
                tips.setText("松开刷新");
                break;
            case Refreshing:
                tips.setText("正在刷新");
                break;
            case RefreshReleased:
                Log.i("finish","RefreshReleased");
                break;
            case RefreshFinish:
                Log.i("finish","RefreshFinish");
                break;
        }
    }
}
