/*
 * Empty marker interface; BaseRequestView extends it to add the request lifecycle callbacks.
 */
package com.galnodor.common.oldarch.mvp.view;

public interface BaseView {
}
