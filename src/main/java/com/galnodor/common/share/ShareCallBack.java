/*
 * Callbacks fired when the user picks a target in a share dialog.
 */
package com.galnodor.common.share;

/**
 * @description 分享模块的回调
 */

public interface ShareCallBack {

    void clickWeChat();

    void clickLink();

    void clickMessage();

    void clickWeChatCircle();

    void clickWork();
}
