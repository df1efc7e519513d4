/*
 * Shows a notice page with a custom toolbar title and opens NoticedetailActivity from doClick.
 * onCreate sets the layout through setMainLayout and stores this as activity. It then runs
 * initView, which configures the toolbar, and initData, which makes the toolbar's navigation
 * button finish the page.
 */
package com.galnodor.staff.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.galnodor.common.oldarch.activity.BaseWaterMarkActivity;
import com.galnodor.staff.R;

import v2.ClickTracker;

public class NoticeActivity extends BaseWaterMarkActivity {


    private TextView titleText;
    private Toolbar toolbar;
    private Activity activity = null;

    /**
     * Takes a View, the signature that a layout's android:onClick needs. It depends on activity
     * having been set in onCreate.
     */
    public void doClick(View view) {
        activity.startActivity(new Intent(activity, NoticedetailActivity.class));

    }

    public void initData() {

        // toolbar is assigned in initView, so this must run after it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                finish();

            }
        });

    }

    public void initView() {
        // The action bar's own title is hidden, and the text goes into the bartitle view instead.
        this.setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        this.getSupportActionBar().setHomeButtonEnabled(true);
        toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        titleText = (TextView) this.findViewById(R.id.bartitle);
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        titleText.setText(R.string.mynotice);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainLayout(R.layout.activity_notice);
        this.activity = this;
        this.initView();
        this.initData();

    }
}
