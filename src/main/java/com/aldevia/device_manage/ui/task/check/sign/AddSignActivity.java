/*
 * Hosts a signature-drawing screen and returns the drawing to its caller. The title bar's complete
 * button saves the drawing as a JPEG in the app cache directory and finishes with RESULT_OK and
 * the file path under the PATH extra. The eraser clears the canvas, and back finishes without a
 * result. Saving runs either straight from the click once the storage check passes or from the
 * permission callback for request code 100.
 */
package com.aldevia.device_manage.ui.task.check.sign;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import v2.ClickTracker;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundActivity;
import com.aldevia.device_manage.databinding.ActivityAddSignBinding;
import com.aldevia.device_manage.utils.FileUtil;
import com.aldevia.device_manage.utils.PermissionsUtil;

import java.io.IOException;

public class AddSignActivity extends BaseDataBoundActivity<ActivityAddSignBinding> implements View.OnClickListener {

    @Override
    protected void initData() {

    }

    private void saveSign() {
        // A millisecond timestamp names each file, so repeated saves do not overwrite each other;
        // the path is the cache dir, a slash, the current millisecond count and ".jpg".
        String path = FileUtil.getAppCacheDir(this) + "/" + System.currentTimeMillis() + ".jpg";
        try {
            getDataBinding().viewSign.save(path);
            Intent intent = new Intent();
            intent.putExtra("PATH",path);
            setResult(RESULT_OK,intent);
            finish();
        } catch (IOException e) {
            e.printStackTrace();
            showToast("保存签名失败" + e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_back) {
            // Finishing without setResult hands the caller RESULT_CANCELED.
            finish();
        } else if (id == R.id.tv_right) {
            //保存电子签名
            if (PermissionsUtil.isReadWriteExternalStorage(this, 100)) {
                saveSign();
            }
        } else if (id == R.id.iv_eraser) {
            getDataBinding().viewSign.clear();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Matches the request code 100 passed to PermissionsUtil.isReadWriteExternalStorage in
        // onClick; for that code saveSign runs from here.
        if (requestCode == 100) {
            saveSign();
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDataBindingCreated(ActivityAddSignBinding binding) {
        binding.titleBar.tvTitle.setText(R.string.task_electronic_sign);
        binding.titleBar.ivBack.setOnClickListener(this);
        binding.titleBar.tvRight.setVisibility(View.VISIBLE);
        binding.titleBar.tvRight.setText(R.string.complete);
        binding.titleBar.tvRight.setOnClickListener(this);
        binding.ivEraser.setOnClickListener(this);
    }
}
