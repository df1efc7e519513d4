/*
 * Sets up the screen once in onCreate: inflates the view binding and makes its root the content,
 * titles the bar, closes the activity from the back arrow, and loads the image. Nothing else is
 * kept or refreshed.
 */
package com.calnonia.firecontrol.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.calnonia.firecontrol.databinding.ActivityCheckPhotoBinding;

import me.jessyan.autosize.internal.CancelAdapt;
import v2.ClickTracker;

/**
 * Shows one alarm photo full screen; the intent's "url" names it.
 */
public class CheckPhotoActivity extends AppCompatActivity implements CancelAdapt {

    private ActivityCheckPhotoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCheckPhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvBarTitle.setText("查看图片");
        binding.ivBarBack.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            finish();
        });
        // Glide ties the load to this activity's lifecycle.
        Glide.with(this).load(getIntent().getStringExtra("url")).into(binding.ivImage);
    }
}
