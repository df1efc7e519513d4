/*
 * Hands out the QRCodeRequester singleton as the QR code repository.
 */
package repository;

import qrcode.data.QRCodeRequester;

/**
 * 二维码仓库的实例
 */
public class QRCodeRepositoryProvider {

    public static QRCodeRepository get() {
        return QRCodeRequester.getInstance();
    }
}
