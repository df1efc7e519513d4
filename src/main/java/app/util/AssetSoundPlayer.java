/*
 * Plays one sound file from the app's assets once, at full volume, with a new MediaPlayer for each
 * call. prepare() runs synchronously, so the call blocks until the file is ready. The player
 * releases itself when playback completes or reports an error. The static field holds only the
 * latest player, and each call overwrites it.
 */
package app.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * 播放assets目录的声音文件的工具类
 */
public class AssetSoundPlayer {
    private static MediaPlayer player;
    public static void playAssetSound(Context context, String fileName) {

        player = new MediaPlayer();
        AssetManager assetManager = context.getAssets();
        AssetFileDescriptor afd = null;
        try {
            // 获取AssetFileDescriptor对象
            afd = assetManager.openFd(fileName);
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            player.setLooping(false);
            // 设置音量为最大，范围在0到1之间
            player.setVolume(1.0f, 1.0f);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The player is released once playback finishes, so it cannot be played again.
                    mp.stop();
                    mp.release();
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    mp.stop();
                    mp.release();
                    return false;
                }
            });
            // 准备播放
            player.prepare();
            // 开始播放
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
            // No listener fires on this path, so the player is released here.
            player.release();
        } finally {
            try {
                // 确保AssetFileDescriptor被关闭
                if (afd != null) {
                    afd.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
