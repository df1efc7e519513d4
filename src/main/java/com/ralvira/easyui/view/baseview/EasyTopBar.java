/*
 * A top bar view that reads its look from XML attributes, then fills a bar layout that it inflates
 * into itself. The constructors only copy attribute values into fields; no child view exists yet.
 * In onFinishInflate the bar layout is inflated, and initViews then applies the stored values to
 * each slot: left image, close image, left text, title, right text, right image and bottom line.
 * For sizes, -1 means the attribute was absent and the layout's own value stays. The getters and
 * setters act on the child views directly, so they need onFinishInflate to have run first.
 */
package com.ralvira.easyui.view.baseview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvira.easyui.R;

public class EasyTopBar extends RelativeLayout {
    /**
     * Kept so that onFinishInflate can obtain a LayoutInflater for inflating the bar layout into
     * this view.
     */
    private Context context;

    private boolean leftImageShow;
    private boolean closeImageShow;
    private boolean rightImageShow;
    private boolean bottomLineShow = true;

    private Drawable leftImage;
    private Drawable closeImage;
    private Drawable rightImage;
    private Drawable leftImageBackground;

    private String leftText;
    private String titleText;
    private String rightText;

    private int leftTextColor;
    private int titleTextColor;
    private int rightTextColor;
    private int bottomLineColor;

    private boolean leftTextColorSet;
    private boolean titleTextColorSet;
    private boolean rightTextColorSet;

    private float leftTextSize;
    private float titleTextSize;
    private float rightTextSize;

    /**
     * Pixel sizes, or -1 when the attribute is absent; initViews overrides the layout params only
     * for values other than -1.
     */
    private int leftImageWidth;
    private int leftImageHeight;

    private int rightImageWidth;
    private int rightImageHeight;

    private int closeImageWidth;
    private int closeImageHeight;

    /**
     * Each padding is applied to both the left and the right side of its view, with 0 at the top
     * and bottom.
     */
    private int leftImagePaddingHorizontal;
    private int leftTextPaddingHorizontal;

    private int closeImagePaddingHorizontal;

    private int rightTextPaddingHorizontal;
    private int rightImagePaddingHorizontal;

    /**
     * These stay null until initViews runs from onFinishInflate.
     */
    private TextView leftTextView;
    private TextView titleTextView;
    private TextView rightTextView;
    private ImageView leftImageView;
    private ImageView closeImageView;
    private ImageView rightImageView;
    private View bottomLineView;

    /**
     * No XML attributes are passed in. A view built in code gets no onFinishInflate call from
     * inflation, so its child views are not created by that path.
     */
    public EasyTopBar(Context context) {
        this(context, null);
        this.context = context;
    }

    /**
     * Delegates to the three-argument constructor and then calls loadAttributes again with the
     * same attrs, so the fields end up with the same values.
     */
    public EasyTopBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
        loadAttributes(context, attrs);
    }

    public EasyTopBar(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        this.context = context;
        loadAttributes(context, attrs);
    }

    /**
     * Only copies values into fields. It touches no child view, because the children are inflated
     * later.
     */
    private void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.EasyTopBar);

        leftImageShow = array.getBoolean(R.styleable.EasyTopBar_topBarLeftImageShow, true);
        leftImage = array.getDrawable(R.styleable.EasyTopBar_topBarLeftImage);
        leftImageWidth = array.getDimensionPixelSize(R.styleable.EasyTopBar_topBarLeftImageWidth, -1);
        leftImageHeight = array.getDimensionPixelSize(R.styleable.EasyTopBar_topBarLeftImageHeight, -1);
        leftImageBackground = array.getDrawable(R.styleable.EasyTopBar_topBarLeftImageBackground);
        leftImagePaddingHorizontal = array.getDimensionPixelSize(R.styleable.EasyTopBar_topBarLeftImagePaddingHorizontal, 0);

        closeImageShow = array.getBoolean(R.styleable.EasyTopBar_topBarCloseImageShow, false);
        closeImage = array.getDrawable(R.styleable.EasyTopBar_topBarCloseImage);
        closeImageWidth = array.getDimensionPixelSize(R.styleable.EasyTopBar_topBarCloseImageWidth, -1);
        closeImageHeight = array.getDimensionPixelSize(R.styleable.EasyTopBar_topBarCloseImageHeight, -1);
        closeImagePaddingHorizontal = array.getDimensionPixelSize(R.styleable.EasyTopBar_topBarCloseImagePaddingHorizontal, 0);

        leftText = array.getString(R.styleable.EasyTopBar_topBarLeftText);
        // getDimensionPixelOffset turns sp or dp into whole pixels, truncating. For example, 16sp
        // at a scaled density of 2.0 gives 32, which initViews later applies as pixels.
        leftTextSize = array.getDimensionPixelOffset(R.styleable.EasyTopBar_topBarLeftTextSize, -1);
        // Every int is a valid colour, so whether a colour was given is recorded separately. When
        // it is absent, the layout's colour stays.
        leftTextColor = array.getColor(R.styleable.EasyTopBar_topBarLeftTextColor, -1);
        leftTextColorSet = array.hasValue(R.styleable.EasyTopBar_topBarLeftTextColor);
        leftTextPaddingHorizontal = array.getDimensionPixelSize(R.styleable.EasyTopBar_topBarLeftTextPaddingHorizontal, 0);

        titleText = array.getString(R.styleable.EasyTopBar_topBarTitleText);
        titleTextSize = array.getDimensionPixelOffset(R.styleable.EasyTopBar_topBarTitleTextSize, -1);
        titleTextColor = array.getColor(R.styleable.EasyTopBar_topBarTitleTextColor, -1);
        titleTextColorSet = array.hasValue(R.styleable.EasyTopBar_topBarTitleTextColor);

        rightText = array.getString(R.styleable.EasyTopBar_topBarRightText);
        rightTextSize = array.getDimensionPixelOffset(R.styleable.EasyTopBar_topBarRightTextSize, -1);
        rightTextColor = array.getColor(R.styleable.EasyTopBar_topBarRightTextColor, -1);
        rightTextColorSet = array.hasValue(R.styleable.EasyTopBar_topBarRightTextColor);

        rightImageShow = array.getBoolean(R.styleable.EasyTopBar_topBarRightImageShow, false);
        rightImage = array.getDrawable(R.styleable.EasyTopBar_topBarRightImage);
        rightImageWidth = array.getDimensionPixelSize(R.styleable.EasyTopBar_topBarRightImageWidth, -1);
        rightImageHeight = array.getDimensionPixelSize(R.styleable.EasyTopBar_topBarRightImageHeight, -1);
        rightTextPaddingHorizontal = array.getDimensionPixelSize(R.styleable.EasyTopBar_topBarRightTextPaddingHorizontal, 0);
        rightImagePaddingHorizontal = array.getDimensionPixelSize(R.styleable.EasyTopBar_topBarRightImagePaddingHorizontal, 0);

        bottomLineShow = array.getBoolean(R.styleable.EasyTopBar_topBarShowBottomLine, true);
        // The line is shown by default, and this opaque colour is used when no colour attribute is
        // given.
        bottomLineColor = array.getColor(R.styleable.EasyTopBar_topBarBottomLineColor, 0xfff4f4f4);

        // Every value has already been copied into a field, because a recycled TypedArray must not
        // be read again.
        array.recycle();
    }

    /**
     * findViewById only finds children added by the inflate call in onFinishInflate, so this must
     * run after it.
     */
    private void initViews() {
        leftTextView = (TextView) findViewById(R.id.top_bar_tv_left);
        leftImageView = (ImageView) findViewById(R.id.top_bar_iv_left);

        closeImageView = (ImageView) findViewById(R.id.top_bar_iv_close);
        titleTextView = (TextView) findViewById(R.id.top_bar_tv_title);

        rightTextView = (TextView) findViewById(R.id.top_bar_tv_right);
        rightImageView = (ImageView) findViewById(R.id.top_bar_iv_right);

        bottomLineView = findViewById(R.id.top_bar_line_view);

        // The drawable is replaced only when one was given, so an icon set by the layout otherwise
        // stays.
        if (leftImageShow) {
            leftImageView.setVisibility(VISIBLE);
            leftImageView.setPadding(leftImagePaddingHorizontal, 0, leftImagePaddingHorizontal, 0);

            if (leftImage != null) {
                leftImageView.setImageDrawable(leftImage);
            }
            // Writing the params field in place takes effect because this runs during inflation,
            // before the first layout pass.
            if (leftImageWidth != -1) {
                ((LayoutParams) leftImageView.getLayoutParams()).width = leftImageWidth;
            }
            if (leftImageHeight != -1) {
                ((LayoutParams) leftImageView.getLayoutParams()).height = leftImageHeight;
            }
        } else {
            leftImageView.setVisibility(GONE);
        }

        if (closeImageShow) {
            closeImageView.setVisibility(VISIBLE);
            closeImageView.setPadding(closeImagePaddingHorizontal, 0, closeImagePaddingHorizontal, 0);

            if (closeImage != null) {
                closeImageView.setImageDrawable(closeImage);
            }
            if (closeImageWidth != -1) {
                ((LayoutParams) closeImageView.getLayoutParams()).width = closeImageWidth;
            }
            if (closeImageHeight != -1) {
                ((LayoutParams) closeImageView.getLayoutParams()).height = closeImageHeight;
            }
        } else {
            // Hiding clears the drawable as well, and GONE frees the view's space in the bar.
            closeImageView.setImageDrawable(null);
            closeImageView.setVisibility(GONE);
        }

        // The left text is shown only when the attribute exists. An empty string still makes it
        // visible.
        if (leftText != null) {
            leftTextView.setVisibility(VISIBLE);
            leftTextView.setText(leftText);
            leftTextView.setPadding(leftTextPaddingHorizontal, 0, leftTextPaddingHorizontal, 0);

            // -1f marks an absent size. The stored size is already in pixels, so COMPLEX_UNIT_PX
            // keeps it from being scaled a second time.
            if (leftTextSize != -1f) {
                leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
            }
            if (leftTextColorSet) {
                leftTextView.setTextColor(leftTextColor);
            }
        } else {
            leftTextView.setVisibility(GONE);
        }

        // The title is always set, unlike the side texts. A null title leaves the view showing no
        // text, and size and colour change only when given.
        titleTextView.setText(titleText);
        if (titleTextSize != -1f) {
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        }
        if (titleTextColorSet) {
            titleTextView.setTextColor(titleTextColor);
        }

        if (rightText != null) {
            rightTextView.setVisibility(VISIBLE);
            rightTextView.setText(rightText);
            rightTextView.setPadding(rightTextPaddingHorizontal, 0, rightTextPaddingHorizontal, 0);

            if (rightTextSize != -1f) {
                rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
            }
            if (rightTextColorSet) {
                rightTextView.setTextColor(rightTextColor);
            }
        } else {
            rightTextView.setVisibility(GONE);
        }

        if (rightImageShow) {
            rightImageView.setVisibility(VISIBLE);
            rightImageView.setPadding(rightImagePaddingHorizontal, 0, rightImagePaddingHorizontal, 0);

            if (rightImage != null) {
                rightImageView.setImageDrawable(rightImage);
            }
            if (rightImageWidth != -1) {
                ((LayoutParams) rightImageView.getLayoutParams()).width = rightImageWidth;
            }
            if (rightImageHeight != -1) {
                ((LayoutParams) rightImageView.getLayoutParams()).height = rightImageHeight;
            }
        } else {
            rightImageView.setImageDrawable(null);
            // INVISIBLE keeps the view's space, unlike the hidden left and close images, which use
            // GONE.
            rightImageView.setVisibility(INVISIBLE);
        }

        // The colour is set even when the line is hidden, so it is already in place if the line is
        // later made visible.
        bottomLineView.setBackgroundColor(bottomLineColor);
        bottomLineView.setVisibility(bottomLineShow ? VISIBLE : GONE);
    }

    /**
     * These getters return the child views themselves, and each returns null before
     * onFinishInflate.
     */
    public ImageView getCloseImageView() {
        return closeImageView;
    }

    public ImageView getLeftImageView() {
        return leftImageView;
    }

    public TextView getLeftText() {
        return leftTextView;
    }

    public ImageView getRightImageView() {
        return rightImageView;
    }

    public TextView getRightText() {
        return rightTextView;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Passing this with attach set to true adds the inflated views as children, so initViews
        // can then find them.
        LayoutInflater.from(context).inflate(R.layout._easy_topbar, this, true);
        initViews();
    }

    /**
     * Only the text changes, not visibility. On a bar with no leftText attribute, the left view
     * stays GONE after this call.
     */
    public void setLeftText(String text) {
        leftTextView.setText(text);
    }

    public void setRightText(String text) {
        rightTextView.setText(text);
    }

    /**
     * Takes a CharSequence, so styled text is passed through to the title view.
     */
    public void setTitle(CharSequence text) {
        titleTextView.setText(text);
    }
}
