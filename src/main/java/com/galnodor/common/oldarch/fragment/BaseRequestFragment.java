/*
 * Fragment base that acts as the view side of a request. Start shows a loading dialog; end,
 * success and empty results dismiss it; errors show a notice dialog with a cleaned-up message. The
 * presenter comes from the subclass's getBasePresenter during onCreate, and onDestroy cancels its
 * work through cancelAll and closes any loading dialog.
 */
package com.galnodor.common.oldarch.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import app.util.LocationCache;
import app.util.ResourceUtils2;

import com.galnodor.common.R;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.common.oldarch.widget.LoadingDialog;

/**
 * 带有请求结果处理的Fragment基类
 */
public abstract class BaseRequestFragment<T> extends BaseFragment implements BaseRequestView<T> {
    protected boolean hasRequest = false;
    private LoadingDialog loadingDialog;
    private BasePresenter basePresenter;

    /**
     * Called once from onCreate; if it returns null, onDestroy skips cancellation.
     */
    public abstract BasePresenter getBasePresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        basePresenter = getBasePresenter();
    }

    private void showLoadingDialog() {
        if (getActivity() == null) {
            return;
        }
        // Created once and reused for every request made by this fragment.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }

        if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    private void dismissLoadingDialog() {
        if (getActivity() != null && loadingDialog != null) {
            if (!getActivity().isDestroyed() && !getActivity().isFinishing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (basePresenter != null) {
            basePresenter.cancelAll();
        }
        if (getActivity() != null) {
            Dialog dialog = loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onInternetError() {
        dismissLoadingDialog();
        showNoticeDialog(ResourceUtils2.getString(R.string.netdisconnect));
    }

    @Override
    public void onRequestDataEmpty() {
        dismissLoadingDialog();
    }

    @Override
    public void onRequestEnd() {
        dismissLoadingDialog();
    }

    @Override
    public void onRequestError(String message) {
        String errorMsg = message;
        // While LocationCache reports offline, request errors are dropped without any dialog.
        if(LocationCache.INSTANCE.getOffline()){
            return;
        }
        if(!TextUtils.isEmpty(errorMsg)) {
            if (errorMsg.contains("运行时异常")) {
                // Skips the five-character marker plus one more character, clamped to the length.
                // For example, "运行时异常:null" gives start 6 and the tail "null", and "运行时异常" alone
                // gives min(6,5)=5 and an empty tail; both are replaced by the generic text.
                int start = Math.min(errorMsg.indexOf("运行时异常") + 6, errorMsg.length());
                String subStr = errorMsg.substring(start, errorMsg.length());
                if(TextUtils.isEmpty(subStr) || subStr.equals("null")){
                    errorMsg = "网络异常，请稍后再试";
                }
            }
        }else {
            errorMsg = ResourceUtils2.getString(R.string.request_error);
        }

        if(getActivity()!=null){
            final String shownMsg = errorMsg;
            // Posted with runOnUiThread so the dialog is shown on the main thread whichever thread
            // reports the error; the message is copied to a final local so the lambda can capture
            // it.
            getActivity().runOnUiThread(() -> showNoticeDialog(shownMsg));
        }
    }

    @Override
    public void onRequestStart() {
        showLoadingDialog();
    }

    @Override
    public void onRequestSuccess(T response) {
        dismissLoadingDialog();
    }

}
