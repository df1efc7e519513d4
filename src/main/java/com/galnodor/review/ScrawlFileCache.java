/*
 * Encodes a bitmap to bytes and writes it to one fixed file under the app's internal cache
 * directory, returning that file's absolute path.
 */
package com.galnodor.review;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;

public class ScrawlFileCache {

    public static String put(Bitmap bmp) {
        if (bmp != null) {
            byte[] bytes = ImageUtils.bitmap2Bytes(bmp);
            String cachePath = PathUtils.getInternalAppCachePath() + "/ScrawlFileCache";
            File mCacheFile = new File(cachePath);
            FileIOUtils.writeFileFromBytesByChannel(mCacheFile, bytes, true);
            return mCacheFile.getAbsolutePath();
        }
        // A null bitmap writes nothing and yields an empty string.
        return "";
    }
}
