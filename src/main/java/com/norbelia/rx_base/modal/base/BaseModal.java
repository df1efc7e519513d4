/*
 * Base for dialog fragments whose subclasses supply a layout id, a view lookup step and a data
 * filling step, which run in that order once the view exists. onStart then styles the dialog
 * window with a transparent background, wrap-content height, and the gravity and width the
 * subclass returns. The attaching Context is stored as mActivity, so the host must be an Activity.
 */
package com.norbelia.rx_base.modal.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * 弹窗基类：createView 给出布局，initView 取控件，init 填数据；位置与宽度由子类决定
 */
abstract class BaseModal extends DialogFragment {
    public Activity mActivity;

    protected abstract int createView();

    protected abstract void initView(View view);

    protected abstract void init();

    /**
     * 窗口的 Gravity
     */
    abstract int gravity();

    /**
     * 窗口宽度（LayoutParams 的取值）
     */
    abstract int width();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a Context that is not
        // an Activity.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets no title bar, and theme 0 keeps the default dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(createView(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // initView runs before init, so views found there are ready when data is filled in.
        init();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, and the window is then
        // left untouched.
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window != null) {
            // The window exists only after the dialog is created, so its attributes are set here;
            // the transparent background lets the layout's own background show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = gravity();
            params.width = width();
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }
}
