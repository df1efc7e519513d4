/*
 * Stamps a photo file with a tiled text watermark and reports the path of a new JPEG through a
 * callback. addWatermark builds three text lines from user info and the photo's capture time.
 * addWatermarkAsync then, on an RxJava IO thread, decodes the photo at screen size, turns it
 * upright from its EXIF orientation, draws and merges the watermark through BitmapUtils2, and
 * saves the result. The path reaches the callback on the main thread, and the source file is left
 * unchanged. getExifRotation, getExifDateTime and rotateBitmap also work as standalone helpers.
 */
package app.imagepicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.bumptech.glide.request.RequestOptions;

import app.callback.ResultCallback2;
import app.util.DateUtil2;
import app.util.DisplayUtils2;
import app.util.ImageCompressor;
import app.util.UserInfoUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 照片水印工具
 */

public class PhotoWatermarkUtils {

    /**
     * Glide options that crop loaded images to a circle, built once and shared.
     */
    private static RequestOptions circleCropOptions = (new RequestOptions()).circleCrop();

    /**
     * A null file does nothing and never calls the callback. The watermark lines are, in order,
     * UserInfoUtils.getUserAccount(), the user phone and the capture time.
     */
    public static void addWatermark(Context context, File file,final ResultCallback2<String> callback) {
        if(file != null) {
            String line3 = UserInfoUtils.getUserPhone();
            // The literal text "null" counts as missing, just like null or empty, and falls back
            // to the login phone.
            if(line3 == null || line3.equals("null") || line3.length()<=0){
                line3 = UserInfoUtils.getLoginPhone();
            }
            // getExifDateTime already falls back to the file's modified time, so this placeholder
            // text appears when it returns null, as it does when reading the EXIF data throws.
            String line4 = getExifDateTime(file.getAbsolutePath());
            if(line4 == null || line4.equals("null") || line4.length()<=0){
                line4 = "未获取到拍摄时间";
            }
            // createWatermarkBitmap draws list entries top to bottom, 60 px apart, so the order
            // added here is the order on the image.
            List<String> watermarkList = new ArrayList<>();

            watermarkList.add(UserInfoUtils.getUserAccount());
            watermarkList.add(line3);
            watermarkList.add(line4);

            // The wrapper only forwards both results, so callback must be non-null; both calls
            // arrive on the main thread.
            addWatermarkAsync(context, file, watermarkList, new ResultCallback2<String>() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onFailed(int code, String msg) {
                    callback.onFailed(code,msg);
                }
            });
        }
    }
    

    /**
     * subscribeOn(Schedulers.io()) runs the emitter on an IO thread, and observeOn(mainThread)
     * delivers onSuccess or onFailed there. The Disposable returned by subscribe is dropped, which
     * the CheckResult suppression allows, so this method offers no way to cancel the work.
     */
    @SuppressLint("CheckResult")
    public static void addWatermarkAsync(final Context context, final File file,
                                          final List<String> watermarkList, final ResultCallback2<String> callback) {
        // 在异步线程中执行添加水印
        final String temFilePath = ImageCompressor.getAppExternalDir().getPath() + "/" + "water_"+file.getName();
        try {
            // Observable.create routes any exception thrown inside this emitter, such as one from
            // decoding, to onError and so to onFailed.
            Observable.create((ObservableOnSubscribe<String>) e -> {
                // Decoding at screen size subsamples large photos, so a photo bigger than the
                // screen is saved at reduced resolution.
                Bitmap resultBitmap = BitmapUtils2.decodeSampledBitmap(file.toString(), DisplayUtils2.getScreenWidth(context),
                        DisplayUtils2.getScreenHeight(context));
                if (resultBitmap != null) {
                    int rotate = getExifRotation(file.getPath());
                    // Rotating before the watermark is made lets the layer match the upright size;
                    // a 90 or 270 degree turn swaps width and height.
                    Bitmap bitmap = rotate == 0 ? resultBitmap : rotateBitmap(resultBitmap, rotate);
                    if(bitmap == null){
                        e.onError(new NullPointerException("Rotated bitmap is null"));
                        return;
                    }

                    //生成水印图
                    int fontSize = 16;
                    // The 16 sp text size and the -20 degree tilt are fixed for every photo.
                    Bitmap watermarkBitmap = BitmapUtils2.
                            createWatermarkBitmap(bitmap.getWidth(), bitmap.getHeight(), watermarkList, -20, fontSize);
                    if (watermarkBitmap == null) {
                        e.onError(new NullPointerException("Watermark bitmap creation failed"));
                        return;
                    }

                    Bitmap photoBitmap = BitmapUtils2.mergeBitmaps(watermarkBitmap, bitmap);
                    if (photoBitmap == null) {
                        e.onError(new NullPointerException("Final bitmap creation failed"));
                        return;
                    }

                    //保存图片
                    BitmapUtils2.saveBitmapAsJpeg(photoBitmap, temFilePath);
                    // Recycling comes after the save because compress reads photoBitmap's pixels.
                    // When rotate is 0, bitmap is the decoded bitmap itself.
                    BitmapUtils2.recycleBitmap(bitmap);
                    BitmapUtils2.recycleBitmap(watermarkBitmap);
                    BitmapUtils2.recycleBitmap(photoBitmap);
                    e.onNext(temFilePath);
                    e.onComplete();
                } else {
                    e.onError(new NullPointerException("Decoded bitmap is null"));
                }
            }).observeOn(AndroidSchedulers.mainThread()).
                    subscribeOn(Schedulers.io()).subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                    // 在主线程中回调执行后续的操作
                    callback.onSuccess(s);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Every failure reports code 0 with the throwable's localized message.
                    callback.onFailed(0,throwable.getLocalizedMessage());
                }
            });

        } catch (Exception e) {
            // Only exceptions thrown while building or subscribing the chain land here, on the
            // calling thread; errors during the work go through the Throwable consumer instead.
            callback.onFailed(0,e.getLocalizedMessage());
        }
    }

    /**
     * 获取照片方向
     */
    public static int getExifRotation(String filepath) {
        int degree = 0;

        try {
            ExifInterface exif = new ExifInterface(filepath);
            // A missing tag defaults to 1. Values 3, 6 and 8 map to 180, 90 and 270 degrees; every
            // other value, mirrored orientations included, and any read error give 0.
            int orientation = exif.getAttributeInt("Orientation", 1);
            switch (orientation) {
                case 3:
                    degree = 180;
                    break;
                case 6:
                    degree = 90;
                    break;
                case 8:
                    degree = 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return degree;
    }

    /**
     * 获取照片拍摄时间，没有时取文件修改时间
     */
    public static String getExifDateTime(String filepath) {
        // Stays null if the EXIF read throws, since the empty catch skips both lookups.
        String result = null;
        try {
            ExifInterface exif = new ExifInterface(filepath);
            // EXIF DateTime uses the colon form yyyy:MM:dd, while the fallback uses yyyy-MM-dd, so
            // the watermark's time format depends on which source supplied it.
            result = exif.getAttribute(ExifInterface.TAG_DATETIME);
            if(result == null || result.equals("null") || result.length()<=0){
                File imgFile = new File(filepath);
                result = DateUtil2.formatTimestamp("yyyy-MM-dd HH:mm:ss", imgFile.lastModified());
            }
        } catch (IOException e) {
        }
        return result;
    }

    /**
     * Returns a new bitmap rotated about the origin, which createBitmap shifts back into bounds; a
     * 4000x3000 input turned 90 degrees comes back 3000x4000. The input is not recycled, filtering
     * smooths the result, and null gives null.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float rotateDegree) {
        if (bitmap == null) {
            return null;
        } else {
            Matrix matrix = new Matrix();
            matrix.reset();
            matrix.setRotate(rotateDegree);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
    }

}
