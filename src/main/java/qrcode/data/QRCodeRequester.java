/*
 * Lazily created singleton repository. It fetches a QR code over HTTP and relays the result to the
 * caller's callback. A success passes the response through unchanged. An error is reduced to its
 * message plus a flag.
 */
package qrcode.data;

import com.norbelia.rx_base.http.HttpUtils;
import com.norbelia.rx_base.utils.StringUtils;
import com.rx.qrcode.response.QRCodeResponseDTO;

import io.reactivex.disposables.Disposable;
import qrcode.api.QRCodeApi;
import repository.QRCodeRepository;

public class QRCodeRequester implements QRCodeRepository {
    private static QRCodeRepository instance;

    private QRCodeRequester() {
    }

    /**
     * Created on the first call and reused for every later call.
     */
    public static QRCodeRepository getInstance() {
        if (instance == null) {
            instance = new QRCodeRequester();
        }
        return instance;
    }

    @Override
    public void fetchQRCode(String type, String params, QRCodeCallback callback) {
        HttpUtils.request(HttpUtils.getService(QRCodeApi.class).fetchQRCode(type, params), new HttpUtils.HttpCallbackImpl<QRCodeResponseDTO>() {
            @Override
            public void requestSuccess(QRCodeResponseDTO response) {
                callback.onSuccess(response);
            }

            @Override
            public void requestError(String code, String message) {
                // The flag is true only when the error code equals this exact string.
                callback.onError(message, StringUtils.equals(code, "404511255"));
            }

            @Override
            public void generateDispose(Disposable disposable) {

            }
        });
    }
}
