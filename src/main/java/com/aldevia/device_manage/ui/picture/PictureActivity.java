/*
 * Shows one image full-screen. buildIntent puts a url or file path in the intent. When the binding
 * is created, Glide loads that extra into the picture view, and a tap on the picture finishes the
 * activity.
 */
package com.aldevia.device_manage.ui.picture;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundActivity;
import com.aldevia.device_manage.databinding.ActivityPictureBinding;
import com.bumptech.glide.Glide;

/** One photo (a url or a file path) shown whole; a tap closes it. */
public class PictureActivity extends BaseDataBoundActivity<ActivityPictureBinding> {
    private static final String EXTRA_URL = "url";

    public static Intent buildIntent(Context context, String url) {
        return new Intent(context, PictureActivity.class).putExtra(EXTRA_URL, url);
    }

    @Override
    protected void onDataBindingCreated(ActivityPictureBinding binding) {
        ImageView picture = binding.getRoot().findViewById(R.id.iv_picture);
        // The extra is read again each time the binding is created, so a recreated activity loads
        // the same image again.
        Glide.with(this).load(getIntent().getStringExtra(EXTRA_URL)).into(picture);
        picture.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
    }
}
