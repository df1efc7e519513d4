package com.aldevia.device_manage.binding;

import android.view.View;

/**
 * view相关的绑定adapter
 */

public class ViewBindingAdapter {

    /**
     * 设置是否可见
     *
     * @param view    被设置的view
     * @param visible 是否设置为不可见
     */
    public static void setViewInVisible(View view, boolean visible) {
        // true hides the view but keeps its layout space. false shows it.
        view.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * 设置是否可见
     *
     * @param view    被设置的view
     * @param visible 是否设置为不可见
     */
    public static void setVisibleGone(View view, boolean visible) {
        // true removes the view from layout. false shows it.
        view.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * 当visible为true时，view将被显示，否则隐藏
     *
     * @param view    被设置的view
     * @param visible 是否设置为可见
     */
    public static void setViewVisible(View view, boolean visible) {
        // The reverse of setVisibleGone: true shows the view, and false removes it from layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
