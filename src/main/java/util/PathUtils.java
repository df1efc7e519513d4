package util;

/**
 * Where the app keeps its own files.
 */
public class PathUtils {

    /**
     * The app's internal files directory.
     */
    public static String getBaseDir() {
        return com.blankj.utilcode.util.PathUtils.getInternalAppFilesPath();
    }
}
