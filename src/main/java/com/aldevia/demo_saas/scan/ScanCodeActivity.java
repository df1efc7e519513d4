/*
 * Hosts a camera screen for QR codes and barcodes. initView reads two intent extras, builds a
 * CaptureFragment with the layout_camera layout and registers this activity as its analyze
 * callback. Each decoded result plays a sound. In single-shot mode the activity then finishes. In
 * continuous mode the fragment goes through the fragment-manager chain, an info label is shown,
 * and a Runnable posted on tvInfo builds a fresh fragment two seconds later. onPause removes that
 * pending Runnable and onResume posts it again, so a restart never runs while the activity is
 * paused.
 */
package com.aldevia.demo_saas.scan;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.aldevia.demo_saas.R;
import com.aldevia.demo_saas.base.BaseActivity;

import v2.ClickTracker;

public class ScanCodeActivity extends BaseActivity implements CodeUtils.AnalyzeCallback,View.OnClickListener {
    /**
     * Intent extra key read as a boolean: true selects continuous scanning, while absent or false
     * closes the screen after the first successful scan.
     */
    public static final String SCAN_CODE = "SCAN_CODE";
    private CaptureFragment captureFragment;
    private TextView tvInfo;
    private TextView tvToMyCode;
    private boolean isContinuous = false;
    /**
     * Pending restart task. It is non-null only between a continuous-mode success and the moment
     * the task runs and sets it back to null, so the lifecycle callbacks use it to tell whether a
     * restart is outstanding.
     */
    private Runnable restartScan;
    public int type;

    @Override
    protected int getContentView() {
        return R.layout.activity_qrcode_scan;
    }

    @Override
    protected void initListener() {
        tvToMyCode.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        isContinuous = getIntent().getBooleanExtra(SCAN_CODE, false);
        type = getIntent().getIntExtra("type", 0);
        tvInfo = findViewById(R.ViewIds.tvInfo);
        tvInfo.setVisibility(View.GONE);

        tvToMyCode = findViewById(R.ViewIds.tvToMyCode);
        ImageView iv_title_left = findViewById(R.ViewIds.iv_title_left);
        iv_title_left.setOnClickListener(this);

        captureFragment = new CaptureFragment();
        CodeUtils.setFragmentArgs(captureFragment, R.layout.layout_camera);
        captureFragment.setAnalyzeCallback(this);
        // R.ViewIds.lay is the container; the restart Runnable repeats this same chain with a new
        // fragment.
        getSupportFragmentManager().p().u(R.ViewIds.lay, captureFragment).k();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (restartScan != null) {
            // Posts with a full 2000 ms delay rather than the time that was left, so returning
            // after a pause always waits another two seconds before scanning resumes.
            tvInfo.postDelayed(restartScan, 2000);
        }
    }

    @Override
    protected void onPause() {
        // Removing the callback before super.onPause stops the restart from running while paused,
        // and restartScan stays set so onResume can post it again.
        if (restartScan != null) {
            tvInfo.removeCallbacks(restartScan);
        }
        super.onPause();
    }


    @Override
    @SuppressLint("CommitTransaction")
    public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
        // A new MediaPlayer is created for each result and released in its own completion listener
        // once playback ends.
        MediaPlayer player = MediaPlayer.create(ScanCodeActivity.this, R.raw.effect);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start();

        // Single-shot mode closes the screen right after starting the sound; nothing is returned
        // to the caller here.
        if (!isContinuous) {
            finish();
        } else {
            if (result.contains("inviterCode")) {
                String[] params = result.split("&");
                for (int i = 0; i < params.length; i++) {
                    if (params[i].contains("inviterCode")) {
                        String code = params[i].split("=", -1)[1];
                    }
                }
            }
            getSupportFragmentManager().p().t(captureFragment).k();
            tvInfo.setVisibility(View.VISIBLE);

            // Restart scanning with a fresh capture fragment after a short pause
            restartScan = new Runnable() {
                @Override
                public void run() {
                    // Clearing the field first marks the restart as done, so a later onResume does
                    // not post it again.
                    restartScan = null;
                    // The earlier fragment is not reused; a new one gets the same arguments and
                    // callback as in initView.
                    captureFragment = new CaptureFragment();
                    CodeUtils.setFragmentArgs(captureFragment, R.layout.layout_camera);
                    captureFragment.setAnalyzeCallback(ScanCodeActivity.this);
                    getSupportFragmentManager().p().u(R.ViewIds.lay, captureFragment).k();
                    tvInfo.setVisibility(View.GONE);
                }
            };
            tvInfo.postDelayed(restartScan, 2000);
        }
    }

    @Override
    public void onAnalyzeFailed() {
        // Shown on each failed decode; the screen stays open and no restart is scheduled from
        // here.
        Toast.makeText(ScanCodeActivity.this, "无效的二维码/条码", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        // Every click is reported to ClickTracker first; only the title-bar back icon closes the
        // screen.
        if (v.getId() == R.ViewIds.iv_title_left) {
            finish();
        }
    }
}
