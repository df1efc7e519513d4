/*
 * Callback for received data: whole frames by content type, or topic chunks with stream id and
 * timestamp.
 */
package app.channel;

import java.nio.ByteBuffer;

public interface MessageListener {
    void onFrame(int contentType, ByteBuffer buffer);

    void onChunk(String topic, ByteBuffer buffer, int chunkStreamId, long timestamp);
}
