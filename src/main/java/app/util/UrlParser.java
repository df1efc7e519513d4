/*
 * Splits a URL at its first '?' into a path and raw, undecoded query values. Pairs split on '&'
 * and then at their first '=', so "k=a=b" maps k to "a=b".
 */
package app.util;

import java.util.LinkedHashMap;
import java.util.Map;

/** Splits a route URL into its path and its query parameters (name to value, in order). */
public class UrlParser {
    private final String path;
    private final Map<String, String> params;

    private UrlParser(String path, Map<String, String> params) {
        this.path = path;
        this.params = params;
    }

    public static UrlParser parse(String url) {
        Map<String, String> params = new LinkedHashMap<>();
        int q = url.indexOf('?');
        if (q < 0) {
            return new UrlParser(url, params);
        }
        // "a?x=1&y&&x=2" gives x→"2" (the repeat overwrites but keeps its first place), y→"", and
        // skips the empty pair.
        for (String pair : url.substring(q + 1).split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            if (eq < 0) {
                params.put(pair, "");
            } else {
                params.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return new UrlParser(url.substring(0, q), params);
    }

    public Map<String, String> getParams() {
        // The live map is returned, so a caller's changes show through this parser.
        return params;
    }
}
