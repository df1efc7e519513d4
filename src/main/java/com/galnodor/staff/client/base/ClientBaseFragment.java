/*
 * Base for fragment pages that supply their own root view and an initData hook. onCreateView takes
 * the view from inflateContentView and binds the ButterKnife fields to it, then onViewCreated
 * calls initData, and onDestroyView closes the loading dialog and unbinds. The loading dialog is
 * built lazily from mContext, so it needs the fragment to be attached.
 */
package com.galnodor.staff.client.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnodor.common.oldarch.fragment.BaseFragment;
import com.galnodor.common.oldarch.widget.LoadingDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A page of the 到家 screens: it inflates its content view, binds its views, then sets itself up
 * in initData once the view exists. mContext is the host activity.
 */
public abstract class ClientBaseFragment extends BaseFragment {
    protected Context mContext;
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Builds the page's root view; onCreateView ignores its inflater and container, so the
     * subclass inflates the view itself.
     */
    public abstract View inflateContentView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflateContentView();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, so initData can use the bound fields.
        initData();
    }

    public void initData() {
    }

    protected void showLoadingDialog() {
        // One dialog per fragment, reused across calls; show is skipped while it is already up.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    protected void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissLoadingDialog();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
