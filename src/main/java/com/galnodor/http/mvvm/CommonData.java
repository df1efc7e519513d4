/*
 * Plain holder for two strings, bizCode and bizMsg, read and written through getters and setters
 * with no checks.
 */
package com.galnodor.http.mvvm;

public class CommonData {

    /**
     * BIZCODE
     */
    private String bizCode;

    /**
     * BIZMSG
     */
    private String bizMsg;

    public String getBizCode() {
        return bizCode;
    }

    public String getBizMsg() {
        return bizMsg;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public void setBizMsg(String bizMsg) {
        this.bizMsg = bizMsg;
    }
}
