/*
 * Activity base that installs a watermark layout as its content view and lets subclasses place
 * their own page inside that layout's container. It also re-exposes the loading dialog controls as
 * public methods.
 */
package com.galnodor.common.oldarch.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galnodor.common.R;

public class BaseWaterMarkActivity extends BaseActivity {

    private LinearLayout llContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watermark);
        llContainer = findViewById(R.id.watermark_container);
    }

    // 将页面布局填充进水印容器，占满剩余高度
    protected void setMainLayout(int layoutId) {
        // Requires onCreate to have run, since llContainer is looked up there. Inflating with a
        // null root drops the XML root's layout params, hence the params built below.
        View view = View.inflate(this, layoutId, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        layoutParams.weight = 1;
        view.setLayoutParams(layoutParams);
        llContainer.addView(view);
    }

    public void showLoading() {
        showLoadingDialog();
    }

    public void dismissLoading() {
        dismissLoadingDialog();
    }

    protected void showWaterMark(){}
}
