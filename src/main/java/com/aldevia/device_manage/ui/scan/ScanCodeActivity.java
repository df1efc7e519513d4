/*
 * Full-screen scanner that decodes one QR or DataMatrix code with an HMS RemoteView and returns
 * its text to the caller. setScanView centres a square frame, adds the RemoteView and then a
 * ScanGuideOverlay that darkens everything outside that same frame. Each lifecycle callback is
 * forwarded to the RemoteView. The first result plays a sound and finishes with RESULT_OK and the
 * text under "data". Back or the title button finishes with RESULT_CANCELED and isScanCancel set.
 * After layout the camera permission is requested, and on a grant the scanner views are torn down
 * and rebuilt through initView.
 */
package com.aldevia.device_manage.ui.scan;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseActivity;

import app.util.PermissionHintHelper;
import v2.ClickTracker;

@Route(path = "/device_manage/qr_code/scan_qrcode")
public class ScanCodeActivity extends BaseActivity implements View.OnClickListener {
    public static final int REQUEST_CODE_SCAN_ONE = 1000;

    public static final String SCAN_CODE = "SCAN_CODE";
    public static final String SCAN_TIPS = "tips";

    /**
     * 标题栏高度 dp
     */
    private static final int TITLE_BAR_HEIGHT_DP = 48;

    /**
     * Built anew on each setScanView call; every lifecycle override forwards to it and assumes it
     * already exists.
     */
    private RemoteView remoteView;
    /**
     * Hidden at startup; nothing in this class shows it again.
     */
    private TextView tvInfo;

    private TextView tvToMyCode;

    @Autowired(name = "tips")
    public String scanTips;

    /**
     * 扫码引导遮罩，绘制扫码框四周的遮蔽区域、边线和角框
     */
    private static class ScanGuideOverlay extends View {
        /**
         * The same Rect instance is given to the RemoteView as its bounding box, so the drawn
         * frame lines up with the decode area.
         */
        private final Rect mRect;
        private final int mCornerColor;
        private final int mCornerLen; // 角框长度，像素
        private final Paint mMaskPaint;   // 四周区域用来遮蔽屏幕
        private final Paint mBorderPaint; // 四周区域边线用来区分
        private final Paint mCornerPaint; // 转角线
        private final Paint mTextPaint; // 文字画笔

        ScanGuideOverlay(Context context, Rect rect, int cornerColor) {
            super(context);
            mRect = rect;
            mCornerColor = cornerColor;
            mMaskPaint = new Paint();
            mMaskPaint.setColor(0x60000000);
            mBorderPaint = new Paint();
            mBorderPaint.setColor(0xCCFFFFFF);
            mBorderPaint.setStyle(Paint.Style.STROKE);
            mBorderPaint.setStrokeWidth(2f);
            mCornerPaint = new Paint();
            mCornerPaint.setColor(cornerColor);
            mCornerPaint.setStyle(Paint.Style.FILL);
            mCornerPaint.setStrokeWidth(5f);
            mCornerPaint.setAntiAlias(true);
            mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mTextPaint.setColor(0xCCFFFFFF);
            mTextPaint.setTextSize(36);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            // Corner bar length is 20 dp in pixels, for example 60 px at density 3; the bars
            // themselves are drawn 5 px thick.
            mCornerLen = (int) (getResources().getDisplayMetrics().density * 20);
        }

        /**
         * Draws in layers: four mask bands around the frame, then the thin border, then eight
         * short bars that paint over the border at each corner.
         */
        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The top and bottom bands span the full width. The left and right bands run only
            // between the frame's top and bottom, so no area is darkened twice.
            int width = getWidth();
            int height = getHeight();
            // 四周用来遮蔽屏幕
            canvas.drawRect(0, 0, width, mRect.top, mMaskPaint);
            canvas.drawRect(0, mRect.bottom, width, height, mMaskPaint);
            canvas.drawRect(0, mRect.top, mRect.left, mRect.bottom, mMaskPaint);
            canvas.drawRect(mRect.right, mRect.top, width, mRect.bottom, mMaskPaint);
            // 扫码框边线
            canvas.drawRect(mRect.left, mRect.top, mRect.right, mRect.bottom, mBorderPaint);

            // 左上角的横线
            canvas.drawRect(mRect.left, mRect.top, mRect.left + mCornerLen, mRect.top + 5, mCornerPaint);
            // 左上角的竖线
            canvas.drawRect(mRect.left, mRect.top, mRect.left + 5, mRect.top + mCornerLen, mCornerPaint);
            // 右上角的横线
            canvas.drawRect(mRect.right - mCornerLen, mRect.top, mRect.right, mRect.top + 5, mCornerPaint);
            // 右上角的竖线
            canvas.drawRect(mRect.right - 5, mRect.top, mRect.right, mRect.top + mCornerLen, mCornerPaint);
            // 左下角的横线
            canvas.drawRect(mRect.left, mRect.bottom - 5, mRect.left + mCornerLen, mRect.bottom, mCornerPaint);
            // 左下角的竖线
            canvas.drawRect(mRect.left, mRect.bottom - mCornerLen, mRect.left + 5, mRect.bottom, mCornerPaint);
            // 右下角的横线
            canvas.drawRect(mRect.right - mCornerLen, mRect.bottom - 5, mRect.right, mRect.bottom, mCornerPaint);
            // 右下角的竖线
            canvas.drawRect(mRect.right - 5, mRect.bottom - mCornerLen, mRect.right, mRect.bottom, mCornerPaint);
        }
    }

    @Override
    public void onBackPressed() {
        backWithCancelFlag();
    }

    /**
     * Sets the cancel result before finishing so the caller sees isScanCancel. It calls
     * super.onBackPressed directly, because calling this class's onBackPressed would come straight
     * back here.
     */
    private void backWithCancelFlag() {
        Intent intent = new Intent();
        intent.putExtra("isScanCancel", true);
        setResult(RESULT_CANCELED, intent);
        super.onBackPressed();
    }

    /**
     * Puts the tip under SCAN_TIPS for starting this screen with a plain Intent.
     */
    public static Intent buildIntent(Context context, String scanTips) {
        Intent intent = new Intent(context, ScanCodeActivity.class);
        intent.putExtra(SCAN_TIPS, scanTips);
        return intent;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        // Only the title back button is handled; other views routed here are just tracked.
        if (v.getId() == R.id.iv_title_left) {
            backWithCancelFlag();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_device_manage_qrcode_scan;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        tvToMyCode.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        // Injection comes first so scanTips is filled. initView also runs again after camera
        // permission is granted, repeating every step below.
        ARouter.getInstance().inject(this);

        tvInfo = findViewById(R.id.tvInfo);
        tvInfo.setVisibility(View.GONE);

        tvToMyCode = findViewById(R.id.tvToMyCode);
        // Posting delays the permission check until the queued message runs, after the current
        // view setup has finished.
        tvToMyCode.post(new Runnable() {
            @Override
            public void run() {
                initPermission();
            }
        });

        ((ImageView) findViewById(R.id.iv_title_left)).setOnClickListener(this);
        // Reads the remoteView field at click time, so after a rebuild the light switch acts on
        // the new view.
        findViewById(R.id.btn_flash_light).setOnClickListener(view -> {
            ClickTracker.onClick(view);
            remoteView.switchLight();
        });
        setScanView();
    }

    private void initPermission() {
        // Runtime camera permission exists from Android M on; older versions hold it from install,
        // so nothing is asked there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkSelfPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                // Request code 2 is matched in onRequestPermissionsResult, and the explanatory
                // hint stays up until that callback hides it.
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 2);
                PermissionHintHelper.Companion companion = PermissionHintHelper.Companion;
                companion.getInstance().showPermissionHint(ScanCodeActivity.this, "相机权限使用说明", "用于拍照、录制视频、扫一扫及身份认证中的校验等场景");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each lifecycle override calls super first, then forwards the same event to remoteView so
        // the camera follows the activity.
        remoteView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHintHelper.Companion companion = PermissionHintHelper.Companion;
        companion.getInstance().hidePopupWindow();
        // Only a grant for request code 2 rebuilds the scanner; a denial or an empty result leaves
        // the existing view as it is.
        if (requestCode == 2) {
            if (grantResults != null && grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    companion.getInstance().hidePopupWindow();
                    // The old RemoteView is stopped and destroyed. Then it and the overlay added
                    // right after it are removed as two consecutive children, so setScanView must
                    // keep adding remoteView before the overlay.
                    remoteView.onStop();
                    remoteView.onDestroy();
                    FrameLayout lay = findViewById(R.id.lay);
                    lay.removeViews(lay.indexOfChild(remoteView), 2);
                    // Builds a new RemoteView and overlay and re-posts initPermission, which now
                    // finds the permission granted and asks nothing.
                    initView();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        remoteView.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        remoteView.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        remoteView.onStop();
    }

    /**
     * Centres a 240 dp square frame, raised by the title bar height. Example at density 3 on a
     * 1080x2340 screen: side 720, cx 540, cy 1170 - 144 = 1026. That gives left 180, right 900,
     * top 666 and bottom 1386.
     */
    private void setScanView() {
        FrameLayout frameLayout = findViewById(R.id.lay);
        float density = getResources().getDisplayMetrics().density;
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        // 构建绘制扫码框的矩形
        final int rectWidth = (int) (240 * density);
        int cx = screenWidth / 2;
        int cy = screenHeight / 2 - (int) (TITLE_BAR_HEIGHT_DP * density); // 考虑标题栏的影响
        Rect scanFrame = new Rect();
        scanFrame.left = cx - rectWidth / 2;
        scanFrame.right = cx + rectWidth / 2;
        scanFrame.top = cy - rectWidth / 2;
        scanFrame.bottom = cy + rectWidth / 2;
        //1.init RemoteView
        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(scanFrame).setContinuouslyScan(false).setFormat(HmsScanBase.QRCODE_SCAN_TYPE, HmsScanBase.DATAMATRIX_SCAN_TYPE).build();
        //2.Note that the onCreate method must be called before get View to align the life cycle.
        remoteView.onCreate(savedInstanceState);
        // 3.get view
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        // The scanner is set to QR and DataMatrix only, inside scanFrame, and stops after one
        // result. It is added before the overlay so the overlay draws on top, and the permission
        // callback relies on this order when it removes both.
        frameLayout.addView(remoteView, params);
        ScanGuideOverlay scanGuideOverlay = new ScanGuideOverlay(this, scanFrame, 0xFFF39800);
        frameLayout.addView(scanGuideOverlay);
        // Only the first code of a non-empty result array is used; null or empty arrays are
        // ignored.
        remoteView.setOnResultCallback((HmsScan[] results) -> {
            if (results != null && results.length > 0) {
                parseResult(results[0]);
            }
        });
    }

    /**
     * Plays a short sound, returns the code's original text under "data" with RESULT_OK, then
     * finishes. The player releases itself when playback completes, so nothing else has to free
     * it.
     */
    public void parseResult(HmsScan scan) {
        MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.effect);
        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        mediaPlayer.start();

        Intent intent = new Intent();
        intent.putExtra("data", scan.getOriginalValue());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
