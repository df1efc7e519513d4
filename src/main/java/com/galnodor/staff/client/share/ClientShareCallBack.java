/*
 * Receives which share option the user tapped in the share dialog.
 */
package com.galnodor.staff.client.share;

public interface ClientShareCallBack {

    void clickWeChat();

    void clickLink();

    void clickMessage();

}
