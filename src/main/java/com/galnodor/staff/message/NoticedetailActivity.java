/*
 * Shows a notice detail page whose only behaviour is a toolbar with its own title view and a back
 * action. onCreate sets the layout through setMainLayout, then initView configures the toolbar and
 * initData makes its navigation button finish the page.
 */
package com.galnodor.staff.message;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.galnodor.common.oldarch.activity.BaseWaterMarkActivity;
import com.galnodor.staff.R;

import v2.ClickTracker;

public class NoticedetailActivity extends BaseWaterMarkActivity {


    private TextView titleText;
    private Toolbar toolbar;
    private Activity activity = null;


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

    /**
     * Hides the action bar's built-in title and writes the notice_detail string into the bartitle
     * view.
     */
    public void initView() {
        this.setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        this.getSupportActionBar().setHomeButtonEnabled(true);
        toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        titleText = (TextView) this.findViewById(R.id.bartitle);
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        titleText.setText(R.string.notice_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainLayout(R.layout.activity_noticedetail);
        this.activity = this;
        this.initView();
        this.initData();
    }
}
