package com.aldevia.device_manage.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.aldevia.device_manage.interfaces.OnResponseCallback;
import com.aldevia.device_manage.widgets.CenterCropRoundCornerTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Glide loads of the part's pictures. */
public class ImageLoaderUtil {
    private static final int CORNER_RADIUS = 8;

    /** Loads a url or file path into the view, cropped to fill it, with rounded corners. */
    public static void loadCenterCropCornerImage(String source, RequestListener<Drawable> listener, ImageView imageView) {
        Glide.with(imageView.getContext())
                .load(source)
                .transform(new CenterCropRoundCornerTransform(CORNER_RADIUS))
                .listener(listener)
                .into(imageView);
    }

    /** Writes the text in the lower left corner of the photo file; the callback gets the file's path. */
    public static void addWaterMark(Context context, File photo, String text, OnResponseCallback<String> callback) {
        Bitmap source = BitmapFactory.decodeFile(photo.getAbsolutePath());
        if (source == null) {
            callback.onFailed(-1, "cannot read " + photo.getName());
            return;
        }
        Bitmap marked = source.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(marked);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(Math.max(12f, marked.getWidth() / 30f));
        float y = marked.getHeight() - paint.getTextSize();
        String[] lines = text == null ? new String[0] : text.split("\n");
        for (int i = lines.length - 1; i >= 0; i--) {
            canvas.drawText(lines[i], paint.getTextSize() / 2, y, paint);
            y -= paint.getTextSize() * 1.2f;
        }
        try (FileOutputStream out = new FileOutputStream(photo)) {
            marked.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            callback.onFailed(-1, e.getMessage());
            return;
        }
        callback.onSuccess(photo.getAbsolutePath());
    }

    /** Loads a url or file path into the view. */
    public static void loadImage(String source, ImageView imageView) {
        Glide.with(imageView.getContext()).load(source).into(imageView);
    }

    /** The time the photo was taken (its EXIF date, yyyy:MM:dd HH:mm:ss); null when it has none. */
    public static String readPictureTime(String path) {
        try {
            return new androidx.exifinterface.media.ExifInterface(path)
                    .getAttribute(androidx.exifinterface.media.ExifInterface.TAG_DATETIME);
        } catch (IOException e) {
            return null;
        }
    }
}
