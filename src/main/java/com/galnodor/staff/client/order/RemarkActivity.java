/*
 * Lets the user edit an order remark. initData prefills the text box from the "remark" extra. The
 * save button returns the edited text as "remark" with RESULT_OK, which OrderSubmitActivity reads
 * under request code 104. Leaving through the title bar's back menu finishes without a result, so
 * the caller keeps its previous remark.
 */
package com.galnodor.staff.client.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galnodor.common.oldarch.activity.BaseWaterMarkActivity;
import com.galnodor.common.widget.TitleBarDj;
import com.galnodor.staff.R;

import v2.ClickTracker;

public class RemarkActivity extends BaseWaterMarkActivity {

    @BindView(R.id.title_bar)
    TitleBarDj titleBar;
    @BindView(R.id.remarkEt)
    EditText remarkEt;
    @BindView(R.id.saveBtn)
    LinearLayout saveBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainLayout(R.layout.client_remark);
        ButterKnife.bind(this);
        titleBar.setOnLeftMenuListener(v -> onLeftMenuClick(v));
        initData();
    }

    private void onLeftMenuClick(View v) {
        ClickTracker.onClick(v);
        finish();
    }

    @OnClick(R.id.saveBtn)
    public void onViewClicked(View view) {
        // Only the save button is routed to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.saveBtn:
                Intent intent = new Intent();
                intent.putExtra("remark", remarkEt.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    protected void initData() {
        String remark = getIntent().getStringExtra("remark");
        remarkEt.setText(remark);
    }
}
