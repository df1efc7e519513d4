/*
 * Binds a controller to an inflated row view and has each subclass look up its child widgets from
 * that view.
 */
package com.aldevia.device_manage.widgets.foldview.controller.viewController;

import android.view.View;

import com.aldevia.device_manage.widgets.foldview.controller.BaseController;
import com.aldevia.device_manage.widgets.foldview.entity.BaseEntity;

/**
 * view控制器基类
 */
public abstract class BaseViewController<E extends BaseEntity> extends BaseController {

    View rootView;

    public BaseViewController rootView(View view) {
        rootView = view;
        // This runs after the view is stored, so the subclass widget fields stay null until
        // rootView is called.
        findViewById(view);
        return this;
    }

    /**
     * 查找组件
     *
     * @param view
     */
    protected abstract void findViewById(View view);
}
