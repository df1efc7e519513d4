// Stand-in for BGA QRCode (cn.bingoogolapple.qrcode, not served by the registry): the scan frame
// drawn over the camera preview, with its tip text.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

public class ScanBoxView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mTipText = "将二维码放入框内，即可自动扫描";
    private int mTopOffset;
    private int mRectWidth;
    private int mBarcodeRectHeight;
    private boolean mIsBarcode;
    private int mMaskColor = 0x33FFFFFF;
    private int mBorderSize;
    private int mBorderColor = Color.WHITE;
    private int mCornerSize;
    private int mCornerLength;
    private int mCornerColor = Color.WHITE;
    private int mCornerDisplayType = 1;
    private int mScanLineSize;
    private int mScanLineColor = Color.WHITE;
    private int mScanLineMargin;
    private int mTipTextSize;
    private int mTipTextColor = Color.WHITE;
    private int mTipTextMargin;
    private boolean mTipTextBelowRect;
    private boolean mShowTipBackground;
    private int mTipBackgroundColor = 0x22000000;

    public ScanBoxView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mTopOffset = (int) (90 * density);
        mRectWidth = (int) (200 * density);
        mBarcodeRectHeight = (int) (140 * density);
        mBorderSize = (int) density;
        mCornerSize = (int) (3 * density);
        mCornerLength = (int) (20 * density);
        mScanLineSize = (int) density;
        mTipTextSize = (int) (14 * density);
        mTipTextMargin = (int) (20 * density);
    }

    public String getTipText() {
        return mTipText;
    }

    public void setTipText(String tipText) {
        mTipText = tipText;
        invalidate();
    }

    public int getRectWidth() {
        return mRectWidth;
    }

    /** The frame within this view. */
    public Rect getFramingRect() {
        int height = mIsBarcode ? mBarcodeRectHeight : mRectWidth;
        int left = (getWidth() - mRectWidth) / 2;
        return new Rect(left, mTopOffset, left + mRectWidth, mTopOffset + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect frame = getFramingRect();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mMaskColor);
        canvas.drawRect(0, 0, getWidth(), frame.top, mPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, mPaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, mPaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), mPaint);
        if (mBorderSize > 0) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mBorderSize);
            mPaint.setColor(mBorderColor);
            canvas.drawRect(frame, mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mCornerColor);
        int inset = mCornerDisplayType == 2 ? -mCornerSize : 0;
        int l = frame.left + inset, t = frame.top + inset, r = frame.right - inset, b = frame.bottom - inset;
        canvas.drawRect(l, t, l + mCornerLength, t + mCornerSize, mPaint);
        canvas.drawRect(l, t, l + mCornerSize, t + mCornerLength, mPaint);
        canvas.drawRect(r - mCornerLength, t, r, t + mCornerSize, mPaint);
        canvas.drawRect(r - mCornerSize, t, r, t + mCornerLength, mPaint);
        canvas.drawRect(l, b - mCornerSize, l + mCornerLength, b, mPaint);
        canvas.drawRect(l, b - mCornerLength, l + mCornerSize, b, mPaint);
        canvas.drawRect(r - mCornerLength, b - mCornerSize, r, b, mPaint);
        canvas.drawRect(r - mCornerSize, b - mCornerLength, r, b, mPaint);
        mPaint.setColor(mScanLineColor);
        // The scan line is drawn fixed across the middle of the frame in this stub, unlike BGA
        // QRCode, which moves it through the frame over the animation time.
        int lineY = frame.centerY();
        canvas.drawRect(frame.left + mScanLineMargin, lineY, frame.right - mScanLineMargin, lineY + mScanLineSize, mPaint);
        if (mTipText != null && !mTipText.isEmpty()) {
            mPaint.setTextSize(mTipTextSize);
            mPaint.setTextAlign(Paint.Align.CENTER);
            float y = mTipTextBelowRect ? frame.bottom + mTipTextMargin + mTipTextSize : frame.top - mTipTextMargin;
            if (mShowTipBackground) {
                mPaint.setColor(mTipBackgroundColor);
                float half = mPaint.measureText(mTipText) / 2 + mTipTextMargin / 2f;
                canvas.drawRect(frame.centerX() - half, y - mTipTextSize, frame.centerX() + half, y + mTipTextSize / 3f, mPaint);
            }
            mPaint.setColor(mTipTextColor);
            // The tip is drawn as one unwrapped line in this stub, so long text can run past the
            // frame's sides, unlike BGA QRCode, which wraps it over several lines unless
            // single-line mode is set.
            canvas.drawText(mTipText, frame.centerX(), y, mPaint);
        }
    }

    public void setTopOffset(int topOffset) { mTopOffset = topOffset; invalidate(); }
    public void setRectWidth(int rectWidth) { mRectWidth = rectWidth; invalidate(); }
    public void setBarcodeRectHeight(int height) { mBarcodeRectHeight = height; invalidate(); }
    public void setIsBarcode(boolean isBarcode) { mIsBarcode = isBarcode; invalidate(); }
    public void setMaskColor(int color) { mMaskColor = color; invalidate(); }
    public void setBorderSize(int size) { mBorderSize = size; invalidate(); }
    public void setBorderColor(int color) { mBorderColor = color; invalidate(); }
    public void setCornerSize(int size) { mCornerSize = size; invalidate(); }
    public void setCornerLength(int length) { mCornerLength = length; invalidate(); }
    public void setCornerColor(int color) { mCornerColor = color; invalidate(); }
    public void setScanLineSize(int size) { mScanLineSize = size; invalidate(); }
    public void setScanLineColor(int color) { mScanLineColor = color; invalidate(); }
    public void setScanLineMargin(int margin) { mScanLineMargin = margin; invalidate(); }
    public void setTipTextSize(int size) { mTipTextSize = size; invalidate(); }
    public void setTipTextColor(int color) { mTipTextColor = color; invalidate(); }
    public void setTipTextMargin(int margin) { mTipTextMargin = margin; invalidate(); }
    public void setTipTextBelowRect(boolean below) { mTipTextBelowRect = below; invalidate(); }
    public void setShowTipBackground(boolean show) { mShowTipBackground = show; invalidate(); }
    public void setTipBackgroundColor(int color) { mTipBackgroundColor = color; invalidate(); }
    // Options of the preview and the decoder (animation, zoom, decode area), which a still frame
    // does not use.
    public void setAnimTime(int animTime) { }
    public void setVerticalBias(float bias) { }
    public void setToolbarHeight(int height) { }
    public void setShowDefaultScanLineDrawable(boolean show) { }
    public void setShowDefaultGridScanLineDrawable(boolean show) { }
    public void setCustomScanLineDrawable(Drawable drawable) { }
    public void setCustomGridScanLineDrawable(Drawable drawable) { }
    public void setShowTipTextAsSingleLine(boolean single) { }
    public void setScanLineReverse(boolean reverse) { }
    public void setOnlyDecodeScanBoxArea(boolean only) { }
    public void setShowLocationPoint(boolean show) { }
    public void setAutoZoom(boolean autoZoom) { }
}
