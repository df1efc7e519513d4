/*
 * Turns text into a QR code bitmap with ZXing. The encoder gives a module matrix scaled to the
 * requested size, which is then copied pixel by pixel into an ARGB bitmap.
 */
package ai.galbevel.aidoorsdk.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws QR codes.
 */
public class GMQrCodeUtils {

    /**
     * A black-on-white QR code of content, width by height pixels; noMargin drops the quiet zone.
     * Null for empty content.
     */
    public static Bitmap createQRImage(String content, int width, int height, boolean noMargin) {
        if (content == null || content.isEmpty()) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // The quiet zone is counted in QR modules: 4 is the standard border, and 0 lets the code
        // fill the bitmap.
        hints.put(EncodeHintType.MARGIN, noMargin ? 0 : 4);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // Row-major: pixel (x, y) sits at y * width + x, the layout that createBitmap expects.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
