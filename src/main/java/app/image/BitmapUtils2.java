/*
 * Gives the photo save folder under the public DCIM directory, creating it with parents when
 * absent, and decodes image files shrunk toward 480×800 with a two-pass decode that reads bounds
 * first.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;

public class BitmapUtils2 {
    public static File getSaveDir() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/" + getFolderName());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static String getFolderName() {
        return "sampleapp";
    }




    public static Bitmap decodeSampledBitmap(String path) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true; // Bitmap 为空 但是还能读取宽高
        BitmapFactory.decodeFile(path, options);
        // The bounds-only pass leaves outWidth and outHeight set for the ratio step; the second
        // pass then decodes pixels at that sample size.
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 计算采样率：取宽、高缩放比中较小的一个
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // Example: a 3000-wide, 4000-high image gives heightRatio round(5.0)=5 and widthRatio
            // round(6.25)=6, so 5 is used; images within 480×800 keep 1.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        return inSampleSize;
    }


}
