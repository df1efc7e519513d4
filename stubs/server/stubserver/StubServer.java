/*
 * Stand-in for the app's backend: a plain HTTP/1.1 + WebSocket server on loopback (127.0.0.1). It
 * answers each request with what the run's data folder holds for its method and path, 404 where it
 * holds none, and logs what it was sent (in memory, and one line a request on stderr). JDK only.
 *
 * Use: StubServer.get() starts the one server of the JVM (port from -Dstubserver.port, else a free
 * one) and sets -Dstaff.server to its base URL "http://127.0.0.1:<port>"; serve(dir) switches the
 * data folder (and clears the log and the sequence counters). Standalone:
 *   java stubserver.StubServer <dataDir> [port]      (prints the base URL, runs until killed)
 *
 * Proxy: get() also sets -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>, so requests to a host the app names
 * arrive in absolute form ("POST http://h.example/a/b"); they are looked up as "/h.example/a/b".
 *
 * Data folder D, for a request "METHOD /a/b/c?x=1" (query ignored for lookup; path percent-decoded,
 * runs of '/' collapsed; a path ending in '/' is looked up as ".../index"; HEAD uses GET's files):
 *   1. D/METHOD/a/b/c.N.json or c.N.status (N = 1, 2, ...): a sequence; the k-th call gets step k
 *      (steps in numeric order), the last step repeats. Counters reset on serve() / resetSequences().
 *   2. D/METHOD/a/b/c.json (and/or c.status): the answer, as application/json; charset=utf-8.
 *   3. D/METHOD/a/b/c: a file by its exact name (e.g. GET /files/logo.jpg -> D/GET/files/logo.jpg),
 *      served as found with a content type from its extension (.jpg, .png, .apk, .zip, ...).
 *   4. otherwise 404 with {"error":"no stub data","method":"...","path":"..."}.
 * Status: a sibling ".status" file (c.status, c.2.status; for an exact-name file: logo.jpg.status)
 * holds the status code on its first line; any further "Name: value" lines are response headers.
 * Without one the status is 200. A .status file alone answers with that status and an empty body.
 * WebSocket: a GET /p with "Upgrade: websocket" is accepted (unless D/WS/p.status exists, whose
 * status then refuses it); the server then sends each non-blank line of D/WS/p.txt as one text
 * message, pausing 100 ms before each, and keeps the socket open. Messages the client sends are
 * logged as requests with method "WS"; ping gets pong, close gets close.
 */
package stubserver;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import java.util.stream.Stream;

public final class StubServer {
    /** System property that get() sets to the base URL; the app's config reads it. */
    public static final String BASE_URL_PROPERTY = "staff.server";
    /** System property get() takes its port from (0 or unset: a free port). */
    public static final String PORT_PROPERTY = "stubserver.port";
    static final String JSON = "application/json; charset=utf-8";

    private static StubServer instance;

    private final ServerSocket serverSocket;
    private final ExecutorService threads;
    private final Map<String, AtomicInteger> sequences = new ConcurrentHashMap<>();
    private final List<Request> log = new ArrayList<>();
    private final ReentrantLock logLock = new ReentrantLock();
    private final Condition logged = logLock.newCondition();
    private volatile Path dataDir;
    private volatile boolean quiet = Boolean.getBoolean("stubserver.quiet");

    /** The JVM's one server: started on first call, then the same instance (and port). */
    public static synchronized StubServer get() {
        if (instance == null) {
            try {
                instance = start(Integer.getInteger(PORT_PROPERTY, 0));
            } catch (IOException e) {
                throw new UncheckedIOException("stub server: cannot listen", e);
            }
            System.setProperty(BASE_URL_PROPERTY, instance.baseUrl());
            // hosts that the app's code names (http) reach this server as their proxy
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(instance.port()));
        }
        return instance;
    }

    /** A separate server on 127.0.0.1:port (0 = a free port); it does not touch staff.server. */
    public static StubServer start(int port) throws IOException {
        ServerSocket ss = new ServerSocket();
        ss.setReuseAddress(true);
        ss.bind(new InetSocketAddress(InetAddress.getByAddress(new byte[] {127, 0, 0, 1}), port), 64);
        return new StubServer(ss);
    }

    private StubServer(ServerSocket serverSocket) {
        this.serverSocket = serverSocket;
        AtomicInteger n = new AtomicInteger();
        this.threads = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver-" + n.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        Thread acceptor = new Thread(this::acceptLoop, "stubserver-accept-" + port());
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public static void main(String[] args) throws InterruptedException {
        if (args.length < 1 || args.length > 2) {
            System.err.println("usage: java stubserver.StubServer <dataDir> [port]");
            System.exit(2);
        }
        if (args.length == 2) System.setProperty(PORT_PROPERTY, String.valueOf(Integer.parseInt(args[1])));
        StubServer server = get().serve(Paths.get(args[0]));
        System.out.println(server.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }

    // ---- public API -------------------------------------------------------------------------

    public int port() { return serverSocket.getLocalPort(); }

    /** "http://127.0.0.1:<port>" (no trailing slash). */
    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    /** baseUrl() + path, e.g. url("/api/x"). */
    public String url(String path) { return baseUrl() + (path.startsWith("/") ? "" : "/") + path; }

    /** Switches the data folder; clears the request log and the sequence counters. */
    public StubServer serve(Path dir) {
        Path d = dir.toAbsolutePath().normalize();
        if (!Files.isDirectory(d)) System.err.println("[stub] warning: data folder " + d + " is not a directory");
        dataDir = d;
        resetSequences();
        clearRequests();
        if (!quiet) System.err.println("[stub] " + baseUrl() + " serves " + d);
        return this;
    }

    /** serve() a directory found on the class path, e.g. serveResource("/stub/login"). */
    public StubServer serveResource(String resourceDir) {
        String name = resourceDir.startsWith("/") ? resourceDir.substring(1) : resourceDir;
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        URL url = cl == null ? null : cl.getResource(name);
        if (url == null) url = StubServer.class.getClassLoader().getResource(name);
        if (url == null) throw new IllegalArgumentException("stub data not on the class path: " + resourceDir);
        try {
            return serve(Paths.get(url.toURI()));
        } catch (URISyntaxException | RuntimeException e) {
            throw new IllegalArgumentException("stub data is not a folder: " + url, e);
        }
    }

    /** Starts every sequence (c.1.json, c.2.json, ...) from its first step again. */
    public void resetSequences() { sequences.clear(); }

    /** No stderr log lines when true (also -Dstubserver.quiet=true). */
    public StubServer quiet(boolean q) { quiet = q; return this; }

    /** Everything logged so far, oldest first. */
    public List<Request> requests() {
        logLock.lock();
        try {
            return Collections.unmodifiableList(new ArrayList<>(log));
        } finally {
            logLock.unlock();
        }
    }

    /** Requests to this method (null = any) and path ("/a/b", or "/a/b?x=1" to match the query too). */
    public List<Request> requests(String method, String path) {
        List<Request> out = new ArrayList<>();
        for (Request r : requests()) if (matches(r, method, path)) out.add(r);
        return out;
    }

    /** The last request to this method (null = any) and path, or null. */
    public Request last(String method, String path) {
        List<Request> all = requests(method, path);
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** Body text of the last request to this method and path, or null when there was none. */
    public String lastBody(String method, String path) {
        Request r = last(method, path);
        return r == null ? null : r.body();
    }

    /**
     * Waits until a request to this method and path arrives (or is already in the log) and returns
     * the last one; null after timeoutMillis.
     */
    public Request await(String method, String path, long timeoutMillis) throws InterruptedException {
        long nanos = TimeUnit.MILLISECONDS.toNanos(timeoutMillis);
        logLock.lock();
        try {
            while (true) {
                for (int i = log.size() - 1; i >= 0; i--) if (matches(log.get(i), method, path)) return log.get(i);
                if (nanos <= 0) return null;
                nanos = logged.awaitNanos(nanos);
            }
        } finally {
            logLock.unlock();
        }
    }

    public void clearRequests() {
        logLock.lock();
        try {
            log.clear();
        } finally {
            logLock.unlock();
        }
    }

    // ---- inside -----------------------------------------------------------------------------

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            Socket s;
            try {
                s = serverSocket.accept();
            } catch (IOException e) {
                if (serverSocket.isClosed()) return;
                continue;
            }
            try {
                threads.execute(() -> {
                    try {
                        new Connection(this, s).run();
                    } finally {
                        closeQuietly(s);
                    }
                });
            } catch (RejectedExecutionException e) {
                closeQuietly(s);
            }
        }
    }

    void execute(Runnable r) {
        threads.execute(r);
    }

    void record(Request r, String note) {
        logLock.lock();
        try {
            log.add(r);
            logged.signalAll();
        } finally {
            logLock.unlock();
        }
        String text = printable(r.bodyBytes());
        note(r.method().equals("WS") ? "[stub] WS " + r.path() + " <- " + text
                : "[stub] " + r.method() + " " + r.target() + " -> " + r.status() + " " + note
                  + (text.isEmpty() ? "" : "  sent: " + text));
    }

    /** The body as one line of text for the log, or "<N bytes>" when it isn't text. */
    private static String printable(byte[] body) {
        try {
            String t = StandardCharsets.UTF_8.newDecoder().decode(java.nio.ByteBuffer.wrap(body)).toString();
            for (char c : t.toCharArray()) if (c < 0x20 && c != '\t' && c != '\r' && c != '\n') return "<" + body.length + " bytes>";
            return t.replace('\r', ' ').replace('\n', ' ');
        } catch (java.nio.charset.CharacterCodingException e) {
            return "<" + body.length + " bytes>";
        }
    }

    void note(String line) {
        if (!quiet) System.err.println(line.length() > 500 ? line.substring(0, 500) + "..." : line);
    }

    /** An answer to give: status, extra headers, body, and the file it came from (for the log). */
    record Answer(int status, Map<String, String> headers, byte[] body, String source) { }

    /** Looks up the answer for METHOD path in the data folder (see the top of this file). */
    Answer lookup(String method, String path) {
        String dirName = method.equals("HEAD") ? "GET" : method;
        Path root = dataDir;
        if (root == null) return notFound(method, path, "(no data folder)");
        try {
            Path base = resolve(root.resolve(dirName), path);
            if (base == null) return notFound(method, path, "(bad path)");
            Path dir = base.getParent();
            String name = base.getFileName().toString();
            String stem = sequenceStep(dir, name, dirName + " " + base);
            if (stem == null && (Files.isRegularFile(dir.resolve(name + ".json"))
                    || Files.isRegularFile(dir.resolve(name + ".status")))) {
                stem = name;
            }
            if (stem != null) {
                return answer(root, dir.resolve(stem + ".json"), dir.resolve(stem + ".status"), JSON);
            }
            if (Files.isRegularFile(base)) {
                return answer(root, base, dir.resolve(name + ".status"), contentType(name));
            }
            return notFound(method, path, "(no " + root.relativize(dir.resolve(name + ".json")) + ")");
        } catch (IOException | RuntimeException e) {
            byte[] body = ("{\"error\":\"stub: " + jsonEscape(String.valueOf(e)) + "\"}").getBytes(StandardCharsets.UTF_8);
            return new Answer(500, Map.of("Content-Type", JSON), body, "(error " + e + ")");
        }
    }

    /** What a WebSocket on path gets: WS/<p>.txt lines, or refusal with WS/<p>.status (refuseStatus != 0). */
    record WsPlan(int refuseStatus, List<String> lines, String source) { }

    WsPlan wsPlan(String path) throws IOException {
        Path root = dataDir;
        if (root == null) return new WsPlan(0, List.of(), "(no data folder)");
        Path base = resolve(root.resolve("WS"), path);
        if (base == null) return new WsPlan(400, List.of(), "(bad path)");
        Path dir = base.getParent();
        String name = base.getFileName().toString();
        Path status = dir.resolve(name + ".status");
        if (Files.isRegularFile(status)) {
            return new WsPlan(readStatus(status, new LinkedHashMap<>()), List.of(), root.relativize(status).toString());
        }
        Path txt = dir.resolve(name + ".txt");
        if (!Files.isRegularFile(txt)) return new WsPlan(0, List.of(), "(no " + root.relativize(txt) + ")");
        List<String> lines = new ArrayList<>();
        for (String l : Files.readAllLines(txt, StandardCharsets.UTF_8)) if (!l.isBlank()) lines.add(l);
        return new WsPlan(0, lines, root.relativize(txt).toString());
    }

    /** methodDir + path as a file ("/" endings become "index"); null for paths leaving the folder. */
    private static Path resolve(Path methodDir, String path) {
        String rel = path.startsWith("/") ? path.substring(1) : path;
        if (rel.isEmpty() || rel.endsWith("/")) rel += "index";
        for (String seg : rel.split("/")) {
            if (seg.equals("..") || seg.equals(".") || seg.indexOf('\\') >= 0 || seg.indexOf('\0') >= 0) return null;
        }
        try {
            return methodDir.resolve(rel);
        } catch (InvalidPathException e) {
            return null;
        }
    }

    /** "c.N" for the step this call gets when c.N.json / c.N.status files exist, else null. */
    private String sequenceStep(Path dir, String name, String key) throws IOException {
        if (!Files.isDirectory(dir)) return null;
        TreeSet<Integer> steps = new TreeSet<>();
        String prefix = name + ".";
        try (Stream<Path> files = Files.list(dir)) {
            files.forEach(f -> {
                String fn = f.getFileName().toString();
                if (!fn.startsWith(prefix)) return;
                String rest = fn.substring(prefix.length());
                int dot = rest.indexOf('.');
                if (dot < 1 || dot > 9) return;
                String num = rest.substring(0, dot);
                String ext = rest.substring(dot);
                if (num.chars().allMatch(Character::isDigit) && (ext.equals(".json") || ext.equals(".status"))) {
                    steps.add(Integer.parseInt(num));
                }
            });
        }
        if (steps.isEmpty()) return null;
        List<Integer> ordered = new ArrayList<>(steps);
        int k = sequences.computeIfAbsent(key, x -> new AtomicInteger()).getAndIncrement();
        return name + "." + ordered.get(Math.min(k, ordered.size() - 1));
    }

    private static Answer answer(Path root, Path bodyFile, Path statusFile, String type) throws IOException {
        Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        int status = 200;
        String source;
        if (Files.isRegularFile(bodyFile)) {
            headers.put("Content-Type", type);
            source = root.relativize(bodyFile).toString();
        } else {
            source = root.relativize(statusFile).toString();
        }
        if (Files.isRegularFile(statusFile)) {
            status = readStatus(statusFile, headers);
            if (Files.isRegularFile(bodyFile)) source += " + " + statusFile.getFileName();
        }
        byte[] body = Files.isRegularFile(bodyFile) ? Files.readAllBytes(bodyFile) : new byte[0];
        return new Answer(status, headers, body, source);
    }

    /** First line: the status code; further "Name: value" lines go into headers. */
    private static int readStatus(Path file, Map<String, String> headers) throws IOException {
        Integer status = null;
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            String l = line.strip();
            if (l.isEmpty()) continue;
            if (status == null) {
                status = Integer.parseInt(l);
            } else {
                int colon = l.indexOf(':');
                if (colon > 0) headers.put(l.substring(0, colon).strip(), l.substring(colon + 1).strip());
            }
        }
        if (status == null || status < 100 || status > 999) throw new IOException("no status code in " + file);
        return status;
    }

    private static Answer notFound(String method, String path, String source) {
        String body = "{\"error\":\"no stub data\",\"method\":\"" + jsonEscape(method)
                + "\",\"path\":\"" + jsonEscape(path) + "\"}";
        return new Answer(404, Map.of("Content-Type", JSON), body.getBytes(StandardCharsets.UTF_8), source);
    }

    static String contentType(String fileName) {
        String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
        switch (ext) {
            case "json": return JSON;
            case "jpg": case "jpeg": return "image/jpeg";
            case "png": return "image/png";
            case "gif": return "image/gif";
            case "webp": return "image/webp";
            case "apk": return "application/vnd.android.package-archive";
            case "zip": return "application/zip";
            case "pdf": return "application/pdf";
            case "mp4": return "video/mp4";
            case "mp3": return "audio/mpeg";
            case "txt": return "text/plain; charset=utf-8";
            case "html": case "htm": return "text/html; charset=utf-8";
            case "xml": return "application/xml";
            case "js": return "application/javascript";
            case "css": return "text/css";
            default:
                String guess = URLConnection.guessContentTypeFromName(fileName);
                return guess != null ? guess : "application/octet-stream";
        }
    }

    static String jsonEscape(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        return b.toString();
    }

    /** Collapses runs of '/' (the form request paths are logged and looked up in). */
    static String normalizePath(String path) {
        String p = path.replaceAll("/{2,}", "/");
        return p.startsWith("/") ? p : "/" + p;
    }

    private static boolean matches(Request r, String method, String path) {
        if (method != null && !method.equalsIgnoreCase(r.method())) return false;
        if (path == null) return true;
        int q = path.indexOf('?');
        if (q < 0) return r.path().equals(normalizePath(path));
        return r.path().equals(normalizePath(path.substring(0, q))) && r.query().equals(path.substring(q + 1));
    }

    static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
            // already gone
        }
    }
}
