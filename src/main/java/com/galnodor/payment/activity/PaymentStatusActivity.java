/*
 * Displays a result screen whose title, message, icon and visible buttons come from the launching
 * intent's "title", "content", "success" and "button" extras. Each button reports a choice back to
 * the caller through setResult and then closes the page. The "memo" mode shows back and continue
 * buttons, "offline" shows room, call-record and memo-record buttons, and "back" shows a single
 * return button. Callers read the "return" boolean or the "page" string from the result data to
 * decide where to go next.
 */
package com.galnodor.payment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnodor.common.oldarch.activity.BaseRequestWithTitleActivity;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.payment.R;
import v2.ClickTracker;

/**
 * 业务成功或失败的提示页,根据不同状态显示不同的页面与交互
 * 
 */

public class PaymentStatusActivity extends BaseRequestWithTitleActivity<String> implements
                View.OnClickListener {

        private void initView() {

                TextView statusView = findViewById(R.id.tv_status);
                TextView backButton = findViewById(R.id.tv_back);
                TextView button = findViewById(R.id.tv_button);
                ImageView statusImage = findViewById(R.id.iv_status);
                TextView returnButton = findViewById(R.id.tv_return);
                TextView roomButton = findViewById(R.id.tv_return_room);
                TextView callRecordButton = findViewById(R.id.tv_call_record);
                TextView memoRecordButton = findViewById(R.id.tv_memo_record);

                backButton.setOnClickListener(this);
                button.setOnClickListener(this);
                returnButton.setOnClickListener(this);
                roomButton.setOnClickListener(this);
                callRecordButton.setOnClickListener(this);
                memoRecordButton.setOnClickListener(this);
                // The message text is taken as given from the "content" extra.
                statusView.setText(getIntent().getStringExtra("content"));

                // 按钮显示
                switch (getIntent().getStringExtra("button")) {
                        case "memo":
                                backButton.setVisibility(View.VISIBLE);
                                button.setVisibility(View.VISIBLE);
                                break;
                        case "offline":
                                roomButton.setVisibility(View.VISIBLE);
                                callRecordButton.setVisibility(View.VISIBLE);
                                memoRecordButton.setVisibility(View.VISIBLE);
                                break;
                        case "back":
                                returnButton.setVisibility(View.VISIBLE);
                                break;
                        default:
                                break;
                }

                // 图片显示
                if (getIntent().getBooleanExtra("success", true)) {
                        statusImage.setImageResource(R.drawable.payment_icon_success);
                } else {
                        statusImage.setImageResource(R.drawable.payment_icon_fail);
                }
        }

        @Override
        public void onClick(View v) {
                ClickTracker.onClick(v);
                int id = v.getId();
                // A blank intent is created for every click but only attached in the branches that
                // put an extra into it.
                Intent intent = new Intent();

                if (id == R.id.tv_return) {
                        // The return and room buttons report RESULT_OK without data, so the caller
                        // sees neither "return" nor "page".
                        setResult(RESULT_OK);
                } else if (id == R.id.tv_back) {
                        // The back and continue buttons are told apart only by this flag: true for
                        // back, false for continue.
                        intent.putExtra("return", true);
                        setResult(RESULT_OK, intent);
                } else if (id == R.id.tv_button) {
                        intent.putExtra("return", false);
                        setResult(RESULT_OK, intent);
                } else if (id == R.id.tv_return_room) {
                        setResult(RESULT_OK);
                } else if (id == R.id.tv_call_record) { // 催缴记录
                        // The page key lets the caller switch to the call-record tab; memo_record
                        // below selects the memo tab.
                        intent.putExtra("page", "call_record"); // 传递选中页面值
                        setResult(RESULT_OK, intent);
                } else if (id == R.id.tv_memo_record) { // 备忘记录
                        intent.putExtra("page", "memo_record"); // 传递选中页面值
                        setResult(RESULT_OK, intent);
                }
                // Every click closes the page, so the result is delivered right after it is set.
                finish();
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setTitle(getIntent().getStringExtra("title"));
                // The layout is set before initView so that its findViewById lookups find the
                // views.
                setMainLayout(R.layout.payment_activity_status);
                initView();
        }

        @Override
        public BasePresenter getBasePresenter() {
                // The page makes no requests, so it supplies no presenter.
                return null;
        }
}
