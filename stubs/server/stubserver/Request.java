/*
 * Stand-in for the app's backend: one request as the stub server received it (method, path, query,
 * headers, body), kept in StubServer's log so tests can assert on what the app sent. WebSocket
 * messages from the client are logged as requests too, with method "WS".
 */
package stubserver;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class Request {
    private final String method;
    private final String path;
    private final String query;
    private final String target;
    private final Map<String, List<String>> headers;
    private final byte[] body;
    private final int status;

    Request(String method, String path, String query, String target,
            Map<String, List<String>> headers, byte[] body, int status) {
        this.method = method;
        this.path = path;
        this.query = query == null ? "" : query;
        this.target = target;
        TreeMap<String, List<String>> h = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        h.putAll(headers);
        this.headers = Collections.unmodifiableMap(h);
        this.body = body == null ? new byte[0] : body;
        this.status = status;
    }

    /** "GET", "POST", ...; "WS" for a message a WebSocket client sent. */
    public String method() { return method; }

    /** Decoded path without the query, runs of '/' collapsed to one (e.g. "/api/login"). */
    public String path() { return path; }

    /** Raw query string without '?', "" when there is none. */
    public String query() { return query; }

    /** The request target exactly as sent on the request line. */
    public String target() { return target; }

    /** Request headers, names case-insensitive. */
    public Map<String, List<String>> headers() { return headers; }

    /** First value of a header, or null. */
    public String header(String name) {
        List<String> v = headers.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    /** Body bytes (un-gzipped if the client sent Content-Encoding: gzip). */
    public byte[] bodyBytes() { return body.clone(); }

    /** Body as UTF-8 text ("" when there is none). */
    public String body() { return new String(body, StandardCharsets.UTF_8); }

    /** Status the stub answered with (101 for a WebSocket handshake, 0 for a WS message). */
    public int status() { return status; }

    /**
     * A parameter by name: first from the query string, then from an
     * application/x-www-form-urlencoded body. Null when absent.
     */
    public String param(String name) {
        String v = findParam(query, name);
        if (v == null) {
            String type = header("Content-Type");
            if (type != null && type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
                v = findParam(body(), name);
            }
        }
        return v;
    }

    private static String findParam(String encoded, String name) {
        if (encoded == null || encoded.isEmpty()) return null;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            if (k.equals(name)) {
                return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    @Override
    public String toString() {
        String text = body();
        if (text.length() > 300) text = text.substring(0, 300) + "...";
        return method + " " + path + (query.isEmpty() ? "" : "?" + query)
                + (text.isEmpty() ? "" : " " + text.replace('\r', ' ').replace('\n', ' '));
    }
}
