/*
 * Base screen whose fixed layout holds a content container and a watermark view; subclasses
 * inflate their own layouts into the container with addChildView once onCreate has run.
 */
package com.galnodor.staff.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.galnodor.staff.widget.WaterMarkView;

public class BaseWaterMarkActivity extends BaseActivity {

    private LinearLayout contentLayout;
    private WaterMarkView waterMarkView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the layout here also runs BaseActivity's status-bar setup through the overridden
        // setContentView.
        setContentView(2131493086);
        contentLayout = findViewById(2131300218);
        waterMarkView = findViewById(2131296511);
    }

    /**
     * 添加子视图
     * @param layout
     */
    protected void addChildView(int layout){
        View childView = View.inflate(this, layout, null);
        // Height 0 with weight 1 hands sizing to the LinearLayout's weight pass, so each added
        // child takes a share of the space not used by unweighted siblings.
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        layoutParams.weight=1;
        childView.setLayoutParams(layoutParams);
        contentLayout.addView(childView);
    }

    public void showLoading() {
        showLoadingDialog();
    }

    public void dismissLoading() {
        dismissLoadingDialog();
    }
}
