/*
 * Collects scanner-screen settings into one QRCodeParam through chained setters, then launches
 * ScanQRCodeActivity for a result. Each setter writes one field of the shared mParam and returns
 * the same builder, so calls can come in any order before start. The three start overloads differ
 * only in which host supplies the Intent context and receives the result. Each one puts mParam in
 * the extras as a Serializable under "extra_params", the key ScanQRCodeActivity reads back. The
 * activity reads zero numbers and null objects as "unset" and keeps the scan box default for them,
 * so those values cannot be applied through this builder.
 */
package com.brirador.rcwz.ui.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class QRCodeBuilder {

    /**
     * A single param object per builder, created in the constructor and never replaced. Every
     * start call sends it, so setters called after one start change what a later start sends.
     */
    private QRCodeParam mParam;

    private QRCodeBuilder() {
        mParam = new QRCodeParam();
    }

    /**
     * The only way to get a builder, because the constructor is private; each call starts from a
     * fresh QRCodeParam.
     */
    public static QRCodeBuilder newInstance() {
        return new QRCodeBuilder();
    }

    /**
     * Passed to the scan box unchanged, with no dp conversion; 0 keeps the scan box default.
     */
    public QRCodeBuilder animTime(int animTime) {
        mParam.animTime = animTime;
        return this;
    }

    public QRCodeBuilder barcodeRectHeight(int barcodeRectHeight) {
        mParam.barcodeRectHeight = barcodeRectHeight;
        return this;
    }

    /**
     * Colors are ARGB ints used as they are; 0, which is fully transparent, counts as unset and is
     * never applied.
     */
    public QRCodeBuilder borderColor(int borderColor) {
        mParam.borderColor = borderColor;
        return this;
    }

    public QRCodeBuilder borderSize(int borderSize) {
        mParam.borderSize = borderSize;
        return this;
    }

    public QRCodeBuilder cornerColor(int cornerColor) {
        mParam.cornerColor = cornerColor;
        return this;
    }

    /**
     * The activity applies only 1 or 2, writing them into the scan box by reflection; any other
     * value leaves its default.
     */
    public QRCodeBuilder cornerDisplayType(int cornerDisplayType) {
        mParam.cornerDisplayType = cornerDisplayType;
        return this;
    }

    public QRCodeBuilder cornerLength(int cornerLength) {
        mParam.cornerLength = cornerLength;
        return this;
    }

    public QRCodeBuilder cornerSize(int cornerSize) {
        mParam.cornerSize = cornerSize;
        return this;
    }

    public QRCodeBuilder customGridScanLineDrawable(Drawable customGridScanLineDrawable) {
        mParam.customGridScanLineDrawable = customGridScanLineDrawable;
        return this;
    }

    public QRCodeBuilder customScanLineDrawable(Drawable customScanLineDrawable) {
        mParam.customScanLineDrawable = customScanLineDrawable;
        return this;
    }

    public QRCodeBuilder isAutoZoom(boolean isAutoZoom) {
        mParam.isAutoZoom = isAutoZoom;
        return this;
    }

    public QRCodeBuilder isBarcode(boolean isBarcode) {
        mParam.isBarcode = isBarcode;
        return this;
    }

    public QRCodeBuilder isOnlyDecodeScanBoxArea(boolean isOnlyDecodeScanBoxArea) {
        mParam.isOnlyDecodeScanBoxArea = isOnlyDecodeScanBoxArea;
        return this;
    }

    public QRCodeBuilder isScanLineReverse(boolean isScanLineReverse) {
        mParam.isScanLineReverse = isScanLineReverse;
        return this;
    }

    public QRCodeBuilder isShowDefaultGridScanLineDrawable(boolean isShowDefaultGridScanLineDrawable) {
        mParam.isShowDefaultGridScanLineDrawable = isShowDefaultGridScanLineDrawable;
        return this;
    }

    public QRCodeBuilder isShowDefaultScanLineDrawable(boolean isShowDefaultScanLineDrawable) {
        mParam.isShowDefaultScanLineDrawable = isShowDefaultScanLineDrawable;
        return this;
    }

    public QRCodeBuilder isShowLocationPoint(boolean isShowLocationPoint) {
        mParam.isShowLocationPoint = isShowLocationPoint;
        return this;
    }

    public QRCodeBuilder isShowTipBackground(boolean isShowTipBackground) {
        mParam.isShowTipBackground = isShowTipBackground;
        return this;
    }

    public QRCodeBuilder isShowTipTextAsSingleLine(boolean isShowTipTextAsSingleLine) {
        mParam.isShowTipTextAsSingleLine = isShowTipTextAsSingleLine;
        return this;
    }

    public QRCodeBuilder isTipTextBelowRect(boolean isTipTextBelowRect) {
        mParam.isTipTextBelowRect = isTipTextBelowRect;
        return this;
    }

    public QRCodeBuilder isUseFlashlight(boolean isUseFlashlight) {
        mParam.isUseFlashlight = isUseFlashlight;
        return this;
    }

    public QRCodeBuilder isUseVibrate(boolean isUseVibrate) {
        mParam.isUseVibrate = isUseVibrate;
        return this;
    }

    public QRCodeBuilder maskColor(int maskColor) {
        mParam.maskColor = maskColor;
        return this;
    }

    /**
     * A null or empty title leaves the layout's own title text.
     */
    public QRCodeBuilder pageTitle(String pageTitle) {
        mParam.pageTitle = pageTitle;
        return this;
    }

    /**
     * When true, the activity derives the top offset from rectWidth and the display height, and
     * any topOffset set here is ignored.
     */
    public QRCodeBuilder rectCenter(boolean rectCenter) {
        mParam.rectCenter = rectCenter;
        return this;
    }

    /**
     * Given in dp; the activity also uses it to compute the centred offset when rectCenter is
     * true.
     */
    public QRCodeBuilder rectWidth(int rectWidth) {
        mParam.rectWidth = rectWidth;
        return this;
    }

    public QRCodeBuilder scanLineColor(int scanLineColor) {
        mParam.scanLineColor = scanLineColor;
        return this;
    }

    public QRCodeBuilder scanLineMargin(int scanLineMargin) {
        mParam.scanLineMargin = scanLineMargin;
        return this;
    }

    public QRCodeBuilder scanLineSize(int scanLineSize) {
        mParam.scanLineSize = scanLineSize;
        return this;
    }

    /**
     * A null activity returns silently and starts nothing. Otherwise the scanned text comes back
     * to that activity's onActivityResult with this requestCode, under the "result" extra.
     */
    public void start(Activity activity, int requestCode) {
        if (activity == null) return;

        Intent intent = new Intent(activity, ScanQRCodeActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_params", mParam);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    public QRCodeBuilder tipBackgroundColor(int tipBackgroundColor) {
        mParam.tipBackgroundColor = tipBackgroundColor;
        return this;
    }

    public QRCodeBuilder tipText(String tipText) {
        mParam.tipText = tipText;
        return this;
    }

    public QRCodeBuilder tipTextColor(int tipTextColor) {
        mParam.tipTextColor = tipTextColor;
        return this;
    }

    public QRCodeBuilder tipTextMargin(int tipTextMargin) {
        mParam.tipTextMargin = tipTextMargin;
        return this;
    }

    /**
     * Given in sp; the activity scales it with the user's font scale.
     */
    public QRCodeBuilder tipTextSize(int tipTextSize) {
        mParam.tipTextSize = tipTextSize;
        return this;
    }

    public QRCodeBuilder titleColor(int titleColor) {
        mParam.titleColor = titleColor;
        return this;
    }

    /**
     * Handed straight to TextView.setTextSize(float), which reads it as sp.
     */
    public QRCodeBuilder titleSize(int titleSize) {
        mParam.titleSize = titleSize;
        return this;
    }

    public QRCodeBuilder toolbarHeight(int toolbarHeight) {
        mParam.toolbarHeight = toolbarHeight;
        return this;
    }

    /**
     * Given in dp; used only when rectCenter is false, and 0 keeps the default.
     */
    public QRCodeBuilder topOffset(int topOffset) {
        mParam.topOffset = topOffset;
        return this;
    }

    /**
     * A bias of exactly 0 is treated as unset and not applied.
     */
    public QRCodeBuilder verticalBias(float verticalBias) {
        mParam.verticalBias = verticalBias;
        return this;
    }

    /**
     * Uses getContext() as the Intent context; the result is delivered to this fragment's
     * onActivityResult.
     */
    public void start(Fragment fragment, int requestCode) {
        if (fragment == null) return;
        Intent intent = new Intent(fragment.getContext(), ScanQRCodeActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_params", mParam);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Platform-fragment variant; it uses getActivity() as the Intent context and, like the others,
     * returns silently on null.
     */
    public void start(android.app.Fragment fragment, int requestCode) {
        if (fragment == null) return;
        Intent intent = new Intent(fragment.getActivity(), ScanQRCodeActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_params", mParam);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

}
