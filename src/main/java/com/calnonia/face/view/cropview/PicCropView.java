/*
 * Keeps one decoded bitmap as the working copy. initialize replaces it from the source Uri, each
 * rotation replaces it with a rotated copy and shows that, and getOutput cuts from it. Calls must
 * follow that order, because rotation and output do nothing useful before initialize has loaded a
 * picture.
 */
package com.calnonia.face.view.cropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * 裁剪图片：of(uri) 指定图片，asSquare() 裁成正方形，initialize(context) 载入并显示；
 * 可左右旋转 90 度，getOutput() 给出居中的裁剪结果
 */
public class PicCropView extends AppCompatImageView {
    private Uri source;
    private boolean square;
    private Bitmap bitmap;

    public PicCropView(Context context) {
        super(context);
    }

    public PicCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PicCropView of(Uri source) {
        this.source = source;
        return this;
    }

    public PicCropView asSquare() {
        this.square = true;
        return this;
    }

    public void initialize(Context context) {
        // The bitmap is cleared first, so a missing source or a failed read shows nothing, and
        // getOutput then returns null.
        bitmap = null;
        if (source != null) {
            try (InputStream in = context.getContentResolver().openInputStream(source)) {
                bitmap = in == null ? null : BitmapFactory.decodeStream(in);
            } catch (IOException | SecurityException e) {
                bitmap = null;
            }
        }
        setImageBitmap(bitmap);
    }

    /**
     * 逆时针转 90 度
     */
    public void onAngleChange() {
        rotate(-90);
    }

    /**
     * 顺时针转 90 度
     */
    public void onRound() {
        rotate(90);
    }

    private void rotate(int degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Each turn builds a new bitmap from the current one, so four turns in the same direction
        // return to the starting orientation.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        setImageBitmap(bitmap);
    }

    /**
     * 裁剪结果：正方形时取居中的最大正方形，否则为整图；没有图片时为 null
     */
    public Bitmap getOutput() {
        if (bitmap == null) {
            return null;
        }
        if (!square) {
            return bitmap;
        }
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // The square is centred on the longer axis: for 800 by 600 the side is 600 and the crop
        // starts at x 100, y 0.
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
    }
}
