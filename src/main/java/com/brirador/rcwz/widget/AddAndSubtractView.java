/*
 * A horizontal number stepper built from a decrement icon, an editable number and an increment
 * icon, with the value clamped between a minimum and a maximum. Attributes are read in the
 * constructor, child views are built in onFinishInflate, and listeners are attached once in
 * onAttachedToWindow. After construction, each change from a button, typed text, focus loss or a
 * setter goes through checkValue, which clamps, stores the value, rewrites the text and optionally
 * notifies the listener.
 */
package com.brirador.rcwz.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brirador.rcwz.R;

import v2.ClickTracker;

public class AddAndSubtractView extends LinearLayout {

    public interface OnNumberUpdateListener {
        void onNumberUpdate(int number);
    }

    private static final int DEFAULT_TEXT_COLOR = Color.BLACK;
    /**
     * Text size is treated as pixels, so the default 14 becomes 14 px when onFinishInflate applies
     * it with COMPLEX_UNIT_PX.
     */
    private static final float DEFAULT_TEXT_SIZE = 14;
    private static final int DEFAULT_MAX_NUM = 100;
    private static final int DEFAULT_MIN_NUM = 0;
    private static final int DEFAULT_ICON = -1;
    private int mTextColor = DEFAULT_TEXT_COLOR;
    private float mTextSize = DEFAULT_TEXT_SIZE;
    private int mMaxNum = DEFAULT_MAX_NUM;
    private int mMinNum = DEFAULT_MIN_NUM;
    private int mValue;
    private ImageView ivAddMenu;
    private ImageView ivSubtractMenu;
    private EditText etNumber;
    private ViewGroup mContainer;
    private OnNumberUpdateListener onNumberUpdateListener;
    /**
     * Set by checkValue just before it rewrites the text, so the TextWatcher skips the change this
     * causes instead of parsing it again.
     */
    private boolean isFromMenu;
    /**
     * -1 means no width attribute; any other pixel width is applied to both icons.
     */
    private int mMenuWidth = -1;
    /**
     * Keeps listeners from being added again when the view is attached to a window a second time.
     */
    private boolean mListenersInitialized;
    private int mAddIcon = DEFAULT_ICON;
    private int mSubtractIcon = DEFAULT_ICON;

    public AddAndSubtractView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddAndSubtractView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AddAndSubtractView);
        if (typedArray.hasValue(R.styleable.AddAndSubtractView_asAddIcon)) {
            mAddIcon = typedArray.getResourceId(R.styleable.AddAndSubtractView_asAddIcon, mAddIcon);
        }
        if (typedArray.hasValue(R.styleable.AddAndSubtractView_asSubtractIcon)) {
            mSubtractIcon = typedArray.getResourceId(R.styleable.AddAndSubtractView_asSubtractIcon, mSubtractIcon);
        }
        if (typedArray.hasValue(R.styleable.AddAndSubtractView_android_text)) {
            String numberStr = typedArray.getString(R.styleable.AddAndSubtractView_android_text);
            try {
                // A non-numeric android:text is ignored and the value stays 0; it is not clamped
                // here.
                mValue = Integer.valueOf(numberStr);
            } catch (Exception ignored) {
            }
        }
        mTextSize = typedArray.getDimension(R.styleable.AddAndSubtractView_android_textSize, mTextSize);
        mTextColor = typedArray.getColor(R.styleable.AddAndSubtractView_android_textColor, mTextColor);
        mMaxNum = typedArray.getInt(R.styleable.AddAndSubtractView_asMaxNum, mMaxNum);
        mMinNum = typedArray.getInt(R.styleable.AddAndSubtractView_asMinNum, mMinNum);
        mMenuWidth = typedArray.getDimensionPixelSize(R.styleable.AddAndSubtractView_asMenuWidth, mMenuWidth);
        typedArray.recycle();
    }

    /**
     * Clamps, then publishes. With min 0 and max 100, 101 becomes 100 and -3 becomes 0, and the
     * listener hears of it only when updateInterface is true. A max of 0 or less removes the upper
     * bound.
     */
    private void checkValue(int value, boolean updateInterface) {
        isFromMenu = true;
        if (mMaxNum > 0 && value > mMaxNum) {
            value = mMaxNum;
        }

        if (value < mMinNum) {
            value = mMinNum;
        }

        mValue = value;

        this.etNumber.setText("" + value);
        // Puts the cursor after the last digit so typing continues at the end.
        this.etNumber.setSelection(etNumber.getText().toString().length());

        if (onNumberUpdateListener != null && updateInterface) {
            onNumberUpdateListener.onNumberUpdate(mValue);
        }
    }

    private void initListener() {
        ivSubtractMenu.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                // Button clicks pass true, so the listener is told; at the limit, for example 100
                // with max 100, 101 is clamped back and the listener still receives 100.
                setValue(mValue - 1, true);
            }
        });
        ivAddMenu.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                setValue(mValue + 1, true);
            }
        });
        etNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isFromMenu) {
                    isFromMenu = false;
                    return;
                }
                try {
                    // Typing is clamped at once without notifying: with max 100, entering 250
                    // rewrites the field to 100; an equal value returns early and skips the
                    // rewrite.
                    int number = Integer.valueOf(s.toString().trim());
                    if (number == mValue) {
                        return;
                    }
                    checkValue(number, false);

                } catch (Exception e) {
                    // Unparseable text, such as an emptied field, resets to the minimum.
                    checkValue(mMinNum, false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etNumber.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ClickTracker.onFocusChange(v,hasFocus);
                // When focus is lost the text is validated again, this time with notification, so
                // typed values reach the listener here rather than on each keystroke.
                if (!hasFocus) {
                    try {
                        checkValue(Integer.valueOf(etNumber.getText().toString().trim()), true);
                    } catch (Exception e) {
                        etNumber.setText("" + mMinNum);
                        checkValue(mMinNum, true);
                    }
                }
            }
        });
    }

    /**
     * Re-clamps the current value to the new bound without notifying the listener; it touches the
     * child views, so it must be called after inflation.
     */
    public void setMaxNum(int maxNum) {
        this.mMaxNum = maxNum;
        setValue(mValue);
    }

    public void setMinNum(int minNum) {
        this.mMinNum = minNum;
        setValue(mValue);
    }

    public int getValue() {
        return mValue;
    }

    /**
     * The public setter never notifies the listener; only the private overload called with true
     * does.
     */
    public void setValue(int value) {
        this.setValue(value, false);
    }

    private void setValue(int value, boolean updateInterface) {
        checkValue(value, updateInterface);
    }

    public void setOnNumberUpdateListener(OnNumberUpdateListener onNumberUpdateListener) {
        this.onNumberUpdateListener = onNumberUpdateListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!mListenersInitialized) {
            mListenersInitialized = true;
            initListener();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflated with attachToRoot false and added at the end, so the layout is added as one
        // child after any children declared in XML.
        mContainer = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.wz_layout_add_and_subtract, this, false);
        ivAddMenu = mContainer.findViewById(R.id.iv_menu_add);
        ivSubtractMenu = mContainer.findViewById(R.id.iv_menu_down);
        etNumber = mContainer.findViewById(R.id.et_value);
        if (mMenuWidth != -1) {
            // The casts require both icons' parent in the inflated layout to be a LinearLayout.
            LayoutParams addLayoutParams = (LayoutParams) ivAddMenu.getLayoutParams();
            addLayoutParams.width = mMenuWidth;
            ivAddMenu.setLayoutParams(addLayoutParams);
            LayoutParams subtractLayoutParams = (LayoutParams) ivSubtractMenu.getLayoutParams();
            subtractLayoutParams.width = mMenuWidth;
            ivSubtractMenu.setLayoutParams(subtractLayoutParams);
        }

        if (mAddIcon != DEFAULT_ICON) {
            ivAddMenu.setImageResource(mAddIcon);
        }

        if (mSubtractIcon != DEFAULT_ICON) {
            ivSubtractMenu.setImageResource(mSubtractIcon);
        }

        // Shows the constructor's value as it is; it is not clamped until the first checkValue
        // call.
        etNumber.setText("" + mValue);
        etNumber.setTextColor(mTextColor);
        etNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);

        addView(mContainer);
    }
}
