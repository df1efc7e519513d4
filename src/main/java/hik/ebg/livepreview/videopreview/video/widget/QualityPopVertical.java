/*
 * Builds a pop-up window whose radio group lets the user pick a video stream quality and reports
 * the pick as a StreamType through OnQualityChangeListener. The caller first uses
 * setSupportStreamType to decide which buttons appear and check to mark the current quality. It
 * then opens the window with showAboveAnchor. Tapping a visible button dismisses the window and
 * fires the listener. check detaches the group listener while it sets a button, so marking the
 * current quality never fires the listener.
 */
package hik.ebg.livepreview.videopreview.video.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.ScreenUtils;

import hik.ebg.livepreview.R;
import hik.ebg.livepreview.videopreview.video.bean.StreamType;

import v2.ClickTracker;

public class QualityPopVertical extends PopupWindow implements RadioGroup.OnCheckedChangeListener {
    private final View mContentView;
    /**
     * May be null; onCheckedChanged then only dismisses the window.
     */
    private OnQualityChangeListener onQualityChangeListener;

    private RadioGroup rg_quality_vertical;
    private RadioButton rb_fluent;
    private RadioButton rb_standard;
    private RadioButton rb_high;
    private RadioButton rb_super_high;

    /**
     * The constructor inflates the content view and looks up the group and its buttons once, so
     * check, setSupportStreamType and showAboveAnchor can use these fields right away.
     */
    public QualityPopVertical(Context context, OnQualityChangeListener l) {
        super(context);
        this.onQualityChangeListener = l;

        this.mContentView = LayoutInflater.from(context).inflate(R.layout.rx_video_popup_video_quality, null);
        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);//此行的高度应设置为WRAP_CONTENT，不要设置MATCH_PARENT
        // Outside touches plus focus let a tap outside the window close it; the transparent
        // background lets the window draw no frame of its own around the layout.
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.rx_video_anim_popup_bibo);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rg_quality_vertical = (RadioGroup) mContentView.findViewById(R.id.rg_quality_vertical);

        rb_fluent = (RadioButton) mContentView.findViewById(R.id.rb_fluent);
        rb_standard = (RadioButton) mContentView.findViewById(R.id.rb_standard);
        rb_high = (RadioButton) mContentView.findViewById(R.id.rb_high);
        rb_super_high = (RadioButton) mContentView.findViewById(R.id.rb_super_high);
    }

    /**
     * Only the three listed types map to a button; any other value leaves the current selection
     * unchanged.
     */
    public void check(StreamType streamType) {
        // Without this, setChecked would call onCheckedChanged, which would dismiss the window and
        // report a quality change the user never made.
        rg_quality_vertical.setOnCheckedChangeListener(null);

        if (streamType == StreamType.SUB_STREAM_LOW) {
            rb_fluent.setChecked(true);
        } else if (streamType == StreamType.SUB_STREAM_STANDARD) {
            rb_standard.setChecked(true);
        } else if (streamType == StreamType.MAIN_STREAM_HIGH) {
            rb_high.setChecked(true);
        }

        rg_quality_vertical.setOnCheckedChangeListener(this);
    }

    /**
     * The AT_MOST specs cap the content at the screen size while letting it take its natural size
     * when measured in showAboveAnchor.
     */
    protected int makeHeightMeasureSpec() {
        return View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenHeight(), View.MeasureSpec.AT_MOST);
    }

    protected int makeWidthMeasureSpec() {
        return View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(), View.MeasureSpec.AT_MOST);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        ClickTracker.onCheckedChanged(group, checkedId);
        // The window closes before the listener runs, so it closes even when no listener is set.
        dismiss();

        if (null == onQualityChangeListener) {
            return;
        }

        // Button ids other than these three produce no callback.
        if (checkedId == R.id.rb_fluent) {
            onQualityChangeListener.onQualityChange(StreamType.SUB_STREAM_LOW);
        } else if (checkedId == R.id.rb_standard) {
            onQualityChangeListener.onQualityChange(StreamType.SUB_STREAM_STANDARD);
        } else if (checkedId == R.id.rb_high) {
            onQualityChangeListener.onQualityChange(StreamType.MAIN_STREAM_HIGH);
        }
    }

    /**
     * Every button is hidden first and then only the types in the array are shown again. An empty
     * array therefore leaves all buttons hidden, and a type listed twice has no extra effect.
     */
    public void setSupportStreamType(StreamType[] streamTypes) {

        //隐藏所有
        rb_fluent.setVisibility(View.GONE);
        rb_standard.setVisibility(View.GONE);
        rb_high.setVisibility(View.GONE);
        rb_super_high.setVisibility(View.GONE);

        //显示支持
        for (StreamType streamType : streamTypes) {
            if (streamType == StreamType.SUB_STREAM_LOW) {
                rb_fluent.setVisibility(View.VISIBLE);
            } else if (streamType == StreamType.SUB_STREAM_STANDARD) {
                rb_standard.setVisibility(View.VISIBLE);
            } else if (streamType == StreamType.MAIN_STREAM_HIGH) {
                rb_high.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Places the window's top-left corner so that its bottom edge sits on the anchor's top edge,
     * shifted by the offsets. For example, an anchor top at screen y 1800 with content 400 high
     * and offsetY 0 gives y 1400.
     */
    public void showAboveAnchor(View anchor, int offsetX, int offsetY) {
        /* Measure content height */
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int contentViewHeight = mContentView.getHeight();

        // Before the first show the content view has not been laid out, so its height reads 0 and
        // must come from the layout params or from measuring.
        if (contentViewHeight == 0) {
            ViewGroup.LayoutParams layoutParams = mContentView.getLayoutParams();

            if (null != layoutParams) {
                contentViewHeight = layoutParams.height;

                // WRAP_CONTENT and MATCH_PARENT are negative flags rather than pixel sizes, so a
                // real height is measured instead; a fixed height in the params is used as it is.
                if (contentViewHeight == ViewGroup.LayoutParams.WRAP_CONTENT || contentViewHeight == ViewGroup.LayoutParams.MATCH_PARENT) {
                    mContentView.measure(makeWidthMeasureSpec(), makeHeightMeasureSpec());
                    contentViewHeight = mContentView.getMeasuredHeight();
                }
            } else {
                mContentView.measure(makeWidthMeasureSpec(), makeHeightMeasureSpec());
                contentViewHeight = mContentView.getMeasuredHeight();
            }
        }

        /* Show */
        showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + offsetX, location[1] - contentViewHeight + offsetY);
    }
}
