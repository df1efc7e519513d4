/*
 * Stand-in for the app's backend: the server side of one WebSocket (RFC 6455) after the handshake.
 * It sends the lines of the data folder's WS/<path>.txt as text messages, logs the messages the
 * client sends (method "WS"), answers ping with pong and close with close. No extensions.
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Serves one WebSocket connection after the handshake. When there are lines, a pooled thread sends
 * them as text frames while readLoop reads client frames, joins fragments and records each
 * message. Both paths write through writeFrame, which locks on out.
 */
final class WebSocketSession {
    private static final int CONTINUATION = 0, TEXT = 1, BINARY = 2, CLOSE = 8, PING = 9, PONG = 10;
    private static final int MAX_MESSAGE = 16 * 1024 * 1024;
    /** Pause before each line of WS/<path>.txt is sent. */
    private static final long PAUSE_MILLIS = 100;

    private final StubServer server;
    private final InputStream in;
    private final OutputStream out;
    private final String path;
    private volatile boolean closed;
    private boolean closeSent; // guarded by out

    WebSocketSession(StubServer server, InputStream in, OutputStream out, String path) {
        this.server = server;
        this.in = in;
        this.out = out;
        this.path = path;
    }

    /** Feeds the lines (on another thread) and reads the client's frames until the socket ends. */
    void run(List<String> lines) {
        try {
            if (!lines.isEmpty()) server.execute(() -> feed(lines));
            readLoop();
        } catch (IOException e) {
            // connection gone
        } finally {
            closed = true;
        }
    }

    /** Sends one text message; false when the socket is closed. */
    boolean send(String text) {
        if (closed) return false;
        try {
            writeFrame(TEXT, text.getBytes(StandardCharsets.UTF_8));
            server.note("[stub] WS " + path + " -> " + text);
            return true;
        } catch (IOException e) {
            closed = true;
            return false;
        }
    }

    private void feed(List<String> lines) {
        try {
            for (String line : lines) {
                TimeUnit.MILLISECONDS.sleep(PAUSE_MILLIS);
                if (!send(line)) return;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void readLoop() throws IOException {
        ByteArrayOutputStream message = null;
        int messageOp = 0;
        while (true) {
            int b0 = in.read();
            int b1 = b0 < 0 ? -1 : in.read();
            if (b1 < 0) return;
            // The reserved bits RSV1 to RSV3 are ignored in this stub, whereas RFC 6455 requires
            // failing the connection when they are set without a negotiated extension.
            boolean fin = (b0 & 0x80) != 0;
            int op = b0 & 0x0F;
            long length = b1 & 0x7F;
            if (length == 126) {
                length = readNumber(2);
            } else if (length == 127) {
                length = readNumber(8);
            }
            if (length < 0 || length > MAX_MESSAGE
                    || (message != null && message.size() + length > MAX_MESSAGE)) {
                sendClose(1009);
                return;
            }
            // Unmasked client frames are accepted here, whereas RFC 6455 requires a server to
            // close the connection on any client frame that is not masked.
            byte[] mask = (b1 & 0x80) != 0 ? Connection.readExactly(in, 4) : null;
            byte[] payload = Connection.readExactly(in, (int) length);
            if (mask != null) {
                for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i & 3];
            }
            switch (op) {
                case CONTINUATION:
                    if (message == null) {
                        sendClose(1002);
                        return;
                    }
                    message.write(payload);
                    if (fin) {
                        deliver(messageOp, message.toByteArray());
                        message = null;
                    }
                    break;
                case TEXT:
                case BINARY:
                    if (fin) {
                        deliver(op, payload);
                    } else {
                        message = new ByteArrayOutputStream();
                        message.write(payload);
                        messageOp = op;
                    }
                    break;
                case CLOSE:
                    // echo the client's status code (or none), then end the connection
                    writeClose(payload.length >= 2 ? new byte[] {payload[0], payload[1]} : new byte[0]);
                    return;
                case PING:
                    writeFrame(PONG, payload);
                    break;
                case PONG:
                    break;
                default:
                    sendClose(1002);
                    return;
            }
        }
    }

    private void deliver(int op, byte[] data) {
        server.record(new Request("WS", path, "", path, Map.of(), data, 0), op == BINARY ? "(binary)" : "");
    }

    private long readNumber(int bytes) throws IOException {
        long n = 0;
        for (byte b : Connection.readExactly(in, bytes)) n = (n << 8) | (b & 0xFF);
        return n;
    }

    private void sendClose(int code) throws IOException {
        writeClose(new byte[] {(byte) (code >> 8), (byte) code});
    }

    private void writeClose(byte[] payload) throws IOException {
        synchronized (out) {
            if (closeSent) return;
            closeSent = true;
            writeFrame(CLOSE, payload);
        }
        closed = true;
    }

    /** One unmasked, unfragmented frame (servers never mask). */
    private void writeFrame(int op, byte[] payload) throws IOException {
        synchronized (out) {
            out.write(0x80 | op);
            int n = payload.length;
            if (n < 126) {
                out.write(n);
            } else if (n <= 0xFFFF) {
                out.write(126);
                out.write(n >> 8);
                out.write(n);
            } else {
                out.write(127);
                for (int shift = 56; shift >= 0; shift -= 8) out.write((int) ((long) n >> shift));
            }
            out.write(payload);
            out.flush();
        }
    }
}
