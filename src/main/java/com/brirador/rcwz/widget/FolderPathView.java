/*
 * Draws a horizontal breadcrumb inside a text view: a root name pinned on the left, then folder
 * names joined by an optional bitmap separator, all measured and painted with the view's own text
 * paint. Entry 0 of the folder list is the root, and an optional tag list uses the same indexes.
 * Each change to the path requests layout, and onMeasure then scrolls so the end of the path sits
 * at the right edge. onDraw paints the folders first and then the root area over them, so scrolled
 * folders slide under the root. Horizontal drags scroll within the overflow, and a tap cuts the
 * path back to the tapped entry and notifies the listener.
 */
package com.brirador.rcwz.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatTextView;

import com.brirador.rcwz.R;

import java.util.ArrayList;
import java.util.List;

public class FolderPathView extends androidx.appcompat.widget.AppCompatTextView {

    /**
     * Called after the path grows or shrinks; position and folderName describe the new last entry,
     * not the tapped one, and isRoot is true when only the root remains.
     */
    public interface OnFolderItemClickListener {
        void onFolderItemClick(int position, String folderName, Object folderTag, boolean isRoot);
    }

    private List<String> mFolders;
    /**
     * Runs parallel to mFolders once a root tag is set, so index i holds the tag of folder i; it
     * stays empty if tags are never used.
     */
    private List<Object> mFolderTags;
    private String mRootFolder = "root";
    private int mRootBgColor;
    /**
     * Gap after the root area, inside which the overflow indicator bar is drawn.
     */
    private int mScrollSpan;
    private int mScrollSpanWidth = 1;
    private int mScrollSpanColor = Color.RED;

    private Paint mRootBgPaint;
    private Bitmap mSeparator;
    private int mBaseLine;
    private Drawable mSeparatorDrawable;
    private int mNodeSpan;
    private int mWidth;
    private int mHeight;
    private int mSeparatorWidth;
    private int mSeparatorHeight;
    /**
     * Largest horizontal scroll, equal to how far the path overflows the content width; drags are
     * clamped to 0..mScrollOffset.
     */
    private int mScrollOffset;

    private OnFolderItemClickListener onFolderClickListener;

    private int mTouchSlop;
    private int pointX;
    private int pointY;
    private boolean arrowScroll;
    private boolean isClick;

    public FolderPathView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public FolderPathView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FolderPathView);
        if (array.hasValue(R.styleable.FolderPathView_fpRootFolderName)) {
            mRootFolder = array.getString(R.styleable.FolderPathView_fpRootFolderName);
        }
        if (array.hasValue(R.styleable.FolderPathView_fpSeparator)) {
            // Only read when the attribute is present, so the -1 fallback id is never resolved.
            mSeparatorDrawable = getResources().getDrawable(array.getResourceId(R.styleable.FolderPathView_fpSeparator, -1));
        }
        mNodeSpan = array.getDimensionPixelSize(R.styleable.FolderPathView_fpNodeSpan, 0);
        mScrollSpan = array.getDimensionPixelSize(R.styleable.FolderPathView_fpScrollSpan, 0);
        mScrollSpanWidth = array.getDimensionPixelSize(R.styleable.FolderPathView_fpScrollSpanWidth, mScrollSpanWidth);
        mScrollSpanColor = array.getColor(R.styleable.FolderPathView_fpScrollSpanColor, mScrollSpanColor);

        array.recycle();

        // Order matters: the span values must be clamped and the separator size read before init
        // adds the root, because measuring and drawing use them.
        checkParams();
        checkSeparator();
        init();
    }

    /**
     * Keeps the indicator inside the root gap. For nodeSpan 8, scrollSpan 12 and width 10:
     * scrollSpan becomes 8, then width 10 > 8 so it becomes 4.
     */
    private void checkParams() {
        if (mScrollSpan > mNodeSpan) {
            mScrollSpan = mNodeSpan;
        }
        if (mScrollSpanWidth > mScrollSpan) {
            mScrollSpanWidth = mScrollSpan / 2;
        }
    }

    /**
     * Only a BitmapDrawable separator is used; any other drawable leaves mSeparator null, and
     * every layout and hit-test step then falls back to plain mNodeSpan gaps.
     */
    private void checkSeparator() {
        mSeparator = null;
        mSeparatorWidth = 0;
        mSeparatorHeight = 0;
        if (mSeparatorDrawable != null && mSeparatorDrawable instanceof BitmapDrawable) {
            mSeparatorWidth = mSeparatorDrawable.getIntrinsicWidth();
            mSeparatorHeight = mSeparatorDrawable.getIntrinsicHeight();
            mSeparator = ((BitmapDrawable) mSeparatorDrawable).getBitmap();
        }
    }

    private void init() {
        mRootBgPaint = new Paint();
        mRootBgPaint.setDither(true);
        mRootBgPaint.setAntiAlias(true);
        // getBgColor may also replace a non-color background with white, so the root mask always
        // matches what is behind it.
        mRootBgPaint.setColor(getBgColor());

        mFolderTags = new ArrayList<>();
        mFolders = new ArrayList<>();
        // The root is added before any listener can be set, so this first add never fires a
        // callback.
        addFolder(mRootFolder);

        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        setClickable(true);
    }

    public void addFolder(String folder) {
        mFolders.add(folder);
        requestLayout();
        // With no tags the index is -1, but setItemClickListener only reads a tag when the list is
        // non-empty.
        setItemClickListener(mFolderTags.size() - 1);
    }

    public void addFolder(String folder, Object tag) {
        // Tagged folders need the root tag at index 0 first; the tag is added before the folder so
        // the callback reads the new folder's tag.
        if (mFolderTags.isEmpty()) {
            throw new RuntimeException("please invoke addRootFolderTag(Object tag) to init tag list");
        } else {
            mFolderTags.add(tag);
            addFolder(folder);
        }
    }

    public void addRootFolderTag(Object tag) {
        // Clearing first means the root tag is always at index 0.
        mFolderTags.clear();
        mFolderTags.add(tag);
    }

    /**
     * Replaces entry 0 in place, so the rest of the path is kept and no callback fires.
     */
    public void setRootFolder(String rootFolder) {
        mRootFolder = rootFolder;
        if (mFolders.size() > 0) {
            mFolders.remove(0);
        }
        mFolders.add(0, mRootFolder);
        requestLayout();
    }

    /**
     * Width reserved on screen for the root: text width, plus span and separator when a separator
     * exists, plus the scroll gap.
     */
    private int getRootFolderPathLength() {
        int length = 0;
        Rect rect = getTextBounds(mRootFolder);
        length += rect.width();
        if (mSeparator != null) {
            length += mNodeSpan + mSeparatorWidth;
        }
        length += mScrollSpan;
        return length;
    }

    private int getFoldersPathLength() {
        int length = 0;
        for (int i = 0; i < mFolders.size(); i++) {
            String folderName = mFolders.get(i);
            Rect rect = getTextBounds(folderName);
            length += (rect.width() + mNodeSpan);
            if (mSeparator != null) {
                length += (mNodeSpan + mSeparatorWidth);
            } else {
                length += mNodeSpan;
            }
        }
        // Takes back the separator gap after the last folder. For widths 40 and 60, span 10 and no
        // separator: (40+20)+(60+20)-10 = 130.
        if (mSeparator != null) {
            length -= mSeparatorWidth;
        }
        length -= mNodeSpan;
        return length;
    }

    /**
     * Resets to 0 first so a path that now fits is no longer shifted. For a path of 500 and
     * content width 300, the offset is 200 and the last folder ends at the right padding.
     */
    private void calculateScroll() {
        int length = getFoldersPathLength();
        scrollTo(0, getScrollY());
        if (length > mWidth) {
            mScrollOffset = length - mWidth;
            scrollTo(mScrollOffset, getScrollY());
        }
    }

    /**
     * Ascent is negative and descent positive, so their sum's magnitude is the visible text
     * height. For height 100, ascent -30, descent 8: way 22, baseline 61, putting the glyphs from
     * 31 to 69 around the middle.
     */
    private void calculateBaseLine() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float way = Math.abs(metrics.descent + metrics.ascent);
        mBaseLine = (int) ((mHeight + way) / 2);
    }

    /**
     * Draws in content coordinates, so the canvas scroll moves these names; no separator follows
     * the last one.
     */
    private void drawFoldersPath(Canvas canvas) {
        int start = getPaddingLeft();
        for (int i = 0; i < mFolders.size(); i++) {
            String folderName = mFolders.get(i);
            canvas.drawText(folderName, start, mBaseLine, getPaint());
            Rect rect = getTextBounds(folderName);
            start += (rect.width() + mNodeSpan);
            if (i == mFolders.size() - 1) {
                continue;
            } else {
                start = drawSeparator(canvas, start);
            }
        }
    }

    /**
     * Positions add getScrollX because the canvas is already shifted by the scroll; this keeps the
     * root and the right padding mask fixed on screen while covering folders drawn earlier.
     */
    private void drawRootFolderPath(Canvas canvas) {
        mRootBgPaint.setColor(getBgColor());
        int right = getMeasuredWidth() + getScrollX();
        canvas.drawRect(right - getPaddingRight(), 0, right, getMeasuredHeight(), mRootBgPaint);
        canvas.drawRect(0, 0, getRootFolderPathLength() + getPaddingLeft() + getScrollX(), getMeasuredHeight(), mRootBgPaint);
        int start = getPaddingLeft() + getScrollX();
        canvas.drawText(mRootFolder, start, mBaseLine, getPaint());
        Rect rect = getTextBounds(mRootFolder);
        start += rect.width();

        if (mSeparator != null) {
            start = start += mNodeSpan;
            canvas.drawBitmap(mSeparator, start, (mHeight - mSeparatorHeight) / 2, getPaint());
            start += mSeparatorWidth;
        }

        start += mScrollSpan;
        int viewLength = getFoldersPathLength();
        // The indicator bar appears only when the path overflows; it is mScrollSpanWidth wide,
        // ends at the end of the scroll gap and is as tall as the root text.
        if (viewLength > mWidth) {
            mRootBgPaint.setColor(mScrollSpanColor);
            canvas.drawRect(start - mScrollSpanWidth, (mHeight - rect.height()) / 2, start, (mHeight + rect.height()) / 2, mRootBgPaint);
        }
    }

    /**
     * Returns the x where the next folder starts: always mNodeSpan further, plus the separator
     * width when a bitmap exists.
     */
    private int drawSeparator(Canvas canvas, int start) {
        int distance = mNodeSpan;
        if (mSeparator != null) {
            canvas.drawBitmap(mSeparator, start, (mHeight - mSeparatorHeight) / 2, getPaint());
            distance += mSeparatorWidth;
        }
        start += distance;
        return start;
    }

    private int getBgColor() {
        int color = Color.WHITE;
        if (getBackground() instanceof ColorDrawable) {
            ColorDrawable colorDrawable = (ColorDrawable) getBackground();
            color = colorDrawable.getColor();
        } else {
            setBackgroundColor(color);
        }
        return color;
    }

    /**
     * Empty or null text measures as an all-zero rect instead of calling the paint.
     */
    private Rect getTextBounds(String text) {
        Rect rect = new Rect();
        if (TextUtils.isEmpty(text)) {
            return rect;
        }
        TextPaint paint = getPaint();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect;
    }

    public String getRootFolder() {
        return mRootFolder;
    }

    /**
     * Keeps entries 0..position-1; position must be between 1 and size-1, so the root is never
     * removed. Removing from the end keeps lower indexes valid; for size 5 and position 2, entries
     * 4, 3 and 2 go and two remain.
     */
    public void removeFoldersToPosition(int position) {
        if (mFolders.size() > 1 && position > 0 && position < mFolders.size()) {
            for (int i = mFolders.size() - 1; i >= position; i--) {
                mFolders.remove(i);
                // Tags are removed by the same index, relying on the two lists having the same
                // length.
                if (!mFolderTags.isEmpty()) {
                    mFolderTags.remove(i);
                }
            }
            requestLayout();
            setItemClickListener(mFolderTags.size() - 1);
        }
    }

    /**
     * Never removes the root; with only the root present nothing changes and no callback fires.
     */
    public void removeLastFolder() {
        if (mFolders.size() > 1) {
            mFolders.remove(mFolders.size() - 1);
            if (!mFolderTags.isEmpty()) {
                mFolderTags.remove(mFolderTags.size() - 1);
            }
            requestLayout();
            setItemClickListener(mFolderTags.size() - 1);
        }
    }

    public void clearFolders() {
        if (mFolders.size() > 1) {
            for (int i = mFolders.size() - 1; i >= 1; i--) {
                mFolders.remove(i);
                if (!mFolderTags.isEmpty()) {
                    mFolderTags.remove(i);
                }
            }
            requestLayout();
            // Only the root remains, so its tag at index 0 is reported.
            setItemClickListener(0);
        }
    }

    public int getFolderSize() {
        return mFolders.size();
    }

    public int getSize() {
        return mFolders.size();
    }

    public boolean isRootFoder() {
        return mFolders.size() == 1;
    }

    public void setFolderItemClickListener(OnFolderItemClickListener listener) {
        this.onFolderClickListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        calculateBaseLine();
        drawFoldersPath(canvas);
        drawRootFolderPath(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass sets the measured size first; mWidth is the content width between
        // paddings, and recalculating the scroll here is what makes each requestLayout scroll to
        // the path's end.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        mHeight = getMeasuredHeight();
        calculateScroll();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pointX = (int) event.getX();
                pointY = (int) event.getY();
                arrowScroll = true;
                isClick = true;
                // Scrolling only starts outside the root area and when the path overflows
                if (pointX <= getRootFolderPathLength() + getPaddingLeft() || getFoldersPathLength() <= mWidth) {
                    arrowScroll = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // arrowScroll was decided on down, so drags that start on the root or when nothing
                // overflows never scroll.
                if (arrowScroll) {
                    if (Math.abs(event.getY() - pointY) > mTouchSlop) {
                        isClick = false;
                        pointY = (int) event.getY();
                    }
                    int distance = (int) (pointX - event.getX());
                    // Movement is measured from the last scroll point and clamped to the scroll
                    // range. At scrollX 180, offset 200 and distance 50, it becomes 20.
                    if (Math.abs(distance) >= mTouchSlop) {
                        isClick = false;
                        if (getScrollX() + distance < 0) {
                            distance = -getScrollX();
                        } else if (getScrollX() + distance > mScrollOffset) {
                            distance = mScrollOffset - getScrollX();
                        }
                        scrollBy(distance, getScrollY());
                        pointX = (int) event.getX();
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                int y = (int) event.getY();
                // Drags and releases above or below the view are consumed without selecting
                // anything.
                if (!isClick || y < 0 || y > mHeight) {
                    return true;
                }
                pointX = (int) event.getX();
                int postion = checkPosition(pointX);
                if (postion != -1) {
                    // Passing position + 1 keeps the tapped entry as the new last one; tapping the
                    // root returns 0 and leaves only the root, while tapping the current last
                    // entry changes nothing.
                    removeFoldersToPosition(postion + 1);
                }
                break;
            default:
                break;
        }
        invalidate();
        return super.onTouchEvent(event);
    }

    /**
     * Returns the index of the entry under view x, or -1. The root is matched in screen
     * coordinates because it is pinned; other entries are matched after adding the scroll to get
     * content coordinates.
     */
    private int checkPosition(int x) {
        if (x >= getPaddingLeft() && x <= getMeasuredWidth() - getPaddingRight()) {
            int rootlength = getRootFolderPathLength();
            if (x <= rootlength + getPaddingLeft() && mFolders.size() > 1) {
                return 0;
            }
            if (mFolders.size() > 1) {
                x += getScrollX();
                int start = getPaddingLeft() + getRootFolderPathLength() - mScrollSpan;

                for (int i = 1; i < mFolders.size(); i++) {
                    Rect rect = getTextBounds(mFolders.get(i));
                    int end = start + rect.width() + mNodeSpan;
                    if (mSeparator != null) {
                        end += (mNodeSpan + mSeparatorWidth);
                    }

                    if (x >= start && x < end) {
                        return i;
                    }
                    start = end;
                }
            }
        }
        return -1;
    }

    private void setItemClickListener(int position) {
        if (onFolderClickListener != null) {
            // Reports the current last folder regardless of position, which only selects the tag;
            // the tag is null when tags are not in use.
            onFolderClickListener.onFolderItemClick(mFolders.size() - 1, mFolders.get(mFolders.size() - 1), mFolderTags.isEmpty() ? null : mFolderTags.get(position), mFolders.size() == 1);
        }
    }
}
