/*
 * Fragment counterpart of the activity base: it binds ButterKnife to the inherited mRootView,
 * keeps a single reusable loading dialog, toasts errors and hands permission results to
 * PermissionHelper. Teardown happens in onDestroyView, where the dialog is closed and the bindings
 * are released. notifyData is a no-op hook that subclasses override to receive data of type T.
 */
package com.brirador.rcwz.base;

import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brirador.rcwz.R;
import com.brirador.rcwz.dialog.AlertDialog;
import com.brirador.rcwz.dialog.DialogManager;
import com.brirador.rcwz.mvp.MvpFragment;
import com.brirador.rcwz.permission.PermissionHelper;
import com.brirador.rcwz.utils.ToastUtil;

import java.lang.reflect.Field;

public abstract class BaseFragment<T> extends MvpFragment implements BaseView {
    private Unbinder mUnBinder;
    private AlertDialog mLoadingDialog;

    @Override
    protected void butterKnifeBind() {
        // Binds against mRootView, so the root view must already exist when this hook runs.
        mUnBinder = ButterKnife.bind(this, mRootView);
    }

    @Override
    public void closeLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = null;
    }


    @Override
    public void onDestroyView() {
        closeLoading();
        super.onDestroyView();
        // Skipped when no binding was made, so teardown goes on without it.
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The fragment's context is passed where the activity passes itself.
        PermissionHelper.onRequestPermissionsResult(getContext(), requestCode, permissions, grantResults);
    }

    public void notifyData(T data) {

    }

    @Override
    public void showErrorMsg(String errorMsg) {
        ToastUtil.show(errorMsg);
    }

    protected void showLoading() {
        showLoading("加载中...");
    }

    @Override
    public void showErrorMsg(String url, String errorMsg) {
        ToastUtil.show(errorMsg);
        // As in the activity, each XRecyclerView field declared on the concrete fragment class is
        // found by reflection, and its refresh and load-more states are ended after an error.
        Class cls = getClass();
        for (Field field : cls.getDeclaredFields()) {
            field.setAccessible(true);
            if (field.getType().getName().equals(XRecyclerView.class.getName())) {
                try {
                    XRecyclerView recyclerView = (XRecyclerView) field.get(this);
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
    public void updateLoadingProgress(long current, long total, int count, int max) {

    }

    @Override
    public void showLoading(String msg) {
        // A dialog that is already showing only has its message replaced; otherwise a new one is
        // built with the inherited mContext.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            ((TextView) mLoadingDialog.getView(R.id.tv_dialog_message)).setText(msg);
        } else {
            mLoadingDialog = DialogManager.getInstance().showLoading(mContext, msg);
        }
    }
}
