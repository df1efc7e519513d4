/*
 * Verification-code input box that hides the normal EditText look and draws its own row of equal
 * cells. Each cell shows a filled background when it is the next one to type into, its character
 * centred, and a rounded border, plus a blinking cursor. onMeasure splits the width into mFigures
 * cells. The view listens to its own text, keeps mCurrentPosition equal to the text length, cuts
 * off extra characters and reports changes and completion to the listener. While attached, a Timer
 * flips the cursor flag each period and requests a redraw.
 */
package ai.galbevel.aidoorsdk.customui;

import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.utils.GMDensityUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import java.util.Timer;
import java.util.TimerTask;

public class CodeEditText extends AppCompatEditText implements VerificationAction, TextWatcher {
    private static final int DEFAULT_CURSOR_DURATION = 400; //光标闪烁周期
    /**
     * Set only by onMeasure and read by onDraw, so it stays zero until the first measure pass.
     */
    private int mEachRectLength = 0;       //每个矩形的边长,因为宽高一样
    /**
     * Index of the next empty cell, which is always the current text length. Several callbacks
     * recompute it before drawing.
     */
    private int mCurrentPosition = 0;
    private int mFigures;  // 验证码位数
    private int mSelectedBackgroundColor;       // 选中状态的背景颜色
    private int mVerCodeMargin;       // 每个格子的间隔

    private float mBottomLineHeight;   // 底部线条高度
    private int mBottomNormalColor; // 底部线默认颜色
    private int mBottomSelectedColor; // 底部线选中颜色

    private int mCursorColor;           // 光标颜色
    private int mCursorWidth;           // 光标宽度
    private int mCursorDuration;        // 光标闪烁周期

    private Paint mSelectedBackgroundPaint;
    private Paint mNormalBackgroundPaint;
    private Paint mCursorPaint;
    private Paint mBottomSelectedPaint;
    private Paint mBottomNormalPaint;

    //记录光标的状态
    private boolean isCursorShowing;
    //光标定时器
    private Timer mCursorTimer;
    //光标定时器绘制工作
    private TimerTask mCursorTimerTask;
    /**
     * Receives onVerCodeChanged on every second text change and onInputCompleted whenever the
     * length reaches mFigures.
     */
    private OnVerificationCodeChangedListener onCodeChangedListener;
    //文本变化时先回调监听者再回调自身方法，用于只通知一次
    private boolean mTextChangedPending;

    public CodeEditText(Context context) {
        this(context, null);
    }

    public CodeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initAttrs must run before initPaint, because the paints copy the colours and widths that
     * initAttrs reads. The view registers itself as its own TextWatcher.
     */
    public CodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        initPaint();
        setFocusableInTouchMode(true);
        super.addTextChangedListener(this);
        mTextChangedPending = false;
    }


    private int dp2px(int dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }

    /**
     * 初始化获取自定义属性的值
     */
    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.VerCodeEditText);
        // Defaults are 4 cells, a 1dp border and cursor, and a 400 ms blink period.
        mFigures = typedArray.getInteger(R.styleable.VerCodeEditText_figures, 4);
        mVerCodeMargin = (int) typedArray.getDimension(R.styleable.VerCodeEditText_verCodeMargin, 0);

        mBottomSelectedColor = typedArray.getColor(R.styleable.VerCodeEditText_bottomLineSelectedColor, getCurrentTextColor());
        mBottomNormalColor = typedArray.getColor(R.styleable.VerCodeEditText_bottomLineNormalColor, getColor(android.R.color.darker_gray));
        mBottomLineHeight = typedArray.getDimension(R.styleable.VerCodeEditText_bottomLineHeight, dp2px(1));

        mSelectedBackgroundColor = typedArray.getColor(R.styleable.VerCodeEditText_selectedBackgroundColor, getColor(android.R.color.transparent));
        mCursorWidth = (int) typedArray.getDimension(R.styleable.VerCodeEditText_cursorWidth, dp2px(1));
        mCursorColor = typedArray.getColor(R.styleable.VerCodeEditText_cursorColor, getColor(android.R.color.darker_gray));
        mCursorDuration = typedArray.getInteger(R.styleable.VerCodeEditText_cursorDuration, DEFAULT_CURSOR_DURATION);
        typedArray.recycle();

        //将布局方式变为从左到右，这样在EditText中的文字也是从左到右了
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }

    /**
     * 初始化光标定时任务
     */
    private void initCursorTimer() {
        //光标闪烁定时器任务
        mCursorTimerTask = new TimerTask() {
            @Override
            public void run() {
                //将状态取反
                isCursorShowing = !isCursorShowing;
                //重绘界面
                postInvalidate();
            }
        };
        mCursorTimer = new Timer();
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        mSelectedBackgroundPaint = new Paint();
        mSelectedBackgroundPaint.setColor(mSelectedBackgroundColor);

        mNormalBackgroundPaint = new Paint();
        mNormalBackgroundPaint.setColor(getColor(android.R.color.transparent));

        mBottomSelectedPaint = new Paint();
        mBottomNormalPaint = new Paint();
        mBottomSelectedPaint.setColor(mBottomSelectedColor);
        mBottomNormalPaint.setColor(mBottomNormalColor);

        mBottomSelectedPaint.setStrokeWidth(mBottomLineHeight);
        mBottomSelectedPaint.setStyle(Paint.Style.STROKE);
        mBottomSelectedPaint.setAntiAlias(true);

        mBottomNormalPaint.setAntiAlias(true);
        mBottomNormalPaint.setStyle(Paint.Style.STROKE);
        mBottomNormalPaint.setStrokeWidth(mBottomLineHeight);

        mCursorPaint = new Paint();
        //设置抗锯齿
        mCursorPaint.setAntiAlias(true);
        mCursorPaint.setColor(mCursorColor);
        mCursorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mCursorPaint.setStrokeWidth(mCursorWidth);
    }

    /**
     * 获取颜色值
     */
    private int getColor(int pColor) {
        return ContextCompat.getColor(getContext(), pColor);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // If the text grows past mFigures, the tail is deleted. That delete changes the text
        // again, so the watcher callbacks run again with length mFigures and onInputCompleted
        // fires. For example, pasting "123456" into 4 cells leaves "1234" and reports completion.
        mCurrentPosition = getText().length();
        postInvalidate();
        //输入验证码完成回调
        if (getText().length() == mFigures) {
            if (null != onCodeChangedListener) {
                onCodeChangedListener.onInputCompleted(getText());
            }
        } else if (getText().length() > mFigures) {
            this.getText().delete(mFigures, this.getText().length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        mCurrentPosition = getText().length();
        postInvalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new timer each attach: a cancelled Timer cannot be scheduled again.
        initCursorTimer();
        // Starts blinking at once, toggling every mCursorDuration milliseconds. Timer rejects a
        // period of zero or less with IllegalArgumentException.
        mCursorTimer.scheduleAtFixedRate(mCursorTimerTask, 0, mCursorDuration);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mCursorTimer.cancel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //重置光标位置
        mCurrentPosition = getText().length();
        //每个矩形的宽度
        int mEachWidth;
        //每个矩形的高度
        int mEachHeight;
        // Every cell has the same width, and cell i starts at i * (width + margin). With a width
        // of 400, a margin of 20, 4 cells and no padding, the cell side is 85 and the cells start
        // at 0, 105, 210 and 315.
        mEachWidth = mEachRectLength - getPaddingLeft() - getPaddingRight();
        mEachHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();


        //绘制背景矩形
        for (int i = 0; i < mFigures; i++) {
            canvas.save();
            //起始点左边距离画布左边距
            int startX = i * mEachWidth + mVerCodeMargin * i;
            //终点右边距离画布左边距
            int endX = startX + mEachWidth;
            if (i == mCurrentPosition) {
                canvas.drawRect(startX, 0, endX, mEachHeight, mSelectedBackgroundPaint);
            } else {
                canvas.drawRect(startX, 0, endX, mEachHeight, mNormalBackgroundPaint);
            }
            canvas.restore();
        }
        //绘制验证码
        String inputStr = getText().toString();
        for (int i = 0; i < inputStr.length(); i++) {
            canvas.save();
            //计算每个字符的中心点
            float centerX = i * mEachWidth + mVerCodeMargin * i + (mEachWidth / 2);

            TextPaint paint = getPaint();
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(getCurrentTextColor());
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            //绘制baseline相对于验证码的中心点的纵向位移
            float baselineOffset = ((mEachHeight - fontMetrics.bottom) + fontMetrics.top) / 2 - fontMetrics.top;
            canvas.drawText(String.valueOf(inputStr.charAt(i)), centerX, baselineOffset, paint);
            canvas.restore();
        }
        //绘制每个格子的圆角边框
        for (int i = 0; i < mFigures; i++) {
            canvas.save();
            //起始点左边距离画布左边距
            int startX = i * mEachWidth + mVerCodeMargin * i;
            //终点右边距离画布左边距
            int endX = startX + mEachWidth;
            float itemHeight = mEachHeight;
            float itemWidth = startX;
            // The border rectangle is inset by mBottomLineHeight on every side so the stroke stays
            // inside the cell, and its corners are rounded by 4dp.
            int radius = GMDensityUtils.dp2px(getContext(), 4.0F);
            if (i == mCurrentPosition) {
                Path path = new Path();
                RectF rect = new RectF(itemWidth + mBottomLineHeight, 0 + mBottomLineHeight, endX - mBottomLineHeight, itemHeight - mBottomLineHeight);
                path.addRoundRect(rect, radius, radius, Path.Direction.CW);
                canvas.drawPath(path, mBottomSelectedPaint);
            } else {
                Path path = new Path();
                RectF rect = new RectF(itemWidth + mBottomLineHeight, 0 + mBottomLineHeight, endX- mBottomLineHeight, itemHeight - mBottomLineHeight);
                path.addRoundRect(rect, radius, radius, Path.Direction.CW);
                canvas.drawPath(path, mBottomNormalPaint);
            }
            canvas.restore();
        }

        // 绘制闪烁的光标
        if (!isCursorShowing && isCursorVisible() && mCurrentPosition < mFigures && hasFocus()) {
            canvas.save();
            //绘制光标的位置 X轴
            int startX = mEachWidth / 2 + mCurrentPosition * (mEachWidth + mVerCodeMargin);
            int startY, stopY;
            //绘制光标的位置 Y轴
            startY = mEachHeight / 4;
            stopY = mEachHeight - startY;
            canvas.drawLine(startX, startY, startX, stopY, mCursorPaint);
            canvas.restore();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int width;
        // When the width is not EXACTLY, the full screen width is used, even under an AT_MOST
        // limit. An mFigures of zero makes the division throw ArithmeticException.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            width = getScreenWidth(getContext());
        }
        mEachRectLength = (width - mVerCodeMargin * (mFigures - 1)) / mFigures;

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            // Without an exact height, the height equals the cell side, which makes the cells
            // square.
            height = mEachRectLength;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        mCurrentPosition = getText().length();
        postInvalidate();
        // The flag flips on each call, so the listener is told on the second, fourth and later
        // calls, and the first call is skipped.
        mTextChangedPending = !mTextChangedPending;
        if (!mTextChangedPending && null != onCodeChangedListener) {
            onCodeChangedListener.onVerCodeChanged(getText(), start, lengthBefore, lengthAfter);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The down event is handled here: the view takes focus, moves the caret to the end and
        // shows the keyboard. Returning false means the rest of that gesture is not delivered to
        // this view, so the base EditText touch handling does not run for it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            requestFocus();
            setSelection(getText().length());
            showKeyBoard(getContext());
            return false;
        } else {
            return super.onTouchEvent(event);
        }

    }

    @Override
    public void setFigures(int pFigures) {
        // This only redraws, and mEachRectLength is recomputed at the next measure pass, so the
        // cell widths follow the old count until layout runs again.
        this.mFigures = pFigures;
        postInvalidate();
    }

    @Override
    public void setBottomSelectedColor(int pBottomSelectedColor) {
        // Takes a colour resource id, not a colour value, and resolves it through ContextCompat.
        // The other colour setters here work the same way.
        this.mBottomSelectedColor = getColor(pBottomSelectedColor);
        mBottomSelectedPaint.setColor(mBottomSelectedColor);
        postInvalidate();
    }

    @Override
    public void setBottomNormalColor(int pBottomNormalColor) {
        this.mBottomNormalColor = getColor(pBottomNormalColor);
        mBottomNormalPaint.setColor(mBottomNormalColor);
        postInvalidate();
    }

    @Override
    public void setBottomLineHeight(int pBottomH) {
        // Only the border inset in onDraw reads the new value. The stroke width of the border
        // paints was set in initPaint and does not change.
        this.mBottomLineHeight = pBottomH;
        postInvalidate();
    }

    @Override
    public void setVerCodeMargin(int pVerCodeMargin) {
        this.mVerCodeMargin = pVerCodeMargin;
        postInvalidate();
    }

    @Override
    public void setSelectedBackgroundColor(int pSelectedBackgroundColor) {
        this.mSelectedBackgroundColor = getColor(pSelectedBackgroundColor);
        mSelectedBackgroundPaint.setColor(mSelectedBackgroundColor);
        postInvalidate();
    }

    @Override
    public final void setCursorVisible(boolean pVisible) {
        super.setCursorVisible(pVisible);
    }

    /**
     * 获取屏幕的宽度px
     *
     * @param context 上下文
     * @return 屏幕宽px
     */
    static int getScreenWidth(Context context) {
        // Returns the default display's full width in pixels, which onMeasure uses when it is not
        // given an exact width.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    @Override
    public void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener pListener) {
        this.onCodeChangedListener = pListener;
    }

    /**
     * 显示键盘
     */
    public void showKeyBoard(Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks the input method to show the keyboard even when the request did not
        // come from an explicit user action.
        imm.showSoftInput(CodeEditText.this, InputMethodManager.SHOW_FORCED);
    }

}
