/*
 * Shown after a scan fails. It names the space in a tip, offers a rescan, and from the third
 * failure on also offers manual code entry. Both choices start a child screen for a result, and
 * that result is handed straight back to this screen's caller before finishing, so the caller sees
 * this screen and its child as one step.
 */
package com.aldevia.device_manage.ui.task.check.handle;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundActivity;
import com.aldevia.device_manage.databinding.ActivityScanCodeFailedBinding;
import com.aldevia.device_manage.ui.scan.ScanCodeActivity;

import v2.ClickTracker;

/**
 * @description: 扫码识别失败
 */
public class ScanCodeFailedActivity extends BaseDataBoundActivity<ActivityScanCodeFailedBinding> implements View.OnClickListener {

    private String mSpaceName;

    public static Intent buildIntent(Context context, String spaceName,int failedCount) {
        Intent intent = new Intent(context, ScanCodeFailedActivity.class);
        intent.putExtra("SPACE_NAME", spaceName);
        intent.putExtra("SCAN_CODE_FAILED_COUNT", failedCount);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards any result code and data, cancels included, without checking which of the two
        // request codes it came from.
        setResult(resultCode, data);
        finish();
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btn_rescan) {
            startActivityForResult(ScanCodeActivity.buildIntent(this, getString(R.string.task_scan_to_start_task)), 1001);
        } else if (id == R.id.tv_cannot_identify_code) {
            startActivityForResult(QrCodeInputActivity.buildIntent(this), 1002);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDataBindingCreated(ActivityScanCodeFailedBinding binding) {
        mSpaceName = getIntent().getStringExtra("SPACE_NAME");
        int mFailedCount = getIntent().getIntExtra("SCAN_CODE_FAILED_COUNT", 0);
        binding.titleBar.ivBack.setOnClickListener(this);
        binding.titleBar.tvTitle.setText(R.string.task_scan_code);
        binding.tvFailedTips.setText(getString(R.string.task_scan_failed_tips, mSpaceName));
        binding.btnRescan.setOnClickListener(this);
        String start = getString(R.string.task_can_not_identify_code);
        // The HTML fragment is appended to the localized text, and Html.fromHtml renders it as a
        // colored prompt inside the same TextView.
        String end = "<font color='#FFBA46'>点此进行确认</font>";
        binding.tvCannotIdentifyCode.setText(Html.fromHtml(start + end));
        // The manual-entry prompt is hidden below three failures. For example, a count of 2 hides
        // it and 3 shows it, and a missing extra reads as 0 and hides it.
        binding.tvCannotIdentifyCode.setVisibility(mFailedCount < 3 ? View.GONE : View.VISIBLE);
        binding.tvCannotIdentifyCode.setOnClickListener(this);
    }
}
