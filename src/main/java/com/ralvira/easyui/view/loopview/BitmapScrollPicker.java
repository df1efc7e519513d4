/*
 * Scroll picker whose items are bitmaps. The inherited ScrollPickerView calls drawItem for each
 * item with its list index, its place relative to the centre, the scroll amount and its start
 * offset along the scroll axis. Each item's target rectangle is built in two parts: the cross-axis
 * extent comes from onSizeChanged, setDrawMode or setFixedSize, and the extent along the scroll
 * axis is set per item in drawItem. Mode 1 fills the item slot, mode 3 uses a fixed size, and any
 * other mode fits the bitmap to a centred band while keeping its aspect ratio. applyScale then
 * shrinks or grows a copy of that rectangle.
 */
package com.ralvira.easyui.view.loopview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.ralvira.easyui.R;

import java.util.List;

public class BitmapScrollPicker extends ScrollPickerView<Bitmap> {

    /** 实际绘制的目标矩阵 */
    private Rect drawRect = new Rect();
    /** 被画的Bitmap的大小矩阵 */
    private Rect bitmapRect = new Rect();
    /** 当前的填充模式：1 填满，3 固定大小，其他为居中 */
    private int drawMode = 2;
    /** 图片的最大放大倍数 */
    private float maxScale = 1.0f;
    /** 图片的最小缩小倍数 */
    private float minScale = 1.0f;
    /** 固定显示的宽度 */
    private int drawWidth = -1;
    /** 固定显示的高度 */
    private int drawHeight = -1;
    /** 居中的Bitmap的显示矩阵 */
    private Rect centerRect = new Rect();
    /** 固定显示的Bitmap的显示矩阵 */
    private Rect fixedRect = new Rect();
    /** 当前View的宽度 */
    private int viewWidth;
    /** 当前View的高度 */
    private int viewHeight;

    public BitmapScrollPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BitmapScrollPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    /**
     * 读取XML属性
     * @param attrs xml
     */
    private void readAttributes(AttributeSet attrs) {
        // With null attrs every field keeps its default: centred mode, no scaling, and an unset
        // fixed size.
        if (null != attrs) {
            TypedArray tA = getContext().obtainStyledAttributes(attrs, R.styleable.BitmapScrollPicker);
            drawMode = tA.getInt(R.styleable.BitmapScrollPicker_ScrollPickerBitmapMode, drawMode);
            // Dimensions are read as whole pixels; the -1 default leaves the fixed size unset.
            drawWidth = tA.getDimensionPixelOffset(R.styleable.BitmapScrollPicker_ScrollPickerDrawBitmapWidth, drawWidth);
            drawHeight = tA.getDimensionPixelOffset(R.styleable.BitmapScrollPicker_ScrollPickerDrawBitmapHeight, drawHeight);
            minScale = tA.getFloat(R.styleable.BitmapScrollPicker_ScrollPickerMinScale, minScale);
            maxScale = tA.getFloat(R.styleable.BitmapScrollPicker_ScrollPickerMaxScale, maxScale);
            tA.recycle();
        }
    }

    /**
     * 对指定的Rect按设置的缩放参数进行缩放
     * @param rect Rect
     * @param inOrientation 当前元素相对中心的位置标记（-1、0、1）
     * @param itemSize 一个元素占用的大小（Px）
     * @param scrollX 在每一个元素上滚动的位移
     */
    private void applyScale(Rect rect, int inOrientation, int itemSize, float scrollX) {
        //如果最小放大倍数和最大放大倍数都为1，默认直接返回，不做缩放
        if (minScale == 1 && maxScale == 1) {
            // When both factors are 1 the rectangle is left untouched, which is the default.
            return;
        }
        //如果最小放大倍数和最大放大倍数相等，默认按相等的放大倍数放大
        if (minScale == maxScale) {
            // Each side is inset by half the size change: width 100 with minScale 0.8 gives p 10,
            // so the rect becomes 80 wide. A factor above 1 gives a negative inset and enlarges
            // the rect.
            float p = (rect.width() - minScale * rect.width()) / 2;
            float qady = (rect.height() - minScale * rect.height()) / 2;
            rect.left = (int) (rect.left + p);
            rect.right = (int) (rect.right - p);
            rect.top = (int) (rect.top + qady);
            rect.bottom = (int) (rect.bottom - qady);
        }
        else if (inOrientation != -1 && inOrientation != 1) {
            //中心元素：越接近中心越大
            if (inOrientation == 0) {
                // percent is 1 when the centre item sits exactly at the centre and falls to 0 as
                // it scrolls a whole item away. For example, itemSize 100, scrollX 50, minScale
                // 0.5 and maxScale 1 give a factor of 0.75 and an inset of 12.5, which is
                // truncated when added to the edges.
                float percent = (float) (itemSize - Math.abs(scrollX)) / (float) itemSize;
                float p = (rect.width() - (minScale + percent * (maxScale - minScale)) * rect.width()) / 2;
                float qady = (rect.height() - (minScale + percent * (maxScale - minScale)) * rect.height()) / 2;
                rect.left = (int) (rect.left + p);
                rect.right = (int) (rect.right - p);
                rect.top = (int) (rect.top + qady);
                rect.bottom = (int) (rect.bottom - qady);
            }
            // 其他元素按最小倍数缩放
            else {
                // Position markers other than -1, 0 and 1 are drawn at minScale.
                float p = (rect.width() - minScale * rect.width()) / 2;
                float qady = (rect.height() - minScale * rect.height()) / 2;
                rect.left = (int) (rect.left + p);
                rect.right = (int) (rect.right - p);
                rect.top = (int) (rect.top + qady);
                rect.bottom = (int) (rect.bottom - qady);
            }
        }
        /*
         * 相邻元素向远离中心的方向滚动时，按最小倍数缩放
         */
        else if (((inOrientation == -1)
                && (scrollX < 0.0f))
                || ((inOrientation == 1)
                && (scrollX > 0.0f))) {
            // A neighbour on the -1 side with a negative scroll, or on the 1 side with a positive
            // scroll, is drawn at minScale.
            float p = (rect.width() - minScale * rect.width()) / 2;
            float qady = (rect.height() - minScale * rect.height())/2;
            rect.left = (int) (rect.left + p);
            rect.right = (int) (rect.right - p);
            rect.top = (int) (rect.top + qady);
            rect.bottom = (int) (rect.bottom - qady);
        }
        // 相邻元素向中心滚动时，按滚动比例放大
        else {
            // Otherwise the neighbour grows with scroll distance: scrollX 25 with itemSize 100
            // gives percent 0.25, a factor of minScale plus a quarter of the range.
            float percent = (float) Math.abs(scrollX)/ (float) itemSize;
            float p = (rect.width() - (minScale + percent * (maxScale - minScale)) * rect.width()) / 2;
            float qady = (rect.height() - (minScale + percent * (maxScale - minScale)) * rect.height())/2;
            rect.left = (int) (rect.left + p);
            rect.right = (int) (rect.right - p);
            rect.top = (int) (rect.top + qady);
            rect.bottom = (int) (rect.bottom - qady);
        }
    }

    /**
     * 为当前滚动组件设置对应的固定大小
     * @param width 要设置的宽度
     * @param height 要设置的高度
     */
    public void setFixedSize(int width, int height)  {
        // Only the cross-axis edges are set here, and drawItem fills the scroll-axis edges per
        // item. viewHeight 300 with height 100 gives top 100 and bottom 200. The centring uses
        // viewWidth and viewHeight, which stay 0 until onSizeChanged has run.
        if (isHorizontal()) {
            fixedRect.top = (viewHeight - height) / 2;
            fixedRect.bottom = fixedRect.top + height;
        }
        else {
            fixedRect.left = (viewWidth - width) / 2;
            fixedRect.right = fixedRect.left + width;
        }
        drawWidth = width;
        drawHeight = height;
        invalidate();
    }

    public int getDrawMode() {
        return drawMode;
    }

    public float getMaxScale() {
        return maxScale;
    }

    public float getMinScale() {
        return minScale;
    }

    /**
     * 设置当前的填充模式
     * @param drawMode 当前的填充模式
     */
    public void setDrawMode(int drawMode) {
        // cSize is the smaller of the cross-axis view size and the item size along the scroll
        // axis, and it sizes the centred band used by modes other than 1 and 3.
        int cSize;
        if (isHorizontal()) {
            cSize = Math.min(viewHeight, getItemWidth());
        }
        else {
            cSize = Math.min(viewWidth, getItemHeight());
        }
        this.drawMode = drawMode;
        if (drawMode == 1) {
            if (isHorizontal()) {
                centerRect.top = 0;
                centerRect.bottom = viewHeight;
            }
            else {
                centerRect.left = 0;
                centerRect.right = viewWidth;
            }
        }
        else if (drawMode == 3) {
            //使用默认的组件大小，需要在OnMeasure后调用
        }
        else {
            if (isHorizontal()) {
                // The band of size cSize is centred in the view: viewHeight 300 and cSize 120 give
                // top 90 and bottom 210, and odd sizes lose a pixel to integer division.
                centerRect.top = viewHeight / 2 - cSize / 2;
                centerRect.bottom = viewHeight / 2 + cSize / 2;
            }
            else {
                centerRect.left = viewWidth / 2 - cSize / 2;
                centerRect.right = viewWidth / 2 + cSize / 2;
            }
        }
        // Redraws the items with the new mode.
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The measured size is cached for setFixedSize and setDrawMode, which can run outside
        // layout.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        if (drawMode == 1) {
            if (isHorizontal()) {
                centerRect.top = 0;
                centerRect.bottom = viewHeight;
            }
            else {
                centerRect.left = 0;
                centerRect.right = viewWidth;
            }
        } else if (drawMode == 3) {
            // An unset fixed size takes the whole view. Only drawWidth is tested, and both
            // dimensions are replaced together.
            if (drawWidth == -1) {
                drawWidth = viewWidth;
                drawHeight = viewHeight;
            }
            // setFixedSize recomputes the cross-axis centring with the new view size and
            // invalidates.
            setFixedSize(drawWidth, drawHeight);
        } else {
            /*
             * 居中模式时，计算居中的显示矩阵
             */
            int cSize;
            if (isHorizontal()) {
                cSize = Math.min(viewHeight, getItemWidth());
            }
            else {
                cSize = Math.min(viewWidth, getItemHeight());
            }
            if (isHorizontal()) {
                centerRect.top = viewHeight / 2 - cSize / 2;
                centerRect.bottom = viewHeight / 2 + cSize / 2;
            }
            else {
                centerRect.left = viewWidth / 2 - cSize / 2;
                centerRect.right = viewWidth / 2 + cSize / 2;
            }
        }
    }

    @Override
    public void drawItem(Canvas canvas, List<Bitmap> list, int realIndex,
                         int inOrientation, float scrollX, float offset) {
        // Slot length along the scroll axis; offset is where this item's slot starts.
        int itemSize = getItemSize();
        Bitmap current = list.get(realIndex);

        /*
         * 获取当前位图的宽高
         */
        bitmapRect.right = current.getWidth();
        bitmapRect.bottom = current.getHeight();

        if (drawMode == 1) {
            if (isHorizontal()) {
                // Fill mode spans the whole slot along the scroll axis, and the cross axis keeps
                // what onSizeChanged or setDrawMode set.
                centerRect.left = (int) offset + 0;
                centerRect.right = (int) (offset + itemSize) - 0;
            }
            else {
                centerRect.top = (int) offset + 0;
                centerRect.bottom = (int) (offset + itemSize) - 0;
            }
            // A copy is scaled, so centerRect keeps its unscaled edges for the next item.
            drawRect.set(centerRect);
            applyScale(drawRect, inOrientation, itemSize, scrollX);
        } else if (drawMode == 3) {
            if (isHorizontal()) {
                // The fixed-size box is centred in the slot: itemSize 200 and drawWidth 120 give
                // an inset of 40 from the slot start.
                int left = (itemSize - drawWidth) / 2;
                fixedRect.left = (int) offset + left;
                fixedRect.right = fixedRect.left + drawWidth;
            } else {
                int top = (itemSize - drawHeight) / 2;
                fixedRect.top = (int) offset + top;
                fixedRect.bottom = fixedRect.top + drawHeight;
            }
            drawRect.set(fixedRect);
            applyScale(drawRect, inOrientation, itemSize, scrollX);
        } else {
            int space;
            if (isHorizontal()) {
                // space is the margin left when the bitmap is scaled to the band's cross size with
                // its aspect ratio kept. For example, itemSize 200, a 100x50 bitmap and band
                // height 80 give a drawn width of 160 and space 20, so the rect runs from
                // offset+20 to offset+180.
                space = (int) ((itemSize - current.getWidth() * (1.0f * centerRect.height() / current.getHeight())) / 2);
            }
            else {
                space = (int) ((itemSize - current.getHeight() * (1.0f * centerRect.width() / current.getWidth())) / 2);
            }
            if (isHorizontal()) {
                centerRect.left = (int) (offset + space);
                centerRect.right = (int) (offset + itemSize - space);
            }
            else {
                centerRect.top = (int) (offset + space);
                centerRect.bottom = (int) (offset + itemSize - space);
            }
            drawRect.set(centerRect);
            applyScale(drawRect, inOrientation, itemSize, scrollX);
        }
        // The full bitmap bounds are stretched into drawRect, with no paint.
        canvas.drawBitmap(current, bitmapRect, drawRect, null);
    }
}
