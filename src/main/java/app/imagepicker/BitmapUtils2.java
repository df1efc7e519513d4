/*
 * Loads, draws and saves Android bitmaps for the photo watermark flow. decodeSampledBitmap reads
 * only the image bounds, asks calculateInSampleSize for a reduction factor, then decodes the
 * pixels. createWatermarkBitmap paints a tiled, rotated text layer the size of the photo,
 * mergeBitmaps stacks that layer over the photo, and the two save methods write JPEG files. All
 * methods are static and share no state; recycleBitmap frees a bitmap once nothing draws or saves
 * it any more.
 */
package app.imagepicker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Environment;
import android.util.Log;

import app.util.DisplayUtils2;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class BitmapUtils2 {
    /**
     * Returns 1 when the image already fits, else the smaller of the rounded height and width
     * ratios, which keeps the axis that needs less shrinking. Example: a 4000x3000 image with
     * reqWidth 1080 and reqHeight 1920 gives heightRatio round(3000/1920)=2 and widthRatio
     * round(4000/1080)=4, so 2 is returned. It reads outWidth and outHeight, so options must come
     * from a bounds-only decode.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            int heightRatio = Math.round((float) height / (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqWidth);
            // A ratio can round to 0 when one side is under half its target; for example, 100 high
            // against 1000 gives 0. BitmapFactory treats any inSampleSize of 1 or less as 1.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * The result takes the watermark's size and config. The photo is drawn first at the top-left
     * corner and the watermark after it, so the text lies on top; swapping the two draws would
     * hide the text under an opaque photo. A null watermark returns null.
     */
    public static Bitmap mergeBitmaps(Bitmap waterMarkBitmap, Bitmap resultBitmap) {
        if (waterMarkBitmap == null) {
            return null;
        } else {
            Bitmap newBitmap = Bitmap.createBitmap(waterMarkBitmap.getWidth(), waterMarkBitmap.getHeight(), waterMarkBitmap.getConfig());
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawBitmap(resultBitmap, 0f, 0f, null);
            canvas.drawBitmap(waterMarkBitmap, new Matrix(), null);
            return newBitmap;
        }
    }

    /**
     * Builds a transparent ARGB_8888 layer of width x height and tiles blocks of the given lines
     * over it in opaque gray. Before drawing, the canvas is rotated by degrees around its top-left
     * corner.
     */
    public static Bitmap createWatermarkBitmap(int width, int height, List<String> lines, int degrees, int fontSize) {
        Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#FFB2B2B2"));


        paint.setAntiAlias(true);
        // 设置字体大小
        paint.setTextSize(DisplayUtils2.spToPx(fontSize));

        // 绘制图案
        canvas.save();
        // 设置字体旋转角度
        canvas.rotate(degrees);
        // Row tops start at height/10 and step by height/4 + 280 px. Example: height 1920 gives
        // rows at 192, 952 and 1712; the next row, 2472, is past the bottom and ends the loop.
        // colCount counts rows, and its parity picks the shift.
        int colCount = 0;
        // The widest line in pixels at this text size is the column unit, so blocks of long lines
        // do not run into each other.
        float maxTextWidth = 0;
        //遍历行，找到最大值
        for(String text:lines){
            if( maxTextWidth < paint.measureText(text) ){
                maxTextWidth = paint.measureText(text);
            }
        }

        // 绘制字体，奇数行错开一个文字宽度
        for (int j = height /10; j <= height; j +=height/4+70*4) {
            // Columns start at -width, left of the bitmap, because a rotated canvas maps parts of
            // the visible area back to negative x; starting there keeps those parts filled.
            float x = (float) (-width);
            // Blocks repeat every 3 * maxTextWidth, leaving two text widths of gap, until x
            // reaches width. For example, maxTextWidth 200 and width 1080 start even rows at
            // -1080, -480, 120 and 720.
            for (x += maxTextWidth*(colCount % 2); x < width; x += maxTextWidth*3) {
                int rowCount = 0;
                for(String text : lines){
                    canvas.drawText(text,  x, j + rowCount, paint);
                    // Each further line of a block goes 60 px lower, a fixed pixel step that does
                    // not scale with fontSize.
                    rowCount += 60;
                }
            }
            colCount++;
        }

        // Undoes the rotation saved above; the pixels already drawn stay in the bitmap.
        canvas.restore();
        return newBitmap;
    }

    /**
     * Decodes in two passes: the first only fills outWidth and outHeight, and the second decodes
     * pixels with the computed inSampleSize. Returns null when the file cannot be decoded.
     */
    public static Bitmap decodeSampledBitmap(String imgPath, int reqWidth, int reqHeight) {
        // 获取bitmap分辨率
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // Must be reset, or the second decode would again return bounds only and no bitmap.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(imgPath, options);

    }

    /**
     * System.gc() is requested on every call, even for null or already recycled input.
     */
    public static void recycleBitmap(Bitmap map) {
        if (map != null && !map.isRecycled()) {
            map.recycle();
        }
        System.gc();
    }

    /**
     * Writes JPEG at quality 100 and creates missing parent directories first. Returns what
     * compress reports; any exception, such as a path with no parent or a directory that cannot be
     * created, is printed and gives false.
     */
    public static boolean saveBitmapAsJpeg(Bitmap bitmap, String filePath) {
        boolean isSuccess = false;
        try {
            File mExistCheckFile = new File(filePath);
            File mExistCheckDirFile = new File(mExistCheckFile.getParent());
            if (!mExistCheckDirFile.exists()) {
                mExistCheckDirFile.mkdirs();
            }
            try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(mExistCheckFile))) {
                isSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
            }
        }catch(Exception e){
            e.printStackTrace();
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * 保存图片到 SD卡下的 face文件夹下
     * @param bitmap     图片
     * @param  path      文件名（不含扩展名）
     */
    public static String saveBitmapToFaceFolder(Bitmap bitmap, String path) {
        //拿到sd卡的路径
        File file = new File(Environment.getExternalStorageDirectory(),"face");
        // Only the face folder itself is created, and the result is not checked; a failure shows
        // up as FileNotFoundException below and an empty return.
        if(!file.exists()){
            file.mkdir();
        }
        // The .jpeg extension is appended, so path should be a bare name; an existing file with
        // that name is overwritten.
        String filename = path+".jpeg";
        File filepic = new File(file,filename);
        try {
            // Quality 30 here gives much smaller files than the quality 100 used by
            // saveBitmapAsJpeg.
            try (FileOutputStream out = new FileOutputStream(filepic)) {
                //质量 范围大约是0-100之间
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG,30, out)) {
                    // Returning inside try-with-resources still closes the stream. Callers get an
                    // empty string here and on I/O errors, and the absolute path only on success.
                    return "";
                }
                out.flush();
            }
            Log.e("-===","保存成功");
            return filepic.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }
}
