/*
 * A title bar view that reads its XML attributes into fields in the constructor, then in
 * onFinishInflate inflates the bar layout as a child, looks up the back, title, right text and
 * right image views, and applies those fields to them. By default the back area finishes the
 * hosting Activity or, when the context is not an Activity, asks AppManager to detach the last
 * activity. The chainable setters each return this and use the child views directly, so they are
 * only usable after onFinishInflate has run, which Android does when the view is inflated from
 * XML.
 */
package com.brirador.rcwz.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brirador.rcwz.R;
import com.brirador.rcwz.global.AppManager;

import v2.ClickTracker;

/**
 * 标题栏
 */

public class CommonTitleView extends FrameLayout {
    private RelativeLayout rlContainer;
    private FrameLayout flPageBack;
    private ImageView ivPageBack;
    private TextView tvPageTitle;
    private ImageView ivPageRight;
    private RelativeLayout rlPageRight;
    private TextView tvPageRight;

    /**
     * Default back icon, replaced only when ctIconBack is present in XML.
     */
    private int mIconBack = R.drawable.wz_icon_delegate_title_back;
    // 标题文字资源
    private String mTitle = "";
    // 标题文字颜色
    private int mTitleColor = 0;
    // 标题文本字型
    private int mTitleStyle = -1;
    // 标题字体大小
    private int mTitleSize = 0;

    /**
     * Right-side text settings from XML; an empty string or 0 means leave the layout's own value
     * untouched.
     */
    private String mRightText = "";
    private int mRightTextColor = 0;
    private int mRightTextSize = 0;

    /**
     * Already in pixels, since it comes from getDimensionPixelSize; 0 means not set.
     */
    private int mRightTextDrawablePadding = 0;
    /**
     * -1 means no drawable; getResourceId returns this default when the attribute is absent.
     */
    private int mRightTextDrawableLeft = -1;
    private int mRightTextDrawableRight = -1;

    public CommonTitleView(Context context) {
        super(context);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating, e.g. 5dp at density 1.5 gives
     * 7.5 + 0.5 = 8.0, so 8px.
     */
    private int dp2px(float dip) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }

    /**
     * Hides the whole right image container with GONE, so it takes no space.
     */
    public CommonTitleView hintRightImage() {
        rlPageRight.setVisibility(View.GONE);
        return this;
    }

    public CommonTitleView hintRightText() {
        tvPageRight.setVisibility(View.GONE);
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflated with this as parent but not attached, so layout params fit a FrameLayout, then
        // added by hand; any XML children already exist here, so the bar is added after them and
        // draws on top.
        rlContainer = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.wz_common_title_layout, this, false);
        // When a background is set on this view in XML, the bar's own background is cleared so the
        // outer one shows through.
        if (getBackground() != null) {
            rlContainer.setBackgroundColor(Color.TRANSPARENT);
        }
        addView(rlContainer);
        flPageBack = (FrameLayout) rlContainer.findViewById(R.id.fl_page_back);
        ivPageBack = (ImageView) rlContainer.findViewById(R.id.iv_page_back);
        tvPageTitle = (TextView) rlContainer.findViewById(R.id.tv_page_title);
        tvPageRight = (TextView) rlContainer.findViewById(R.id.tv_page_right);
        rlPageRight = (RelativeLayout) rlContainer.findViewById(R.id.rl_page_right);
        ivPageRight = (ImageView) rlContainer.findViewById(R.id.iv_page_right);
        // 返回图片资源、监听事件
        ivPageBack.setImageResource(mIconBack);
        // A view keeps one click listener, so setBackClickListener replaces this default behaviour
        // entirely.
        flPageBack.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // A wrapped context such as a ContextWrapper is not an Activity and falls through
                // to AppManager.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                } else {
                    AppManager.getInstance().detachLastActivity();
                }
            }
        });
        // 标题文字
        if (!TextUtils.isEmpty(mTitle)) {
            tvPageTitle.setText(mTitle);
        }
        // The size is in pixels from getDimensionPixelSize, hence the PX unit; 0 means unset.
        if (mTitleSize > 0) {
            tvPageTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleSize);
        }
        // 标题文字颜色
        if (mTitleColor != 0) {
            tvPageTitle.setTextColor(mTitleColor);
        }
        // android:textStyle gives 0 for normal and 1 for bold; other values such as italic match
        // no case and keep the layout's typeface.
        if (mTitleStyle >= 0) {
            switch (mTitleStyle) {
                case 0:
                    tvPageTitle.setTypeface(Typeface.DEFAULT);
                    break;
                case 1:
                    tvPageTitle.setTypeface(Typeface.DEFAULT_BOLD);
                    break;
            }
        }
        // 右边文字
        if (!TextUtils.isEmpty(mRightText)) {
            tvPageRight.setText(mRightText);
        }
        // 右边文字颜色
        if (mRightTextColor != 0) {
            tvPageRight.setTextColor(mRightTextColor);
        }
        // 右边文字大小
        if (mRightTextSize > 0) {
            tvPageRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, mRightTextSize);
        }
        // 文字与drawable的padding
        if (mRightTextDrawablePadding != 0) {
            tvPageRight.setCompoundDrawablePadding(mRightTextDrawablePadding);
        }
        // 文字左侧图标
        if (mRightTextDrawableLeft != -1) {
            // setCompoundDrawables draws with the drawable's current bounds, so they are set to
            // its intrinsic size first; the existing drawables are read back so top and bottom are
            // kept.
            Drawable leftDrawable = getResources().getDrawable(mRightTextDrawableLeft);
            leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
            Drawable[] drawables = tvPageRight.getCompoundDrawables();
            drawables[0] = leftDrawable;
            tvPageRight.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
        }
        // 文字右侧图标
        if (mRightTextDrawableRight != -1) {
            Drawable rightDrawable = getResources().getDrawable(mRightTextDrawableRight);
            rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
            Drawable[] drawables = tvPageRight.getCompoundDrawables();
            drawables[2] = rightDrawable;
            tvPageRight.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
        }
        // Hides the right text when it is blank after trimming, including whitespace-only XML
        // text; setRightText can show it again later.
        if (TextUtils.isEmpty(tvPageRight.getText().toString().trim())) {
            tvPageRight.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the default finish-or-detach listener set in onFinishInflate.
     */
    public CommonTitleView setBackClickListener(OnClickListener l) {
        flPageBack.setOnClickListener(l);
        return this;
    }

    public CommonTitleView setBackIcon(int resid) {
        ivPageBack.setImageResource(resid);
        return this;
    }

    /**
     * Takes dp and converts it, unlike the XML padding, which is already in pixels.
     */
    public CommonTitleView setDrawablePadding(int padding) {
        tvPageRight.setCompoundDrawablePadding(dp2px(padding));
        return this;
    }

    /**
     * Does not change visibility; only setRightImageClickListener makes the container visible.
     */
    public CommonTitleView setRightImage(int resid) {
        ivPageRight.setImageResource(resid);
        return this;
    }

    public CommonTitleView setRightImageClickListener(OnClickListener l) {
        rlPageRight.setVisibility(View.VISIBLE);
        rlPageRight.setOnClickListener(l);
        return this;
    }

    public CommonTitleView setRightText(CharSequence txt) {
        // Visibility follows emptiness, and length picks the size: "OK" (2 chars) gets 14sp,
        // "Next" (4 chars) gets 12sp. This overrides any ctRightTextSize from XML.
        tvPageRight.setVisibility(TextUtils.isEmpty(txt) ? View.GONE : View.VISIBLE);
        tvPageRight.setText(txt);
        if (txt != null && txt.length() >= 3) {
            tvPageRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else {
            tvPageRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        return this;
    }

    public CommonTitleView setRightTextClickListener(OnClickListener l) {
        tvPageRight.setOnClickListener(l);
        return this;
    }

    /**
     * Expects a color resource id, not a color value, and resolves it here.
     */
    public CommonTitleView setRightTextColor(int color) {
        tvPageRight.setTextColor(getResources().getColor(color));
        return this;
    }

    /**
     * Passing null clears that side; a non-null id whose drawable lookup returns null leaves that
     * side as it was. Top and bottom drawables are always kept.
     */
    public CommonTitleView setRightTextDrawable(Integer leftResId, Integer rightResId) {
        Drawable[] drawables = tvPageRight.getCompoundDrawables();

        if (leftResId != null) {
            Drawable leftDrawable = ContextCompat.getDrawable(getContext(), leftResId);
            if (leftDrawable != null) {
                leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
                drawables[0] = leftDrawable;
            }
        } else {
            drawables[0] = null;
        }
        if (rightResId != null) {
            Drawable rightDrawable = ContextCompat.getDrawable(getContext(), rightResId);
            if (rightDrawable != null) {
                rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
                drawables[2] = rightDrawable;
            }
        } else {
            drawables[2] = null;
        }
        tvPageRight.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
        return this;
    }

    /**
     * TextView.setTextSize without a unit uses sp.
     */
    public CommonTitleView setRightTextSize(int size) {
        tvPageRight.setTextSize(size);
        return this;
    }

    public CommonTitleView setTitle(CharSequence txt) {
        tvPageTitle.setText(txt);
        return this;
    }

    public CommonTitleView setTitleClickListener(OnClickListener l) {
        tvPageTitle.setOnClickListener(l);
        return this;
    }

    /**
     * Expects a color resource id, resolved here.
     */
    public CommonTitleView setTitleColor(int color) {
        tvPageTitle.setTextColor(getResources().getColor(color));
        return this;
    }

    /**
     * Only the right-hand drawable is replaced; bounds are set to the intrinsic size because
     * setCompoundDrawables uses them as given.
     */
    public CommonTitleView setTitleDrawableRight(int resId) {
        Drawable rightDrawable = ContextCompat.getDrawable(getContext(), resId);
        if (rightDrawable != null) {
            rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
            Drawable[] drawables = tvPageTitle.getCompoundDrawables();
            drawables[2] = rightDrawable;
            tvPageTitle.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
        }
        return this;
    }

    public CommonTitleView setTitleSize(int size) {
        tvPageTitle.setTextSize(size);
        return this;
    }

    public CommonTitleView setTitleTypeface(Typeface typeface) {
        tvPageTitle.setTypeface(typeface);
        return this;
    }

    /**
     * INVISIBLE rather than GONE, so the back area still takes up its space in the layout.
     */
    public CommonTitleView showBack(boolean v) {
        flPageBack.setVisibility(v ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public CommonTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only fills fields; nothing is applied to child views here, because they are not created
     * until onFinishInflate. Each getter falls back to the field's current value, so an absent
     * attribute keeps its sentinel.
     */
    public CommonTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleView);
        // hasValue keeps the "" default when the attribute is absent, instead of the null that
        // getString would give.
        if (array.hasValue(R.styleable.CommonTitleView_ctTitleText)) {
            mTitle = array.getString(R.styleable.CommonTitleView_ctTitleText);
        }
        mTitleColor = array.getColor(R.styleable.CommonTitleView_ctTitleTextColor, mTitleColor);
        mTitleSize = array.getDimensionPixelSize(R.styleable.CommonTitleView_ctTitleTextSize, mTitleSize);
        // Reads the platform android:textStyle attribute as a plain int, which the switch in
        // onFinishInflate interprets.
        mTitleStyle = array.getInt(R.styleable.CommonTitleView_android_textStyle, mTitleStyle);

        if (array.hasValue(R.styleable.CommonTitleView_ctRightText)) {
            mRightText = array.getString(R.styleable.CommonTitleView_ctRightText);
        }
        mRightTextSize = array.getDimensionPixelSize(R.styleable.CommonTitleView_ctRightTextSize, mRightTextSize);
        mRightTextColor = array.getColor(R.styleable.CommonTitleView_ctRightTextColor, mRightTextColor);
        mRightTextDrawablePadding = array.getDimensionPixelSize(R.styleable.CommonTitleView_ctRightTextDrawablePadding, mRightTextDrawablePadding);
        mRightTextDrawableLeft = array.getResourceId(R.styleable.CommonTitleView_ctRightTextDrawableLeft, mRightTextDrawableLeft);
        mRightTextDrawableRight = array.getResourceId(R.styleable.CommonTitleView_ctRightTextDrawableRight, mRightTextDrawableRight);

        if (array.hasValue(R.styleable.CommonTitleView_ctIconBack)) {
            mIconBack = array.getResourceId(R.styleable.CommonTitleView_ctIconBack, mIconBack);
        }
        // The TypedArray must be recycled after all reads and not used afterwards.
        array.recycle();
    }

}
