/*
 * Shows one image full screen, taken from an "imageUri" extra or, when that is absent, from an
 * "imageUrl" extra, and reloads it in each onResume. Cancel closes the screen. Confirm is made
 * visible only when a non-empty "path" extra is given; it resolves imageUri to a file path through
 * FileUtils2 and posts that string on the event channel named by path before closing.
 */
package com.galnodor.staff.workorder.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galnodor.staff.R;
import com.galnodor.staff.base.activity.BaseWaterMarkActivity;

import v2.ClickTracker;

import utils.FileUtils2;
import utils.ImageLoader;

/**
 * 图片全屏预览
 */
@NBSInstrumented
public class WorkOrderFullImageActivity extends BaseWaterMarkActivity implements View.OnClickListener {

    private TextView cancelText;
    private TextView confirmText;
    private ImageView imageView;
    private Uri imageUri;
    private String imageUrl;
    private String path;

    private void initView() {
        // This numeric view id is also matched in onClick, so the two must stay the same.
        cancelText = findViewById(2131299902);
        cancelText.setOnClickListener(this);

        confirmText = findViewById(R.id.tv_confirm);
        confirmText.setOnClickListener(this);

        imageView = findViewById(R.id.iv_image);
        imageView.setOnClickListener(this);

        Bundle intent = getIntent().getExtras();
        path = intent.getString("path", "");
        // Only a caller that names a channel gets the confirm button shown; otherwise the screen
        // is for viewing alone.
        if (!path.equals("")) {
            confirmText.setVisibility(View.VISIBLE);
        }

        imageUri = intent.getParcelable("imageUri");
        imageUrl = intent.getString("imageUrl");

    }

    @Override
    public void onClick(View v) {
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(v, this);
        ClickTracker.onClick(v);
        if (v.getId() == 2131299902) {
            // 返回
            finish();

        } else if (v.getId() == R.id.tv_confirm) {
            // 使用
            String apkRoot = FileUtils2.getInstance().getPath(imageUri);
            LiveEventBus.get(path).post(apkRoot);
            finish();

        }
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        com.networkbench.agent.impl.instrumentation.NBSTraceEngine.startTracing( getClass().getName() );
        super.onCreate(savedInstanceState);
        int layout = R.layout.work_order_full_image_activity;
        addChildView(layout);
        initView();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityCreateEndIns();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart() {
        com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    protected void onResume() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeBeginIns( getClass().getName() );
        super.onResume();

        // The Uri wins over the URL when both are given, and with neither, nothing is loaded.
        // Because this runs in onResume, the image is loaded again each time the screen comes
        // back.
        if (imageUri != null) {
            ImageLoader.loadUri(this, imageView, imageUri, R.mipmap.ic_yct_defaul_pic);
        } else if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.loadUrl(this, imageView, imageUrl, R.mipmap.ic_yct_defaul_pic);
        }
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onRestart() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartBeginIns( getClass().getName() );
        super.onRestart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartEndIns();
    }
}
