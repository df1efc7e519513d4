// Stand-in for the app's event-analytics SDK (called under the package "analytics"), which no
// registry here serves.
package analytics;

public final class ConfigUtils {
    private ConfigUtils() {
    }

    /** The report address for a domain: the domain itself with the given path, if any, appended. */
    public static String resolveUrl(String domain, String path) {
        if (domain == null) {
            return null;
        }
        return path == null || path.isEmpty() ? domain : domain.replaceAll("/+$", "") + "/" + path.replaceAll("^/+", "");
    }
}
