/*
 * Adds a DialogOptions holder to the base builder. Its own build returns null, so a usable builder
 * must override build, as ConfirmDialog does.
 */
package com.galnodor.core.dialog.builder;

import com.galnodor.core.dialog.BaseDialog;
import com.galnodor.core.dialog.plugin.DialogOptions;

/**
 * 协同插件的构建器
 *
 */
public class OptionsBuilder<V extends BaseBuilder, T extends BaseDialog> extends BaseBuilder<V, T> {
    private DialogOptions options;

    public DialogOptions getOptions() {
        return options;
    }

    /**
     * 设置插件选项
     */
    public V setOptions(DialogOptions options) {
        this.options = options;

        return (V) this;
    }

    @Override
    public T build() {
        return null;
    }
}
