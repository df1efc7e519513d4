/*
 * Shows the staff feedback screen. It inflates the feedback layout, looks up the back, clear, call
 * and submit controls, the phone label and the text field, and hands each of them to a separate
 * listener or text watcher built with this activity. Those helper classes do the screen's work,
 * while the activity's own onClick and initData are empty.
 */
package com.galnodor.staff.login;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnodor.staff.R;
import com.galnodor.staff.base.activity.BaseRequestWithTitleActivity;
import com.galnodor.staff.common.mvp.presenter.Presenter;

public class FeedBackActivity extends BaseRequestWithTitleActivity implements View.OnClickListener {
    private ImageView backImage;
    ImageView clearImage;
    ImageView callImage;
    TextView submitText;
    TextView phoneText;
    EditText contentEdit;

    @Override
    public void onClick(View v) {

    }

    /**
     * Must run after setContentView, because findViewById returns null until the layout is set and
     * the setOnClickListener calls would then throw.
     */
    public void initView() {
        backImage = (ImageView) findViewById(R.id.ivTitleBar_left);
        backImage.setOnClickListener(new FeedBackBackListener(this));
        clearImage = (ImageView) findViewById(R.id.ivFeedBackClear);
        callImage = (ImageView) findViewById(R.id.ivFeedBackCall);
        clearImage.setOnClickListener(new FeedBackClearListener(this));
        callImage.setOnClickListener(new FeedBackCallListener(this));
        submitText = (TextView) findViewById(R.id.tvFeedBackSubmit);
        submitText.setOnClickListener(new FeedBackSubmitListener(this));
        phoneText = (TextView) findViewById(R.id.tvFeedBackPhone);
        contentEdit = (EditText) findViewById(R.id.etFeedBack);
        contentEdit.addTextChangedListener(new FeedBackTextWatcher(this));
    }

    @Override
    public Presenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.staff_activity_feedback);
        initView();
        initData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the options menu show, but nothing is added to it.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
