/*
 * Encodes a string as a QR code with ZXing and renders it into a square Android bitmap. The writer
 * builds a qrSize by qrSize BitMatrix, each module is copied into a row-major pixel array as black
 * or white, and that array fills an ARGB_8888 bitmap; an encoding failure is logged and returns
 * null.
 */
package app.barcode;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeGenerator {
    public static Bitmap createQrBitmap(String url,int qrSize) {
        try {
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            String charset = "utf-8";
            // The UTF-8 hint makes the writer encode non-ASCII text as UTF-8 bytes.
            hints.put(EncodeHintType.CHARACTER_SET, charset);
            QRCodeWriter writer = new QRCodeWriter();

            BitMatrix matrix = writer.encode(url, BarcodeFormat.QR_CODE, qrSize, qrSize, hints);


            // Row-major index y * qrSize + x; with qrSize 200, pixel (3, 1) lands at 203.
            int[] pixels = new int[qrSize * qrSize];

            for (int y = 0; y < qrSize; ++y) {
                for (int x = 0; x < qrSize; ++x) {
                    if (matrix.get(x, y)) {
                        pixels[y * qrSize + x] = Color.BLACK;
                    } else {
                        pixels[y * qrSize + x] = Color.WHITE;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(qrSize, qrSize, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, qrSize, 0, 0, qrSize, qrSize);

            return bitmap;
        } catch (WriterException ex) {
            Log.e("error", ex.toString());
            return null;
        }
    }
}
