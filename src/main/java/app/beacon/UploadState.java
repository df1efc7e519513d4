package app.beacon;

/**
 * 上传状态
 */
public class UploadState {
    /**
     * 是否繁忙(true:繁忙,false:空闲)
     */
    public static boolean busy;
}
