/*
 * Helpers for web uploads that convert between File, Uri and path. The FileProvider authority is
 * built from the package name, so it changes with the application id.
 */
package com.galnodor.common.web;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * 网页上传用的文件工具
 */
public class FileUtils {

    /**
     * 上传拍照用的 FileProvider authority（清单中登记）
     */
    public static String getUploadFileProviderName(Context context) {
        return context.getPackageName() + ".fileProvider";
    }

    /**
     * 文件的 file:// Uri（媒体扫描广播只认这种）
     */
    public static Uri getUriFromFile(Context context, File file) {
        return Uri.fromFile(file);
    }

    /**
     * Uri 对应的本地路径；content Uri 查媒体库的 _data 列，查不到时返回 null
     */
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        // Try-with-resources closes the cursor on every exit path. Any exception from the query or
        // the read is swallowed and ends in null.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // getColumnIndex returns -1 when the column is absent, and that case also yields
                // null.
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (Exception e) {
            // not a media store Uri
        }
        return null;
    }
}
