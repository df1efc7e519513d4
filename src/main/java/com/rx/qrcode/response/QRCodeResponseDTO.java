/*
 * Mutable holder for two strings, the code content and a help phone number, with plain getters and
 * setters and no checks.
 */
package com.rx.qrcode.response;

/**
 * 开门二维码：二维码内容与帮助电话
 */
public class QRCodeResponseDTO {
    private String qrcode;
    private String helpPhone;

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getHelpPhone() {
        return helpPhone;
    }

    public void setHelpPhone(String helpPhone) {
        this.helpPhone = helpPhone;
    }
}
