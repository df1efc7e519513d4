/*
 * A builder fills these public fields and passes them on as one Serializable object; the class
 * holds no logic. Every field keeps Java's default of 0, 0f, false or null until set.
 */
package com.brirador.rcwz.ui.qrcode;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

/**
 * Options of the scan screen that QRCodeBuilder collects (sizes in dp, text sizes in sp; 0 or null
 * keeps the scanner's default). The drawables are not carried through the intent.
 */
public class QRCodeParam implements Serializable {
    public int animTime;
    public int barcodeRectHeight;
    public int borderColor;
    public int borderSize;
    public int cornerColor;
    public int cornerDisplayType;
    public int cornerLength;
    public int cornerSize;
    /**
     * Any field added here must be serializable or marked transient, as these two Drawable fields
     * are, or writing the object throws NotSerializableException.
     */
    public transient Drawable customGridScanLineDrawable;
    public transient Drawable customScanLineDrawable;
    public boolean isAutoZoom;
    public boolean isBarcode;
    public boolean isOnlyDecodeScanBoxArea;
    public boolean isScanLineReverse;
    public boolean isShowDefaultGridScanLineDrawable;
    public boolean isShowDefaultScanLineDrawable;
    public boolean isShowLocationPoint;
    public boolean isShowTipBackground;
    public boolean isShowTipTextAsSingleLine;
    public boolean isTipTextBelowRect;
    public boolean isUseFlashlight;
    public boolean isUseVibrate;
    public int maskColor;
    public String pageTitle;
    public boolean rectCenter;
    public int rectWidth;
    public int scanLineColor;
    public int scanLineMargin;
    public int scanLineSize;
    public int tipBackgroundColor;
    public String tipText;
    public int tipTextColor;
    public int tipTextMargin;
    public int tipTextSize;
    public int titleColor;
    public int titleSize;
    public int toolbarHeight;
    public int topOffset;
    public float verticalBias;
}
