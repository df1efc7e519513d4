/*
 * Static pass-throughs to the QRCodeDecoder and QRCodeEncoder library classes. Each method
 * forwards its arguments unchanged and returns the library's result directly, so the work runs on
 * the calling thread. The decoders take a bitmap or an image file path; the encoders turn text
 * into a QR code or barcode bitmap. No state is kept between calls.
 */
package com.brirador.rcwz.ui.qrcode;

import android.graphics.Bitmap;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

public class QRCodeManager {

    public static String syncDecodeQRCode(Bitmap bitmap) {
        return QRCodeDecoder.syncDecodeQRCode(bitmap);
    }

    /**
     * codeWidth is forwarded as-is, together with the output width and height.
     */
    public static Bitmap syncEncodeBarCode(String content, int width, int height, int codeWidth) {
        return QRCodeEncoder.syncEncodeBarcode(content, width, height, codeWidth);
    }

    public static Bitmap syncEncodeQRCode(String content, int widthPix) {
        return QRCodeEncoder.syncEncodeQRCode(content, widthPix);
    }

    public static Bitmap syncEncodeQRCode(String content, int widthPix, int heightPix, Bitmap bitmap) {
        return QRCodeEncoder.syncEncodeQRCode(content, widthPix, heightPix, bitmap);
    }

    public static String syncDecodeQRCode(String picturePath) {
        return QRCodeDecoder.syncDecodeQRCode(picturePath);
    }

    public static Bitmap syncEncodeQRCode(String content, int widthPix, int heightPix) {
        return QRCodeEncoder.syncEncodeQRCode(content, widthPix, heightPix);
    }

    public static Bitmap syncEncodeQRCode(String content, int widthPix, int heightPix, int margin, Bitmap bitmap) {
        return QRCodeEncoder.syncEncodeQRCode(content, widthPix, heightPix, margin, bitmap);
    }
}
