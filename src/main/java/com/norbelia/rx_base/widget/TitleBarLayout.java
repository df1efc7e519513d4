/*
 * A custom title bar that inflates its own child views into a RelativeLayout. The constructor runs
 * four steps in a fixed order: read the XML attributes into fields, inflate the layout and find
 * the views, copy the field values onto those views, then wire the click handlers. Each step
 * depends on the one before it. The left area shows either an icon or a text, based on whether
 * left text was given. A left click goes to the text listener, then the icon listener, or else
 * finishes the host Activity. Public setters change the views after construction.
 */
package com.norbelia.rx_base.widget;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.norbelia.rx_base.R;

import v2.ClickTracker;

public class TitleBarLayout extends RelativeLayout {

    private ImageView ivLeft, ivRight;
    private TextView tvRight, tvTitle, tvLeft;

    private Fragment mFragment;
    private Activity mActivity;
    /**
     * Kept so that color state list resources can be resolved in initData and setRightColorState.
     */
    private Context mContext;
    private boolean mLeftVisible;
    private String mRightTvText, mLeftTvText;
    private CharSequence mTitle;
    /**
     * mRightTvColorState holds a color state list resource id, or -1 when none was given.
     */
    private int mRightTvColor, mLeftIcon, mRightIcon, mRightTvColorState;

    private boolean tvRightEnable;
    private boolean titleCenter;
    private OnLeftIconClickListener onLeftIconClickListener;
    private OnRightTextClickListener onRightTextClickListener;
    private OnLeftTextClickListener onLeftTextClickListener;
    private RelativeLayout btnLeft;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stored before the init steps because initData reads mContext.
        this.mContext = context;
        initAttrs(context, attrs);
        // initView must run before initData and initEvent, because it assigns the view fields they
        // use.
        initView();
        initData();
        initEvent();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // The one-argument constructor passes null attrs, so every getter below then returns its
        // default.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleBarLayout);
        mTitle = ta.getString(R.styleable.TitleBarLayout_bar_title);
        mRightTvColor = ta.getColor(R.styleable.TitleBarLayout_bar_right_color, getResources().getColor(R.color.rx_title_color));
        // -1 is the marker for no color state list, and initData checks for it.
        mRightTvColorState = ta.getResourceId(R.styleable.TitleBarLayout_bar_right_color_state, -1);
        mRightTvText = ta.getString(R.styleable.TitleBarLayout_bar_right_text);
        mRightIcon = ta.getResourceId(R.styleable.TitleBarLayout_bar_right_icon, 0);
        mLeftIcon = ta.getResourceId(R.styleable.TitleBarLayout_bar_left_icon, R.mipmap.rx_back_icon);
        mLeftVisible = ta.getBoolean(R.styleable.TitleBarLayout_bar_left_icon_visible, true);
        tvRightEnable = ta.getBoolean(R.styleable.TitleBarLayout_bar_right_text_enable, true);
        titleCenter = ta.getBoolean(R.styleable.TitleBarLayout_bar_title_center, false);
        mLeftTvText = ta.getString(R.styleable.TitleBarLayout_bar_left_text);
        // The TypedArray is returned to the pool here and must not be read after this call.
        ta.recycle();
    }

    private void initData() {
        tvTitle.setText(mTitle);
        // StringUtils.isEmpty treats null and "" alike, so a missing bar_right_text hides the
        // right button.
        tvRight.setVisibility(StringUtils.isEmpty(mRightTvText) ? GONE : VISIBLE);
        tvRight.setText(mRightTvText);
        tvRight.setTextColor(mRightTvColor);

        ivLeft.setImageResource(mLeftIcon);
        tvRight.setEnabled(tvRightEnable);
        tvLeft.setText(mLeftTvText);
        boolean noLeftText = StringUtils.isEmpty(mLeftTvText);
        // The whole left area follows bar_left_icon_visible. Inside it, the text wins over the
        // icon: left text "Cancel" hides the icon and shows the text, while no left text shows the
        // icon and hides the text.
        btnLeft.setVisibility(mLeftVisible ? VISIBLE : GONE);
        ivLeft.setVisibility(noLeftText ? VISIBLE : GONE);
        tvLeft.setVisibility(noLeftText ? GONE : VISIBLE);
        // Applied after the plain color at the line setting mRightTvColor, so a color state list
        // overrides it.
        if (mRightTvColorState != -1) {
            tvRight.setTextColor(mContext.getResources().getColorStateList(mRightTvColorState));
        }
    }

    private void initEvent() {
        btnLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click is passed to ClickTracker before it is handled.
                ClickTracker.onClick(v);
                // The text listener is used only while the left text is visible. Otherwise the
                // icon listener is used. With neither, the host is cast to Activity and finished,
                // which needs an Activity context.
                if (tvLeft.getVisibility() == VISIBLE && null != onLeftTextClickListener) {
                    onLeftTextClickListener.onLeftTextClick();
                } else if (null != onLeftIconClickListener) {
                    onLeftIconClickListener.onLeftClick();
                } else {
                    ((Activity) getContext()).finish();
                }
            }
        });

        tvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // With no listener set, a right click does nothing beyond the tracking call.
                if (null != onRightTextClickListener) {
                    onRightTextClickListener.onRightTextClick();
                }
            }
        });
    }

    private void initView() {
        // Inflating with this as the root attaches the layout's views directly under this bar.
        LayoutInflater.from(getContext()).inflate(R.layout.rx_title_bar_layout, this);
        ivLeft = findViewById(R.id.btn_back);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right_btn);
        ivRight = findViewById(R.id.iv_right_btn);
        tvLeft = findViewById(R.id.tv_left);
        btnLeft = findViewById(R.id.left_btn_layout);
    }

    public void setTitleCenter(boolean titleCenter) {
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * An empty or null text also hides the right button, the same rule initData applies.
     */
    public void setRightText(String text) {
        tvRight.setText(text);
        tvRight.setVisibility(StringUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /**
     * colorState must be a color state list resource id, not a color value.
     */
    public void setRightColorState(int colorState) {
        tvRight.setTextColor(mContext.getResources().getColorStateList(colorState));
    }

    public void setRightTextEnable(boolean enable) {
        tvRight.setEnabled(enable);
    }

    /**
     * This overrides the empty-text rule, so the button can be shown with no text.
     */
    public void setRightTextVisible(boolean visible) {
        tvRight.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Only the text view changes, not the icon, so both or neither may end up visible. The text's
     * visibility also decides which left listener a click reaches.
     */
    public void setLeftTextVisible(boolean visible) {
        tvLeft.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLeftIcon(int res) {
        ivLeft.setImageResource(res);
    }

    /**
     * Setting this replaces the default behaviour of finishing the Activity when the left icon is
     * clicked.
     */
    public void setOnLeftIconClickListener(OnLeftIconClickListener onLeftIconClickListener) {
        this.onLeftIconClickListener = onLeftIconClickListener;
    }

    public void setOnRightTextClickListener(OnRightTextClickListener onRightTextClickListener) {
        this.onRightTextClickListener = onRightTextClickListener;
    }

    public void setOnLeftTextClickListener(OnLeftTextClickListener onLeftTextClickListener) {
        this.onLeftTextClickListener = onLeftTextClickListener;
    }

    public interface OnLeftIconClickListener {
        void onLeftClick();
    }

    public interface OnRightTextClickListener {
        void onRightTextClick();
    }

    public interface OnLeftTextClickListener {
        void onLeftTextClick();
    }
}
