/*
 * A vertical index strip of letters, drawn by hand. initAttributes reads the XML attributes,
 * builds the paints and picks the letter list. onDraw splits the height between top and bottom
 * padding into equal rows and draws the background, each letter, and a popup bubble for the
 * touched letter. onTouchEvent maps the finger's y to a row and stores it in selectedIndex, which
 * every draw step reads. It also reports the letter to the listener and widens the view to
 * MATCH_PARENT while touched so the bubble has room left of the column, then restores the declared
 * width on release.
 */
package com.ralvira.easyui.recycler.letter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ralvira.easyui.R;

import app.util2.DimenUtils;

/**
 * 按字母顺序显示View
 */
public class EasyLetterView extends View {

    private Paint letterPaint;
    private Paint backgroundPaint;
    /**
     * -1 means no letter is touched; any other value indexes letters and chooses the highlight
     * colors and whether the bubble is drawn.
     */
    private int selectedIndex = -1;

    private String[] letters;
    private int layoutHeight;
    /**
     * Declared XML width. It can be negative (MATCH_PARENT or WRAP_CONTENT), and drawing then
     * assumes a 20 dp letter column.
     */
    private int layoutWidth;

    private int touchTextColor;
    private int defaultTextColor;
    private float letterTextSize;
    private int touchBackgroundColor;
    private int backgroundColor;

    //每个item的高度
    private int itemHeight;

    public EasyLetterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAttributes(context, attrs);
    }

    public EasyLetterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private LetterTouchListener touchListener;
    private String letterByComma;
    private boolean dialogShow;
    private Drawable dialogBackground;
    private int dialogWidth;
    private int dialogHeight;
    private Paint dialogPaint;
    private float dialogTextSize;
    private int dialogTextColor;
    private int dialogMarginRight;
    private int paddingTop;
    private int paddingBottom;

    /**
     * Must finish before the first draw: initPaints fills letters, and onDraw divides by
     * letters.length.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.EasyLetterView);
        //共用
        layoutHeight = mTypedArray.getLayoutDimension(R.styleable.EasyLetterView_android_layout_height, 0);
        layoutWidth = mTypedArray.getLayoutDimension(R.styleable.EasyLetterView_android_layout_width, 0);
        paddingTop = mTypedArray.getLayoutDimension(R.styleable.EasyLetterView_android_paddingTop, 0);
        paddingBottom = mTypedArray.getLayoutDimension(R.styleable.EasyLetterView_android_paddingBottom, 0);
        //默认
        defaultTextColor = mTypedArray.getColor(R.styleable.EasyLetterView_letterTextDefaultColor, 0xFF000000);
        //触摸
        touchTextColor = mTypedArray.getColor(R.styleable.EasyLetterView_letterTextTouchColor, 0xFFFF0000);
        letterTextSize = mTypedArray.getDimensionPixelOffset(R.styleable.EasyLetterView_letterTextSize, DimenUtils.spToPxInt(14));
        touchBackgroundColor = mTypedArray.getColor(R.styleable.EasyLetterView_letterBackgroundTouchColor, 0x00000000);
        backgroundColor = mTypedArray.getLayoutDimension(R.styleable.EasyLetterView_android_background, 0);
        letterByComma = mTypedArray.getString(R.styleable.EasyLetterView_letterByComma);
        //dialog提示框
        dialogShow = mTypedArray.getBoolean(R.styleable.EasyLetterView_letterDialogShow, true);
        // -1 marks an absent drawable resource.
        int defaultShowDrawable = mTypedArray.getResourceId(R.styleable.EasyLetterView_letterDialogBackgroundDrawable, -1);
        //未设置背景图时不加载，绘制时跳过
        dialogBackground = defaultShowDrawable != -1 ? getResources().getDrawable(defaultShowDrawable) : null;
        dialogWidth = mTypedArray.getDimensionPixelSize(R.styleable.EasyLetterView_letterDialogWith, 0);
        dialogHeight = mTypedArray.getDimensionPixelSize(R.styleable.EasyLetterView_letterDialogHeight, 0);
        dialogTextSize = mTypedArray.getDimensionPixelOffset(R.styleable.EasyLetterView_letterDialogTextSize, DimenUtils.spToPxInt(14));
        dialogTextColor = mTypedArray.getColor(R.styleable.EasyLetterView_letterDialogTextColor, 0xFFFF0000);
        dialogMarginRight = mTypedArray.getDimensionPixelSize(R.styleable.EasyLetterView_letterDialogMarginRight, 0);
        mTypedArray.recycle();
        initPaints();
    }

    //只记录背景色，由onDraw自行绘制
    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    /**
     * Backgrounds set as drawables or resources are ignored; only a color stored in
     * backgroundColor reaches the painted background.
     */
    @Override
    public void setBackground(Drawable background) {
    }

    @Override
    public void setBackgroundResource(int resid) {
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
    }

    private final String[] defaultLetters = new String[]{"A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
            "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private void initPaints() {
        //背景
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);

        //字母
        letterPaint = new Paint();
        letterPaint.setAntiAlias(true);
        letterPaint.setTextSize(letterTextSize);

        dialogPaint = new Paint();
        dialogPaint.setAntiAlias(true);
        dialogPaint.setTextSize(dialogTextSize);

        //有自设，用自设，没有则默认
        if (letterByComma == null || letterByComma.trim().length() == 0)
            letters = defaultLetters;
        else {
            // Entries are not trimmed, so "A,B,C" gives three letters, while "A, B" keeps a
            // leading space on "B".
            letters = letterByComma.split(",");
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //获取每个item的高度
        if (itemHeight == 0) {
            // Computed once and cached. For example, a height of 540 with no padding and the 27
            // default letters gives 20 px rows. Later size changes do not update it.
            itemHeight = (getHeight() - paddingTop - paddingBottom) / letters.length;
        }
        //绘制背景
        drawBackground(canvas);
        //绘制字母
        drawLetters(canvas);
        //绘制dialog
        drawDialog(canvas);
    }

    private void drawBackground(Canvas canvas) {
        float left = 0;
        // With no touch, the normal background fills the whole view.
        if (selectedIndex == -1) {
            backgroundPaint.setColor(backgroundColor);
        } else {
            backgroundPaint.setColor(touchBackgroundColor);
            //若手动设置宽度，则左边为 整View长度 - 字母长度
            if (layoutWidth >= 0)
                left = getWidth() - layoutWidth;
        }
        canvas.drawRect(left, 0, getWidth(), getHeight(), backgroundPaint);
    }

    private void drawLetters(Canvas canvas) {
        for (int i = 0; i < letters.length; i++) {
            letterPaint.setColor(i == selectedIndex ? touchTextColor : defaultTextColor);

            Rect bounds = new Rect();
            letterPaint.getTextBounds(letters[i], 0, letters[i].length(), bounds);
            float textWidth = letterPaint.measureText(letters[i]);
            int textHeight = bounds.height();

            // Baseline at the row's middle plus half the text height. With 20 px rows and text 10
            // px tall, row 5 gets y = 100 + 10 + 5 + paddingTop.
            float y = itemHeight * i + (itemHeight / 2) + (textHeight / 2) + paddingTop;
            float x;
            // x centers the letter inside the right-hand column: with a 60 px column and text 10
            // px wide, x = getWidth() - 35.
            if (layoutWidth < 0) {
                int offsetWidth = DimenUtils.dpToPxInt(20);
                x = getWidth() - ((offsetWidth + textWidth) / 2);
            } else {
                x = getWidth() - ((layoutWidth + textWidth) / 2);
            }

            canvas.drawText(letters[i], x, y, letterPaint);
        }
    }

    private void drawDialog(Canvas canvas) {
        if (!dialogShow)
            return;
        if (selectedIndex == -1)
            return;

        dialogPaint.setColor(dialogTextColor);
        String letter = letters[selectedIndex];
        Rect bounds = new Rect();
        letterPaint.getTextBounds(letter, 0, letter.length(), bounds);
        int textWidth = (int) dialogPaint.measureText(letter);

        int columnWidth = layoutWidth < 0 ? DimenUtils.dpToPxInt(20) : layoutWidth;
        // The bubble's center sits left of the letter column, so its right edge lies
        // dialogMarginRight away from the column.
        int drawableCenterX = getWidth() - columnWidth - dialogWidth / 2 - dialogMarginRight;
        // Uses the same vertical formula as drawLetters, so the bubble lines up with the selected
        // row.
        int drawableCenterY = itemHeight * selectedIndex + (itemHeight / 2) + (bounds.height() / 2) + paddingTop;
        if (dialogBackground != null) {
            //左、上、右、下
            dialogBackground.setBounds(  //先获取圆心坐标-图片宽高的一半，就是图片坐标，然后加上图片宽高的一半，就是右下角坐标
                    drawableCenterX - dialogWidth / 2,
                    drawableCenterY - dialogHeight / 2,
                    drawableCenterX + dialogWidth / 2,
                    drawableCenterY + dialogHeight / 2);
            dialogBackground.draw(canvas);
        }

        //绘制选中的字母在背景图的中心
        Rect rect = new Rect();
        // The whole letter is measured for the vertical centring.
        dialogPaint.getTextBounds(letter, 0, letter.length(), rect);
        //获取 坐标 - 宽度一半 = 字体左坐标，而后在y绘制，为中心绘制，需要y增加字体高度的一半
        canvas.drawText(letter, drawableCenterX - textWidth / 2, drawableCenterY + rect.height() / 2, dialogPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Lifting the finger, or a cancel, clears the selection and shrinks the view back to its
        // declared width.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            //手指抬起
            super.setBackgroundColor(backgroundColor);
            selectedIndex = -1;
            if (getLayoutParams().width != layoutWidth) {
                getLayoutParams().width = layoutWidth;
                requestLayout();
            }
        } else {
            // With 20 px rows and no padding, y = 105 maps to row 5, "F" in the default list. The
            // cast truncates toward zero, so a touch up to one row above the top still maps to row
            // 0.
            int letterIndex = (int) ((event.getY() - paddingTop) / itemHeight);
            if (letterIndex <= -1 || letterIndex >= letters.length)//如果不在字母表的范围就不要了吧
                return true;
            String letter = letters[letterIndex];
            super.setBackgroundColor(touchBackgroundColor);
            if (letterIndex < letters.length) {
                // The listener fires on every event other than UP or CANCEL inside the range,
                // including repeats on the same letter.
                if (touchListener != null) {
                    touchListener.onLetterSelected(letter);
                }
                selectedIndex = letterIndex;
            }
            //当前为没设置的状态，重置并刷新View
            if (getLayoutParams().width != -1) {
                getLayoutParams().width = -1;
                requestLayout();
            }
        }
        invalidate();
        return true;
    }

    /**
     * Receives the letter text exactly as stored in letters, whether it comes from the default
     * list or the comma-separated attribute.
     */
    public interface LetterTouchListener {
        void onLetterSelected(String letter);
    }

    /**
     * Passing null stops notifications; touches still update the highlight.
     */
    public void setTouchListener(LetterTouchListener touchListener) {
        this.touchListener = touchListener;
    }
}
