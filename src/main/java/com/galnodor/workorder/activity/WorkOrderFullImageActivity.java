/*
 * Shows one photo full screen, from a content Uri or a URL string, and lets the calling screen
 * delete it. The delete button appears only when a "path" extra is given, because that value is
 * the event bus key used to report the deletion. The report carries the Uri's resolved file path,
 * or else the URL. The image is loaded in onResume with a placeholder, and the Uri takes
 * precedence over the URL.
 */
package com.galnodor.workorder.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.common.oldarch.activity.BaseWaterMarkActivity;
import com.galnodor.workorder.R;

import app.util.FilePathResolver;
import app.util.GlideUtils;
import app.util.StringUtils2;

import v2.ClickTracker;

public class WorkOrderFullImageActivity extends BaseWaterMarkActivity implements View.OnClickListener {

    private TextView backView;
    private TextView deleteView;
    private ImageView fullImageView;
    private String path;
    private Uri imageUri;
    private String imageUrl;

    private void initView() {
        backView = findViewById(R.id.txtBack);
        backView.setOnClickListener(this);
        deleteView = findViewById(R.id.txtDelete);
        deleteView.setOnClickListener(this);
        fullImageView = findViewById(R.id.imageFull);
        fullImageView.setOnClickListener(this);
        Bundle bundle = getIntent().getExtras();
        path = bundle.getString("path", "");
        if (!path.equals("")) {
            deleteView.setVisibility(View.VISIBLE);
        }

        if (bundle.containsKey("imageUri")) {
            imageUri = bundle.getParcelable("imageUri");
        } else {
            imageUri = null;
        }
        // May be null when the extra is absent; onResume and onClick both check for that before
        // using it.
        imageUrl = bundle.getString("imageUrl");
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        if (v.getId() == R.id.txtBack) {
            finish();
        } else if (v.getId() == R.id.txtDelete) {
            // The Uri is reported as a resolved file path; with neither source nothing is posted,
            // but the screen still closes.
            if (imageUri != null) {
                String imagePath = FilePathResolver.getInstance().getFilePathByUri(imageUri);
                LiveEventBus.get(path).post(imagePath);
            } else if (!StringUtils2.isNullOrEmpty(imageUrl)) {
                LiveEventBus.get(path).post(imageUrl);
            }
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (imageUri != null) {
            GlideUtils.loadUriWithPlaceholder(this, fullImageView, imageUri, R.drawable.ic_default_small_img);
        } else if (!TextUtils.isEmpty(imageUrl)) {
            GlideUtils.loadStringWithPlaceholder(this, fullImageView, imageUrl, R.drawable.ic_default_small_img);
        }
    }
}
