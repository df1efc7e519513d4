/*
 * Contract for fetching a door-opening QR code for a project and account, with results delivered
 * through a callback.
 */
package repository;

import com.rx.qrcode.response.QRCodeResponseDTO;

/**
 * 开门二维码仓库
 */
public interface QRCodeRepository {

    /**
     * The result arrives only through the callback; the method itself returns nothing.
     */
    void fetchQRCode(String projectId, String accountId, QRCodeCallback callback);

    interface QRCodeCallback {
        void onSuccess(QRCodeResponseDTO response);

        /**
         * @param needOpenAuth 账号没有开门权限时为 true
         */
        void onError(String message, boolean needOpenAuth);
    }
}
