/*
 * A full-screen camera page that scans a single code and returns its text to whoever started it.
 * onCreate reads the QRCodeParam from the launching Intent, or uses a fresh one, binds the views
 * and lets the layout draw under a transparent status bar. It then registers itself as the
 * ZXingView delegate and copies each set value onto the ScanBoxView. The camera runs between
 * onStart and onStop. The first successful decode can vibrate, sets RESULT_OK with a "result"
 * extra and finishes. The flashlight row toggles the torch, and isOpenFlashlight records the state
 * the label shows.
 */
package com.brirador.rcwz.ui.qrcode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.core.ScanBoxView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.brirador.rcwz.R;

import java.lang.reflect.Field;

import v2.ClickTracker;

public class ScanQRCodeActivity extends AppCompatActivity implements QRCodeView.Delegate {

    private ImageView ivBack;
    private TextView tvTitle, tvFlashlight;
    private ZXingView zxingView;
    private RelativeLayout rlFunction;
    private QRCodeParam mParams;
    /**
     * False on each new instance, so the first tap on the flashlight row opens the torch.
     */
    private boolean isOpenFlashlight;
    /**
     * Assigned in onCreate before initStatusBar, because setBackParam needs it to look up the
     * status bar height.
     */
    private Context mContext;

    /**
     * Rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
     */
    private int dp2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void findView() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        zxingView = (ZXingView) findViewById(R.id.zxing_view);
        rlFunction = (RelativeLayout) findViewById(R.id.rl_function);
        tvFlashlight = (TextView) findViewById(R.id.tv_flashlight);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                // Finishing without setResult hands the caller RESULT_CANCELED.
                finish();
            }
        });

        rlFunction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                // The torch call and the label change first, and the flag flips after, so the flag
                // always names the current torch state.
                if (isOpenFlashlight) {
                    zxingView.closeFlashlight();
                    tvFlashlight.setText("点击照亮");
                } else {
                    zxingView.openFlashlight();
                    tvFlashlight.setText("点击关闭");
                }
                isOpenFlashlight = !isOpenFlashlight;
            }
        });
    }

    private int getScreenHeight() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    private int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform dimen by name; when it is missing the result stays 0 and nothing
        // is shifted.
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private void initParams() {
        if (mParams == null) return;

        ScanBoxView scanBoxView = zxingView.getScanBoxView();

        // Worked in pixels: with a 1920 px display, rectWidth 200 dp and density 3, the box is 600
        // px and the offset is (1920 - 600) / 2 = 660 px. That value is set without dp2px and also
        // overwrites mParams.topOffset.
        if (mParams.rectCenter) {
            //扫码框在屏幕中居中
            int rectWidth = dp2px(mParams.rectWidth);
            // A rectWidth of 0 means unset, so the scan box's current width is used for centring.
            if (rectWidth == 0) {
                rectWidth = scanBoxView.getRectWidth();
            }
            mParams.topOffset = (getScreenHeight() - rectWidth) / 2;
            scanBoxView.setTopOffset(mParams.topOffset);
        } else {
            // A nonzero offset is read as dp; 0 keeps the scan box default.
            if (mParams.topOffset != 0) {
                scanBoxView.setTopOffset(dp2px(mParams.topOffset));
            }
        }


        // From here on, each int setting treats 0 as unset and each object setting treats null as
        // unset, so only given values override the scan box. Sizes go through dp2px, while colors,
        // animTime and verticalBias pass through unchanged.
        if (mParams.cornerSize != 0) {
            scanBoxView.setCornerSize(dp2px(mParams.cornerSize));
        }

        if (mParams.cornerLength != 0) {
            scanBoxView.setCornerLength(dp2px(mParams.cornerLength));
        }

        if (mParams.cornerColor != 0) {
            scanBoxView.setCornerColor(mParams.cornerColor);
        }

        // Only 1 and 2 are accepted; they are written straight into the ScanBoxView's private
        // mCornerDisplayType field. If the field cannot be found or set, the stack trace is
        // printed and the default stays.
        if (mParams.cornerDisplayType > 0 && mParams.cornerDisplayType < 3) {
            try {
                Field declaredField = scanBoxView.getClass().getDeclaredField("mCornerDisplayType");
                declaredField.setAccessible(true);
                declaredField.set(scanBoxView, mParams.cornerDisplayType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (mParams.rectWidth != 0) {
            scanBoxView.setRectWidth(dp2px(mParams.rectWidth));
        }

        if (mParams.barcodeRectHeight != 0) {
            scanBoxView.setBarcodeRectHeight(dp2px(mParams.barcodeRectHeight));
        }

        if (mParams.maskColor != 0) {
            scanBoxView.setMaskColor(mParams.maskColor);
        }


        if (mParams.scanLineSize != 0) {
            scanBoxView.setScanLineSize(dp2px(mParams.scanLineSize));
        }

        if (mParams.scanLineColor != 0) {
            scanBoxView.setScanLineColor(mParams.scanLineColor);
        }

        if (mParams.scanLineMargin != 0) {
            scanBoxView.setScanLineMargin(dp2px(mParams.scanLineMargin));
        }

        // Booleans have no unset value, so each one in mParams always replaces the scan box
        // setting.
        scanBoxView.setShowDefaultScanLineDrawable(mParams.isShowDefaultScanLineDrawable);
        if (mParams.customScanLineDrawable != null) {
            scanBoxView.setCustomScanLineDrawable(mParams.customScanLineDrawable);
        }

        if (mParams.borderSize != 0) {
            scanBoxView.setBorderSize(dp2px(mParams.borderSize));
        }

        if (mParams.borderColor != 0) {
            scanBoxView.setBorderColor(mParams.borderColor);
        }

        if (mParams.animTime != 0) {
            scanBoxView.setAnimTime(mParams.animTime);
        }

        if (mParams.verticalBias != 0) {
            scanBoxView.setVerticalBias(mParams.verticalBias);
        }

        if (mParams.toolbarHeight != 0) {
            scanBoxView.setToolbarHeight(dp2px(mParams.toolbarHeight));
        }

        scanBoxView.setIsBarcode(mParams.isBarcode);

        if (mParams.tipText != null) {
            scanBoxView.setTipText(mParams.tipText);
        }

        if (mParams.tipTextSize != 0) {
            // The tip size is in sp: 14 sp at scaledDensity 3.3 gives 46.2 + 0.5, which truncates
            // to 46 px.
            scanBoxView.setTipTextSize(sp2px(mParams.tipTextSize));
        }

        if (mParams.tipTextColor != 0) {
            scanBoxView.setTipTextColor(mParams.tipTextColor);
        }

        scanBoxView.setTipTextBelowRect(mParams.isTipTextBelowRect);

        if (mParams.tipTextMargin != 0) {
            scanBoxView.setTipTextMargin(dp2px(mParams.tipTextMargin));
        }

        scanBoxView.setShowTipTextAsSingleLine(mParams.isShowTipTextAsSingleLine);
        scanBoxView.setShowTipBackground(mParams.isShowTipBackground);

        if (mParams.tipBackgroundColor != 0) {
            scanBoxView.setTipBackgroundColor(mParams.tipBackgroundColor);
        }

        scanBoxView.setScanLineReverse(mParams.isScanLineReverse);
        scanBoxView.setShowDefaultGridScanLineDrawable(mParams.isShowDefaultGridScanLineDrawable);
        scanBoxView.setOnlyDecodeScanBoxArea(mParams.isOnlyDecodeScanBoxArea);
        // Sets the grid scan line drawable, separate from the customScanLineDrawable set above.
        if (mParams.customGridScanLineDrawable != null) {
            scanBoxView.setCustomGridScanLineDrawable(mParams.customGridScanLineDrawable);
        }
        scanBoxView.setShowLocationPoint(mParams.isShowLocationPoint);
        scanBoxView.setAutoZoom(mParams.isAutoZoom);
        // Asks for a new layout so the changed sizes and offsets take effect.
        scanBoxView.requestLayout();
        // The flashlight row is hidden unless isUseFlashlight is true.
        rlFunction.setVisibility(mParams.isUseFlashlight ? View.VISIBLE : View.GONE);
    }

    private void initStatusBar() {
        // On API 21 and up the content extends under a transparent status bar, so setBackParam
        // moves the back button and title down by its height; below that nothing is shifted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            setBackParam();
        }

        // Both support and platform action bars are hidden, leaving only the layout's own title.
        ActionBar supportBar = getSupportActionBar();
        if (supportBar != null) {
            supportBar.hide();
        }

        android.app.ActionBar bar = getActionBar();
        if (bar != null) {
            bar.hide();
        }
    }

    private void setBackParam() {
        RelativeLayout.LayoutParams backLayoutParams = (RelativeLayout.LayoutParams) ivBack.getLayoutParams();
        // Adds to the existing margin, so it must run once per view; onCreate calls it only once.
        backLayoutParams.topMargin += getStatusBarHeight(mContext);
        ivBack.setLayoutParams(backLayoutParams);

        RelativeLayout.LayoutParams titleLayoutParams = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
        titleLayoutParams.topMargin += getStatusBarHeight(mContext);
        tvTitle.setLayoutParams(titleLayoutParams);
    }

    private int sp2px(float spValue) {
        final float scale = getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 ms; the platform requires the VIBRATE permission for this call.
        vibrator.vibrate(200);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wz_activity_scan_qr_code);
        // The key must match the one QRCodeBuilder.start writes; a missing extra falls back to a
        // default QRCodeParam, so mParams is non-null afterwards.
        mParams = (QRCodeParam) getIntent().getSerializableExtra("extra_params");
        if (mParams == null) {
            mParams = new QRCodeParam();
        }

        // findView must come before initStatusBar and initParams, since both use the bound views;
        // mContext is set before initStatusBar uses it.
        findView();
        mContext = this;
        initStatusBar();
        // The delegate is registered here, before onStart opens the camera, so decode and
        // camera-error callbacks reach this activity.
        zxingView.setDelegate(this);
        initParams();
        if (mParams != null) {
            if (!TextUtils.isEmpty(mParams.pageTitle)) {
                tvTitle.setText(mParams.pageTitle);
            }
            if (mParams.titleColor != 0) {
                tvTitle.setTextColor(mParams.titleColor);
            }
            if (mParams.titleSize != 0) {
                // setTextSize(float) reads the value as sp.
                tvTitle.setTextSize(mParams.titleSize);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the ZXingView's resources before the activity is torn down.
        zxingView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // Only shows a toast; the page stays open and no result is set.
        Toast.makeText(mContext, "调用相机出错", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onScanQRCodeSuccess(String scanResult) {
        Log.e("TAG", "scanResult = " + scanResult);
        if (mParams != null && mParams.isUseVibrate) {
            vibrate();
        }

        Intent intent = new Intent();
        // A null decode becomes an empty string, so the caller always gets a non-null "result".
        intent.putExtra("result", scanResult == null ? "" : scanResult);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera starts and spotting begins each time the page becomes visible; onStop stops
        // the camera while the page is hidden.
        zxingView.startCamera();
        zxingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        zxingView.stopCamera();
        super.onStop();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }
}
