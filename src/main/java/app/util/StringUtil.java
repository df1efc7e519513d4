package app.util;

/** Strings that may be missing. */
public final class StringUtil {
    private StringUtil() {
    }

    /** The value, or the default when it is null or empty. */
    public static String valueOrDefault(String value, String defaultValue) {
        return value == null || value.isEmpty() ? defaultValue : value;
    }
}
