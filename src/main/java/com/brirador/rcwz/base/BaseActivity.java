/*
 * Shared base for activities that implement BaseView: it binds views with ButterKnife, keeps at
 * most one loading dialog, shows errors as toasts and passes permission results to
 * PermissionHelper. A QR scan starts in startQRCode only after the camera permission is granted,
 * and its text comes back through onActivityResult to the parseQRCode hook that subclasses
 * override. onCreate colours the status bar and hides any action bar, and onDestroy closes the
 * dialog before it releases the view bindings.
 */
package com.brirador.rcwz.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaeger.library.StatusBarUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brirador.rcwz.R;
import com.brirador.rcwz.dialog.AlertDialog;
import com.brirador.rcwz.dialog.DialogManager;
import com.brirador.rcwz.global.WZHelper;
import com.brirador.rcwz.mvp.MvpActivity;
import com.brirador.rcwz.permission.PermissionHelper;
import com.brirador.rcwz.utils.ToastUtil;

import java.lang.reflect.Field;

public abstract class BaseActivity extends MvpActivity implements BaseView {

    private Unbinder mUnBinder;
    /**
     * Only one loading dialog is held at a time; showLoading reuses it while it is showing, and
     * closeLoading drops the reference so that the next call builds a new one.
     */
    private AlertDialog mLoadingDialog;
    /**
     * Links the scanner launched in startQRCode to the matching branch in onActivityResult.
     */
    protected static final int REQUEST_SCAN_QR_CODE = 10000;

    @Override
    protected void butterKnifeBind() {
        // The Unbinder is kept so that onDestroy can release these bindings.
        mUnBinder = ButterKnife.bind(this);
    }

    @Override
    public void closeLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        // Set to null even when the dialog was not showing, so showLoading never updates a
        // dismissed dialog.
        mLoadingDialog = null;
    }

    /**
     * 关闭软键盘
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view in the current window can supply the token; flag 0 adds no extra hide
        // conditions.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_SCAN_QR_CODE:
                if (resultCode == RESULT_OK) {
                    String code = data.getStringExtra("result");
                    // TextUtils.isEmpty is true for null as well as for an empty string, so
                    // parseQRCode gets an empty string rather than null when the extra is missing.
                    parseQRCode(TextUtils.isEmpty(code) ? "" : code);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, Color.WHITE, 80);
        super.onCreate(savedInstanceState);
        //隐藏ActionBar
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();
        // The support and framework action bars are checked separately, and each is hidden only if
        // it exists.
        if (getActionBar() != null)
            getActionBar().hide();
    }

    @Override
    protected void onDestroy() {
        closeLoading();
        super.onDestroy();
        mUnBinder.unbind();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        ToastUtil.show(errorMsg);
    }

    protected void showLoading() {
        showLoading("加载中");
    }

    protected void startQRCode() {
        // The scanner is launched only after the camera permission is granted; on denial a tips
        // dialog is shown and no scan starts.
        PermissionHelper.requestPermission(this, Manifest.permission.CAMERA, new PermissionHelper.OnRequestPermissionListener() {
            @Override
            public void onPermissionGranted(final Context context) {
                // The activity itself and REQUEST_SCAN_QR_CODE are handed to the builder so that
                // onActivityResult can match the scan result.
                WZHelper.getQRCodeBuilder().start(BaseActivity.this, REQUEST_SCAN_QR_CODE);
            }

            @Override
            public void onPermissionDenied(final Context context) {
                PermissionHelper.showTipsDialog(context);
            }
        });
    }

    @Override
    public void updateLoadingProgress(long current, long total, int count, int max) {
    }

    @Override
    public void showErrorMsg(String url, String errorMsg) {
        ToastUtil.show(errorMsg);

        // After the toast, each XRecyclerView field declared on the concrete subclass is found by
        // reflection and its load-more and refresh states are ended; getDeclaredFields does not
        // include fields inherited from intermediate classes.
        Class cls = getClass();
        for (Field field : cls.getDeclaredFields()) {
            field.setAccessible(true);
            // Comparing type names matches only fields declared exactly as XRecyclerView, not
            // fields of a subclass type.
            if (field.getType().getName().equals(XRecyclerView.class.getName())) {
                try {
                    XRecyclerView recyclerView = (XRecyclerView) field.get(this);
                    // A field that has not been assigned yet is null and is skipped.
                    if (recyclerView != null) {
                        recyclerView.loadMoreComplete();
                        recyclerView.refreshComplete();
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void showLoading(String msg) {
        // If a dialog is already up, only its message text is replaced, so repeated calls never
        // stack dialogs; otherwise DialogManager builds one with the inherited mContext.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            ((TextView) mLoadingDialog.getView(R.id.tv_dialog_message)).setText(msg);
        } else {
            mLoadingDialog = DialogManager.getInstance().showLoading(mContext, msg);
        }
    }

    /**
     * Receives the scanned text, or an empty string, from onActivityResult; the default does
     * nothing.
     */
    protected void parseQRCode(String code) {
    }
}
