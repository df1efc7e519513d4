/*
 * Title bar that inflates a fixed layout and fills it from XML attributes: texts, a white variant,
 * a background, back-button visibility and a right image. By default, tapping the back panel sends
 * a simulated hardware back key press, run on a background executor. The executor is shut down
 * when the view is detached and recreated on the next attach. The setters let callers change the
 * texts, colours, icons, the red count badge and the click handlers after construction.
 */
package ai.galbevel.aidoorsdk.customui;

import ai.galbevel.aidoorsdk.R;

import android.app.Instrumentation;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import v2.ClickTracker;

public class CommonTitleBar extends FrameLayout {
    ViewGroup mRootView, mBackpanel;
    ImageView mBackImg;
    ImageView mRightImg;
    TextView mLeftSubTitleTv, mRightSubTitleTv, mTitleTv;
    TextView mRedPoint;

    /**
     * Used only to run the simulated back press off the main thread. It is replaced in
     * onAttachedToWindow once it has been shut down.
     */
    ScheduledExecutorService scheduledThreadPool = Executors.newScheduledThreadPool(6);

    public CommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.common_titlebar_layout, this);
        mRootView = findViewById(R.id.bar_panel);
        mBackpanel = findViewById(R.id.back_panel);
        mBackImg = findViewById(R.id.back_img);
        mLeftSubTitleTv = findViewById(R.id.left_sub_title_tv);
        mRightSubTitleTv = findViewById(R.id.right_sub_title_tv);
        mTitleTv = findViewById(R.id.title_tv);
        mRightImg = findViewById(R.id.sub_title_right_img);
        mRedPoint = findViewById(R.id.red_point);

        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CommonTitleBar,
                defStyleAttr, 0);
        // A non-empty left title hides the back image, but the show_back_btn attribute is applied
        // later, so that attribute decides the back image's final visibility.
        setTitleText(ta.getString(R.styleable.CommonTitleBar_title));
        setLeftSubTitleText(ta.getString(R.styleable.CommonTitleBar_left_title));
        setRightSubTitleText(ta.getString(R.styleable.CommonTitleBar_right_title));
        boolean bg = ta.getBoolean(R.styleable.CommonTitleBar_use_white_bg, false);
        // The white variant switches to a white background, the common_bar_left_img back icon,
        // black title and left texts, and a resource colour for the right text.
        if (bg) {
            mRootView.setBackgroundResource(android.R.color.white);
            mBackImg.setImageResource(R.drawable.common_bar_left_img);
            mLeftSubTitleTv.setTextColor(0xff000000);
            mRightSubTitleTv.setTextColor(context.getResources().getColor(R.color.gmrc_common_font_tv_color));
            mTitleTv.setTextColor(0xff000000);
        }
        Drawable gm_title_background = ta.getDrawable(R.styleable.CommonTitleBar_gm_title_background);
        if (null != gm_title_background) {
            mRootView.setBackground(gm_title_background);
        }

        boolean show_back_btn = ta.getBoolean(R.styleable.CommonTitleBar_show_back_btn, true);
        int backImgVisbility = show_back_btn ? VISIBLE : GONE;
        mBackImg.setVisibility(backImgVisbility);

        Drawable drawable_right_img = ta.getDrawable(R.styleable.CommonTitleBar_right_img);
        // The right image stays at its layout visibility unless a drawable is given in the
        // attributes.
        if (drawable_right_img != null) {
            mRightImg.setVisibility(VISIBLE);
            mRightImg.setImageDrawable(drawable_right_img);
        }
        ta.recycle();

        // This is the default back behaviour, and any later call to setBackBtnOnClick replaces it.
        // The click is passed to ClickTracker before the key event is scheduled.
        setBackBtnOnClick(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        Instrumentation inst = new Instrumentation();
                        // Instrumentation's sync key methods cannot be called from the main
                        // thread, so this runs on the executor with a zero delay.
                        inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                    }
                };
                scheduledThreadPool.schedule(runnable, 0L, TimeUnit.SECONDS);
            }
        });
    }

    public void setRightSubTitleClickable(boolean clickable) {
        mRightSubTitleTv.setClickable(clickable);
    }

    public void setBarBgColor(int color) {
        mRootView.setBackgroundColor(color);
    }

    public void setBackBtnShow(int visibility) {
        mBackImg.setVisibility(visibility);
    }

    public void setTitleText(String text) {
        mTitleTv.setText(text);
    }

    public void setRightSubTitleCorlor(int color) {
        // Takes a colour resource id, which is resolved through getResources().getColor.
        mRightSubTitleTv.setTextColor(getResources().getColor(color));
    }

    public void setLeftSubTitleText(String text) {
        // An empty or null text hides the left title. Otherwise the text is shown and the back
        // image is hidden in its place.
        if (TextUtils.isEmpty(text)) {
            mLeftSubTitleTv.setVisibility(GONE);
        } else {
            mLeftSubTitleTv.setVisibility(VISIBLE);
            mBackImg.setVisibility(GONE);
            mLeftSubTitleTv.setText(text);
        }
    }

    public void setRightSubTitleText(String text) {
        mRightSubTitleTv.setText(text);
    }

    public void setRightSubTitleVisible(int visibility) {
        mRightSubTitleTv.setVisibility(visibility);
    }

    public void setRightSubImgVisible(int visibility) {
        mRightImg.setVisibility(visibility);
    }

    public void setLeftTitleOnClick(OnClickListener clickListener) {
        mLeftSubTitleTv.setOnClickListener(clickListener);
    }

    public void setRightSubTitleOnClick(OnClickListener clickListener) {
        // The same listener is set on both the right text and the right image. setRightImgOnClock
        // later replaces only the image's listener.
        mRightSubTitleTv.setOnClickListener(clickListener);
        mRightImg.setOnClickListener(clickListener);
    }

    public void setBackBtnOnClick(OnClickListener clickListener) {
        mBackpanel.setOnClickListener(clickListener);
    }


    public void setRightImgOnClock(OnClickListener clickListener) {
        mRightImg.setOnClickListener(clickListener);
    }

    public void setRightImgResource(int resource) {
        mRightImg.setImageResource(resource);
    }

    public void setTitleOnClick(OnClickListener clickListener) {
        mTitleTv.setOnClickListener(clickListener);
    }

    public void hideRedPoint() {
        mRedPoint.setVisibility(GONE);
    }

    public void showRedPoint(int msgNumber) {
        // Shows the number as given, including zero or negative values. hideRedPoint is the only
        // way to hide the badge.
        mRedPoint.setVisibility(VISIBLE);
        mRedPoint.setText(String.valueOf(msgNumber));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The first attach keeps the pool created with the field. Later attaches after a detach
        // need a new pool, because a shut-down executor rejects new tasks.
        if (scheduledThreadPool.isShutdown()) {
            scheduledThreadPool = Executors.newScheduledThreadPool(6);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // shutdown lets tasks that are already scheduled finish but refuses new ones until the
        // next attach.
        scheduledThreadPool.shutdown();
        super.onDetachedFromWindow();
    }
}
