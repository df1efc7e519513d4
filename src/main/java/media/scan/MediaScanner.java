/*
 * Scans one directory, without descending into subdirectories, and turns each file that passes the
 * selection rules into a LocalMedia entry. loadMedia reads the SelectionConfig from ConfigHolder
 * on each call and filters by suffix against the choose mode, the per-type suffix lists, the gif
 * switch, file size and duration. It then reads dimensions and duration through MediaFiles and
 * lets the configured MediaFilter drop entries. loadFolder runs loadMedia, sorts the result with
 * MediaSorter and builds a LocalMediaFolder from the first sorted entry and the whole list.
 */
package media.scan;

import android.content.Context;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import utils.IdHasher;
import utils.MediaFiles;
import utils.MediaSorter;
import utils.SdkCheck;

import java.io.File;
import java.io.FileFilter;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import config.ConfigHolder;
import config.MediaType2;
import config.MediaUtils;
import config.SelectionConfig;

import entity.MediaInfo;

import listener.MediaFilter;

/**
 * Description: 媒体扫描
 */
public final class MediaScanner {

    //---------------------------------------------   static   -------------------------------------------------------------------------------

    /**
     * 加载媒体
     */
    public static ArrayList<LocalMedia> loadMedia(final Context context, final String folderPath) {
        // A null or empty path yields null, which loadFolder checks for. A path that does not
        // exist or cannot be listed yields an empty list instead.
        if (TextUtils.isEmpty(folderPath)) {
            return null;
        }
        //媒体
        ArrayList<LocalMedia> mediaList = new ArrayList<>();
        File file = new File(folderPath);
        if (file.exists()) {
            //媒体列表
            File[] files = file.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    // Only non-directory entries are kept, so nested folders are not scanned.
                    return !pathname.isDirectory();
                }
            });
            // listFiles gives null when the path is not a directory or cannot be read.
            if (files == null) {
                return mediaList;
            }
            SelectionConfig config = ConfigHolder.getInstance().getConfig();
            // One MD5 instance is reused for every file, and digest() resets it after each call,
            // so each hash covers only that file's path. If MD5 is unavailable the instance stays
            // null and ids fall back to modification time.
            MessageDigest messageDigest = null;
            try {
                messageDigest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            for (File subFile : files) {
                String suffix = MediaFiles.getSuffix(subFile.getAbsolutePath());
                // The suffix checks run before any metadata is read, so rejected files are never
                // opened. A choose mode other than image, video or audio skips this type filter,
                // and every suffix goes on to the gif and size checks.
                if (config.chooseMode == MediaType2.ofImage()) {
                    if (!MediaUtils.isImage(suffix)) {
                        continue;
                    }
                    // A null or empty suffix list allows every suffix of that kind; otherwise the
                    // suffix must appear in the list exactly.
                    if (config.imageTypes!=null&&config.imageTypes.size()>0){
                        if (!config.imageTypes.contains(suffix)){
                            continue;
                        }
                    }
                } else if (config.chooseMode == MediaType2.ofVideo()) {
                    if (!MediaUtils.isVideo(suffix)) {
                        continue;
                    }
                    if (config.videoTypes!=null&&config.videoTypes.size()>0){
                        if (!config.videoTypes.contains(suffix)){
                            continue;
                        }
                    }
                } else if (config.chooseMode == MediaType2.ofAudio()) {
                    if (!MediaUtils.isAudio(suffix)) {
                        continue;
                    }
                    if (config.audioTypes!=null&&config.audioTypes.size()>0){
                        if (!config.audioTypes.contains(suffix)){
                            continue;
                        }
                    }
                }
                //gif
                if (!config.gifEnabled) {
                    // Gif files are dropped in every choose mode while gifEnabled is false.
                    if (MediaUtils.isGif(suffix)) {
                        continue;
                    }
                }
                String absolutePath = subFile.getAbsolutePath();
                long fileSize = subFile.length();

                //有效文件
                if (fileSize > 0) {
                    // The id is the low 64 bits of the unsigned MD5 of the path bytes, and it may
                    // be negative. The same path gives the same id on each scan. Without MD5 the
                    // id is the modification time in seconds, which can repeat across files.
                    long id = messageDigest != null ? Long.parseLong(new BigInteger(1, messageDigest.digest(absolutePath.getBytes())).longValue()
                            + "") : subFile.lastModified() / 1000;
                    // The folder id depends only on the directory's name, not its full path, so
                    // two folders with the same name get the same id.
                    long folderId = IdHasher.toId(file.getName().hashCode());
                    long lastUpdated = subFile.lastModified() / 1000;

                    MediaInfo mediaInfo = null;
                    //图片没有时长
                    long duration = 0;
                    //视频
                    if (MediaUtils.isVideo(suffix)) {
                        // Any suffix that is neither video nor audio is read as an image, which
                        // leaves duration at 0.
                        mediaInfo = MediaFiles.getVideoInfo(context, absolutePath);
                        duration = mediaInfo.getDuration();
                    } else if (MediaUtils.isAudio(suffix)) {
                        //音频
                        mediaInfo = MediaFiles.getAudioInfo(context, absolutePath);
                        duration = mediaInfo.getDuration();
                    } else {
                        mediaInfo = MediaFiles.getImageInfo(context, absolutePath);
                    }
                    int width = mediaInfo.getWidth();
                    int height = mediaInfo.getHeight();

                    // Duration limits apply only to video and audio, and each limit is active only
                    // when above 0. For example, minDuration 3000 with duration 2000 drops the
                    // file. A zero duration always drops the file, even with no limits set.
                    if (MediaUtils.isVideo(suffix) || MediaUtils.isAudio(suffix)) {
                        //最小时长
                        if (config.minDuration > 0 && duration < config.minDuration) {
                            continue;
                        }
                        //最大时长
                        if (config.maxDuration > 0 && duration > config.maxDuration) {
                            continue;
                        }
                        //时长为0
                        if (duration == 0) {
                            continue;
                        }
                    }

                    // All values are set on the entry before the MediaFilter runs, so the filter
                    // sees a complete entry.
                    LocalMedia local = LocalMedia.a();
                    local.d0(id);
                    local.k0(absolutePath);
                    local.m0(absolutePath);

                    local.b0(subFile.getName());
                    local.j0(file.getName());
                    local.Z(duration);
                    local.N(config.chooseMode);
                    local.f0(suffix);
                    local.setWidth(width);
                    local.setHeight(height);
                    local.o0(fileSize);
                    local.K(folderId);
                    local.Y(lastUpdated);
                    MediaFilter filter = config.mediaFilter;
                    // A filter returning true removes the entry.
                    if (filter!=null&&filter.filter(local)){
                        continue;
                    }
                    // This value is set after filtering, so the filter never sees it.
                    local.n0(SdkCheck.isNewApi() ? absolutePath : null);
                    mediaList.add(local);
                }
            }
        }
        return mediaList;
    }

    /**
     * 获取资源文件夹
     */
    public static LocalMediaFolder loadFolder(Context context, String folderPath) {
        ArrayList<LocalMedia> mediaList = loadMedia(context, folderPath);
        LocalMediaFolder folder = null;
        // A null list (empty path) or an empty list leaves folder null.
        if (mediaList != null && mediaList.size() > 0) {
            // The list is sorted in place before the first entry is picked, so the values the
            // folder takes from that entry follow MediaSorter's order, and the folder keeps the
            // same sorted list.
            MediaSorter.sort(mediaList);
            LocalMedia local = mediaList.get(0);
            folder = new LocalMediaFolder();
            folder.o(local.s());
            folder.m(local.t());
            folder.n(local.p());
            folder.j(local.e());
            folder.p(mediaList.size());
            folder.l(mediaList);
        }
        return folder;
    }

}
