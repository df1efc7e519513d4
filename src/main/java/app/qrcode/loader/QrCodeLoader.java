/*
 * Lazily created singleton QRCodeRepository that ignores the area code and phone and answers with
 * fixed values.
 */
package app.qrcode.loader;

import android.os.Handler;

import repository.QRCodeRepository;

import com.rx.qrcode.response.QRCodeResponseDTO;

/**
 * Returns a fixed QR code response after a one second delay.
 */
public class QrCodeLoader implements QRCodeRepository {

    private static QRCodeRepository instance;
    private QrCodeLoader(){

    }
    public static QRCodeRepository getInstance(){
        // The instance is static, so every caller of getInstance shares one loader.
        if (instance == null){
            instance = new QrCodeLoader();
        }
        return instance;
    }

    @Override
    public void fetchQRCode(String areaCode, String reportPhone, QRCodeCallback callback) {
        // new Handler() binds to the calling thread's Looper, so the callback runs on that thread,
        // which must have a Looper, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                QRCodeResponseDTO response = new QRCodeResponseDTO();
                response.setHelpPhone("10000000000");
                response.setQrcode("https://tva1.sinaimg.cn/large/0082zybply1gbshl7sixlj30am0akq5j.jpg");
                callback.onSuccess(response);
            }
        },1000L);
    }
}
