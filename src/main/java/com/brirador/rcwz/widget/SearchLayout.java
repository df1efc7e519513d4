/*
 * Lays out an inflated search field beside a text menu in a horizontal row, and slides that menu
 * in or out by animating the field's width. After inflation the layout appends the menu view and
 * locates the EditText, either as a direct child or inside the first child ViewGroup. Focus and
 * text changes on that field call operateMenu, which depends on the widths captured in
 * onSizeChanged; until then both widths are zero and the animation has nothing to resize. The
 * first size change hides the menu at once when the field is blank.
 */
package com.brirador.rcwz.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirador.rcwz.R;

import v2.ClickTracker;

public class SearchLayout extends LinearLayout {
    
    private String mMenuText = "取消";
    /**
     * Read as a pixel dimension in the constructor and applied with COMPLEX_UNIT_PX, so the
     * fallback of 10 means 10 px, not sp.
     */
    private float mMenuTextSize = 10;   //默认字号
    private int mMenuTextColor = 0x0;
    private int mMenuPadding = 0;
    /**
     * Starts true because the menu is laid out visible after inflation; onSizeChanged then hides
     * it, and operateMenu compares against this flag to skip repeated requests.
     */
    private boolean isMenuShowing = true;
    private int mMenuWidth;                  //menu的宽度
    private int mEditWidth;  //编辑框宽度
    private int mDuration = 300; //默认的执行时间
    private ValueAnimator mAnimator;
    /**
     * Set only when the first matching child is a ViewGroup; when present, this wrapper and not
     * the EditText is the view whose width is animated.
     */
    private ViewGroup mViewGroup;
    private EditText mEditText;
    private TextView tvMenu;

    public SearchLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchLayout);
        if (typedArray.hasValue(R.styleable.SearchLayout_android_text)) {
            mMenuText = typedArray.getString(R.styleable.SearchLayout_android_text);
        }
        mMenuTextSize = typedArray.getDimension(R.styleable.SearchLayout_android_textSize, mMenuTextSize);
        mMenuTextColor = typedArray.getColor(R.styleable.SearchLayout_android_textColor, mMenuTextColor);
        mMenuPadding = typedArray.getDimensionPixelSize(R.styleable.SearchLayout_slTextPadding, mMenuPadding);
        mDuration = typedArray.getInt(R.styleable.SearchLayout_slDuration, mDuration);
        typedArray.recycle();

        setOrientation(HORIZONTAL);
    }

    /**
     * Searches only the direct children of the given group and keeps the first EditText; a field
     * nested deeper is not found and mEditText stays null.
     */
    private void findEditText(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof EditText) {
                mEditText = (EditText) view;
                break;
            }
        }
    }

    //显示或隐藏取消菜单
    private void operateMenu(boolean isShow, boolean isAnimation) {
        // A request that arrives while an animation runs is dropped, not queued, and the flag is
        // left unchanged.
        if (mAnimator != null && mAnimator.isRunning()) {
            return;
        }
        if (isMenuShowing == isShow) {
            return;
        }

        isMenuShowing = isShow;
        // With an edit width of 600 and a menu width of 120, showing animates 720 down to 600,
        // freeing 120 px for the menu; hiding animates 600 up to 720 so the field covers the
        // menu's slot.
        if (isShow) {
            // 显示 tvMenu
            mAnimator = ValueAnimator.ofInt(mEditWidth + mMenuWidth, mEditWidth);
        } else {
            //隐藏 tvMenu
            mAnimator = ValueAnimator.ofInt(mEditWidth, mEditWidth + mMenuWidth);
        }

        if (isAnimation) {
            mAnimator.setDuration(mDuration);
        } else {
            // A one-millisecond run applies the end width almost at once while reusing the same
            // update path.
            mAnimator.setDuration(1);
        }
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                View animationView = mEditText;
                if (mViewGroup != null){
                    animationView = mViewGroup;
                }
                LinearLayout.LayoutParams lp = (LayoutParams) animationView.getLayoutParams();
                // Clearing the weight stops LinearLayout from sharing out spare space by weight,
                // so the explicit width set below takes effect.
                lp.weight = -1;
                lp.width = (int) animation.getAnimatedValue();
                animationView.setLayoutParams(lp);
                requestLayout();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // addView appends the menu after the inflated children, placing it at the end of the
        // horizontal row.
        tvMenu = new TextView(getContext());
        tvMenu.setText(mMenuText);
        tvMenu.setTextColor(mMenuTextColor);
        tvMenu.setTextSize(TypedValue.COMPLEX_UNIT_PX, mMenuTextSize);
        tvMenu.setGravity(Gravity.CENTER);
        tvMenu.setPadding(mMenuPadding, 0, mMenuPadding, 0);
        tvMenu.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(tvMenu);
        tvMenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Clears the field and requests focus when a field was found; clearing fires the
                // text watcher, which asks to hide the menu.
                for (int i = 0; i < getChildCount(); i++) {
                    if (mEditText == null) {
                        return;
                    }
                    mEditText.setText("");
                    mEditText.requestFocus();
                }
            }
        });

        // Stops at the first child that is an EditText or a ViewGroup; the menu TextView matches
        // neither, so it is never chosen.
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            if (childView instanceof EditText) {
                mEditText = (EditText) childView;
                break;
            } else if (childView instanceof ViewGroup){
                mViewGroup = (ViewGroup) childView;
                findEditText(mViewGroup);
                break;
            }
        }

        // Without a field no listeners are attached and onSizeChanged never measures, so the menu
        // stays as first laid out.
        if (mEditText == null) {
            return;
        }

        mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ClickTracker.onFocusChange(v, hasFocus);
                if (hasFocus) {
                    operateMenu(true, true);
                }
            }
        });

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text hides the menu and any text shows it; both requests pass through the
                // same running-animation and state guards.
                if (TextUtils.isEmpty(s)) {
                    operateMenu(false, true);
                } else {
                    operateMenu(true, true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The zero check means measuring happens once, at the first size change after inflation;
        // later resizes keep the stored widths.
        if (mEditWidth == 0 && mEditText != null) {
            mEditWidth = mEditText.getMeasuredWidth();
            if (mViewGroup != null) mEditWidth = mViewGroup.getMeasuredWidth();
            mMenuWidth = tvMenu.getMeasuredWidth();
            // Whitespace-only text counts as blank here, whereas the text watcher hides the menu
            // only for truly empty text.
            if (mEditText.getText().toString().trim().isEmpty()) {
                operateMenu(false, false);
            }
        }
    }
}
