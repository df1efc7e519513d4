/*
 * Lets the user type a rejection reason and returns it to the caller. Cancel finishes without
 * setting a result. Submit requires non-empty text and finishes with RESULT_OK and the reason
 * under "intent_reject". A text watcher keeps a character counter beside the input current.
 */
package com.calnonia.staff.visit.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.norbelia.rx_base.base.BaseActivity;
import com.calnonia.staff.visit.R;
import v2.ClickTracker;

public class RejectActivity extends BaseActivity {
    private EditText reasonInput;
    private TextView countView;

    @Override
    public void init() {

    }

    @Override
    public void createView() {
        setContentView(R.layout.calnonia_staff_visit_activiy_reject);
        TextView cancelView = (TextView) $(R.id.tv_cancel);
        TextView submitView = (TextView) $(R.id.tv_submit);
        reasonInput = (EditText) $(R.id.et_content);
        countView = (TextView) $(R.id.tv_num);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                finish();
            }
        });
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // An empty reason shows a tip and keeps the screen open.
                if (TextUtils.isEmpty(reasonInput.getText().toString())) {
                    ToastUtils.showShort(R.string.suanc_staff_visit_reject_reason);
                    return;
                }
                Intent data = new Intent();
                data.putExtra("intent_reject", reasonInput.getText().toString());
                setResult(RESULT_OK, data);
                finish();
            }
        });
        reasonInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length while it is at most 100. Longer text leaves
                // the last count shown, for example 100 after typing a 101st character. Empty text
                // resets the counter to 0.
                if (!TextUtils.isEmpty(reasonInput.getText().toString())) {
                    int length = reasonInput.getText().toString().length();
                    if (length <= 100) {
                        countView.setText(getString(R.string.calnonia_staff_visit_reject_et_num, length));
                    }
                } else {
                    countView.setText(getString(R.string.calnonia_staff_visit_reject_et_num, 0));
                }
            }
        });
    }

    @Override
    public void initEvent() {

    }
}
