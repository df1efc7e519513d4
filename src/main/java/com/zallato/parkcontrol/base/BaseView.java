/*
 * Callbacks a presenter's view supplies: error reporting and an AutoDispose converter for streams.
 */
package com.zallato.parkcontrol.base;

import com.uber.autodispose.AutoDisposeConverter;

public interface BaseView {

    /**
     * 错误信息提示
     * @param err 错误
     */
    void onError(Throwable err);

    /**
     * 绑定自动释放
     */
    <T> AutoDisposeConverter<T> bindAutoDispose();

}
