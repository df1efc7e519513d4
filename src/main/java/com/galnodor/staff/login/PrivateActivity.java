/*
 * Shows the privacy screen from its own layout. The only wiring is the title bar's back icon,
 * whose click is handled by a separate listener given this activity.
 */
package com.galnodor.staff.login;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import com.galnodor.staff.R;
import com.galnodor.common.oldarch.activity.BaseRequestWithTitleActivity;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;

public class PrivateActivity extends BaseRequestWithTitleActivity implements View.OnClickListener {
    private ImageView backImage;

    @Override
    public void onClick(View v) {

    }

    public void initView() {
        backImage = (ImageView) findViewById(R.id.ivTitleBar_left);
        backImage.setOnClickListener(new PrivateBackListener(this));
    }

    @Override
    public BasePresenter getBasePresenter() {
        // No base presenter is supplied for this screen.
        return null;
    }

    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.staff_activity_private);
        // Runs after setContentView so that findViewById can find the back icon.
        initView();
        initData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
