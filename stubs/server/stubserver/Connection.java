/*
 * Stand-in for the app's backend: one client connection of the stub server, spoken as plain
 * HTTP/1.1 (request line, headers, Content-Length or chunked bodies, Expect: 100-continue,
 * keep-alive). A GET with "Upgrade: websocket" is handed to WebSocketSession after the handshake.
 */
package stubserver;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.GZIPInputStream;

final class Connection {
    private static final int MAX_LINE = 64 * 1024;
    private static final int MAX_BODY = 256 * 1024 * 1024;
    /** The fixed GUID RFC 6455 appends to Sec-WebSocket-Key before hashing. */
    private static final String WS_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    private final StubServer server;
    private final Socket socket;

    Connection(StubServer server, Socket socket) {
        this.server = server;
        this.socket = socket;
    }

    void run() {
        try {
            socket.setTcpNoDelay(true);
            InputStream in = new BufferedInputStream(socket.getInputStream());
            OutputStream out = new BufferedOutputStream(socket.getOutputStream());
            while (true) {
                String line = readLine(in);
                if (line == null) return;
                if (line.isEmpty()) continue; // stray CRLF between requests
                String[] parts = line.split(" ");
                if (parts.length != 3 || !parts[2].startsWith("HTTP/1.")) {
                    writeResponse(out, 400, Map.of(), new byte[0], false, true);
                    return;
                }
                String method = parts[0].toUpperCase(Locale.ROOT);
                String target = parts[1];
                Map<String, List<String>> headers = readHeaders(in);
                if ("100-continue".equalsIgnoreCase(first(headers, "Expect"))) {
                    out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                }
                byte[] body = readBody(in, headers);
                String connection = String.valueOf(first(headers, "Connection")).toLowerCase(Locale.ROOT);
                boolean keepAlive = parts[2].equals("HTTP/1.0") ? connection.contains("keep-alive") : !connection.contains("close");

                String rawPath = target;
                if (rawPath.startsWith("http://") || rawPath.startsWith("https://")) {
                    // absolute form: the server is the proxy for a host the app names; the host
                    // (without port) becomes the first path segment, "http://h.example/a" -> "/h.example/a"
                    int start = rawPath.indexOf("://") + 3;
                    int slash = rawPath.indexOf('/', start);
                    String host = (slash < 0 ? rawPath.substring(start) : rawPath.substring(start, slash)).replaceAll(":\\d+$", "");
                    rawPath = "/" + host + (slash < 0 ? "/" : rawPath.substring(slash));
                }
                int hash = rawPath.indexOf('#');
                if (hash >= 0) rawPath = rawPath.substring(0, hash);
                int q = rawPath.indexOf('?');
                String query = q < 0 ? "" : rawPath.substring(q + 1);
                String path = StubServer.normalizePath(percentDecode(q < 0 ? rawPath : rawPath.substring(0, q)));

                if (method.equals("GET") && "websocket".equalsIgnoreCase(first(headers, "Upgrade"))
                        && connection.contains("upgrade")) {
                    upgrade(in, out, path, query, target, headers, body);
                    return;
                }
                StubServer.Answer a = server.lookup(method, path);
                server.record(new Request(method, path, query, target, headers, body, a.status()), a.source());
                writeResponse(out, a.status(), a.headers(), a.body(), method.equals("HEAD"), !keepAlive);
                if (!keepAlive) return;
            }
        } catch (IOException e) {
            // the client went away or spoke nonsense: drop the connection
        }
    }

    private void upgrade(InputStream in, OutputStream out, String path, String query, String target,
                         Map<String, List<String>> headers, byte[] body) throws IOException {
        String key = first(headers, "Sec-WebSocket-Key");
        StubServer.WsPlan plan = server.wsPlan(path);
        int refuse = key == null ? 400 : plan.refuseStatus();
        if (refuse != 0) {
            server.record(new Request("GET", path, query, target, headers, body, refuse), "websocket refused " + plan.source());
            writeResponse(out, refuse, Map.of(), new byte[0], false, true);
            return;
        }
        Map<String, String> h = new LinkedHashMap<>();
        h.put("Upgrade", "websocket");
        h.put("Connection", "Upgrade");
        h.put("Sec-WebSocket-Accept", acceptKey(key));
        String protocols = first(headers, "Sec-WebSocket-Protocol");
        // Only the first subprotocol the client offers is echoed back, whatever it names; RFC 6455
        // has a server pick one it supports.
        if (protocols != null) h.put("Sec-WebSocket-Protocol", protocols.split(",")[0].strip());
        WebSocketSession session = new WebSocketSession(server, in, out, path);
        server.record(new Request("GET", path, query, target, headers, body, 101), "websocket " + plan.source());
        writeResponse(out, 101, h, new byte[0], false, false);
        session.run(plan.lines());
    }

    static String acceptKey(String key) {
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            byte[] digest = sha1.digest((key.strip() + WS_GUID).getBytes(StandardCharsets.ISO_8859_1));
            return Base64.getEncoder().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static void writeResponse(OutputStream out, int status, Map<String, String> headers, byte[] body,
                              boolean headOnly, boolean close) throws IOException {
        boolean noBody = status < 200 || status == 204 || status == 304;
        StringBuilder b = new StringBuilder("HTTP/1.1 ").append(status).append(' ').append(reason(status)).append("\r\n");
        for (Map.Entry<String, String> e : headers.entrySet()) {
            String n = e.getKey().toLowerCase(Locale.ROOT);
            if (n.equals("content-length") || n.equals("transfer-encoding") || (n.equals("connection") && status != 101)) continue;
            b.append(e.getKey()).append(": ").append(e.getValue()).append("\r\n");
        }
        if (!noBody) b.append("Content-Length: ").append(body.length).append("\r\n");
        if (close) b.append("Connection: close\r\n");
        b.append("\r\n");
        out.write(b.toString().getBytes(StandardCharsets.UTF_8));
        if (!noBody && !headOnly) out.write(body);
        out.flush();
    }

    static String reason(int status) {
        switch (status) {
            case 101: return "Switching Protocols";
            case 200: return "OK";
            case 201: return "Created";
            case 204: return "No Content";
            case 301: return "Moved Permanently";
            case 302: return "Found";
            case 304: return "Not Modified";
            case 400: return "Bad Request";
            case 401: return "Unauthorized";
            case 403: return "Forbidden";
            case 404: return "Not Found";
            case 405: return "Method Not Allowed";
            case 500: return "Internal Server Error";
            case 502: return "Bad Gateway";
            case 503: return "Service Unavailable";
            default: return "Status";
        }
    }

    private static Map<String, List<String>> readHeaders(InputStream in) throws IOException {
        Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        while (true) {
            String line = readLine(in);
            if (line == null) throw new EOFException("end of stream in headers");
            if (line.isEmpty()) return headers;
            int colon = line.indexOf(':');
            if (colon <= 0) continue;
            headers.computeIfAbsent(line.substring(0, colon).strip(), k -> new ArrayList<>())
                    .add(line.substring(colon + 1).strip());
        }
    }

    private static byte[] readBody(InputStream in, Map<String, List<String>> headers) throws IOException {
        byte[] body;
        String te = first(headers, "Transfer-Encoding");
        if (te != null && te.toLowerCase(Locale.ROOT).contains("chunked")) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            while (true) {
                String sizeLine = readLine(in);
                if (sizeLine == null) throw new EOFException("end of stream in chunked body");
                int semi = sizeLine.indexOf(';');
                int size = Integer.parseInt((semi < 0 ? sizeLine : sizeLine.substring(0, semi)).strip(), 16);
                if (size == 0) break;
                if (size < 0 || buf.size() + size > MAX_BODY) throw new IOException("chunk too large");
                buf.write(readExactly(in, size));
                readLine(in); // CRLF after the chunk
            }
            // Trailer fields are read and discarded, so they never reach the headers or the logged
            // request.
            while (true) { // trailers
                String t = readLine(in);
                if (t == null || t.isEmpty()) break;
            }
            body = buf.toByteArray();
        } else {
            String cl = first(headers, "Content-Length");
            long length = cl == null ? 0 : Long.parseLong(cl.strip());
            if (length < 0 || length > MAX_BODY) throw new IOException("bad Content-Length " + cl);
            body = readExactly(in, (int) length);
        }
        // A gzip request body is unpacked before it is logged. One that fails to unpack is kept as
        // sent rather than refused.
        if ("gzip".equalsIgnoreCase(first(headers, "Content-Encoding")) && body.length > 0) {
            try (GZIPInputStream gz = new GZIPInputStream(new ByteArrayInputStream(body))) {
                body = gz.readAllBytes();
            } catch (IOException e) {
                // keep the raw bytes
            }
        }
        return body;
    }

    static byte[] readExactly(InputStream in, int n) throws IOException {
        byte[] b = in.readNBytes(n);
        if (b.length != n) throw new EOFException("wanted " + n + " bytes, got " + b.length);
        return b;
    }

    /** A CRLF (or LF) ended line as ISO-8859-1, without the ending; null at end of stream. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream(128);
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') break;
            if (buf.size() >= MAX_LINE) throw new IOException("line too long");
            buf.write(c);
        }
        if (c == -1 && buf.size() == 0) return null;
        byte[] b = buf.toByteArray();
        int n = b.length > 0 && b[b.length - 1] == '\r' ? b.length - 1 : b.length;
        return new String(b, 0, n, StandardCharsets.ISO_8859_1);
    }

    private static String first(Map<String, List<String>> headers, String name) {
        List<String> v = headers.get(name);
        return v == null || v.isEmpty() ? null : String.join(", ", v);
    }

    /** %XX decoding as UTF-8 ('+' stays '+': it is only a space in queries). */
    static String percentDecode(String s) {
        if (s.indexOf('%') < 0) return s;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length() && hex(s.charAt(i + 1)) >= 0 && hex(s.charAt(i + 2)) >= 0) {
                buf.write(hex(s.charAt(i + 1)) * 16 + hex(s.charAt(i + 2)));
                i += 2;
            } else {
                int cp = s.codePointAt(i);
                byte[] b = new String(Character.toChars(cp)).getBytes(StandardCharsets.UTF_8);
                buf.write(b, 0, b.length);
                i += Character.charCount(cp) - 1;
            }
        }
        return buf.toString(StandardCharsets.UTF_8);
    }

    private static int hex(char c) {
        return Character.digit(c, 16);
    }
}
