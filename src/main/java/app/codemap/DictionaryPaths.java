package app.codemap;

/**
 * 字库字典表路径
 */
public final class DictionaryPaths {
    /**
     * 字典文件路径
     */
    public static String path = null;
}
