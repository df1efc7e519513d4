package camera.recording;

import android.media.Image;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class YuvToNv21Converter {
    public ByteBuffer toNv21(Image.Plane[] planes, int width, int height) {
        // Y takes width*height bytes and interleaved VU half that again; for 640x480 that is
        // 307200 + 153600 = 460800.
        byte[] nv21 = new byte[width * height + ((width * height) / 4 * 2)];

        // If the U plane buffer starts one byte later than the V plane buffer and
        // their lengths are the same, then there is interleaved UV (NV21) in the
        // U and V plane and we can copy the data directly.
        if (hasInterleavedUv(planes, width, height)) {
            planes[0].getBuffer().get(nv21, 0, width * height);
            ByteBuffer uBuffer = planes[1].getBuffer();
            // NV21 puts V first, so the first V byte is taken from the V buffer and the rest comes
            // from U, which already holds the pairs shifted by one.
            planes[2].getBuffer().get(nv21, width * height, 1);
            // Copies width*height/2 - 1 bytes, which with the V byte fills the 153600-byte chroma
            // area for 640x480.
            uBuffer.get(nv21, width * height + 1,  ((2 * (width * height)) / 4) - 1);

            return ByteBuffer.wrap(nv21);
        }

        copyPlaneData(planes[0], width, height, nv21, 0, 1);
        // U goes to odd offsets and V, below, to even offsets from width*height, both with step 2,
        // interleaving VU.
        copyPlaneData(planes[1], width, height, nv21, width * height + 1, 2);
        copyPlaneData(planes[2], width, height, nv21, width * height, 2);
        return ByteBuffer.wrap(nv21);
    }

    private static boolean hasInterleavedUv(Image.Plane[] planes, int width, int height) {
        ByteBuffer uBuffer = planes[1].getBuffer();
        ByteBuffer vBuffer = planes[2].getBuffer();
        int vBufferPos = vBuffer.position();
        int uBufferLimit = uBuffer.limit();
        vBuffer.position(vBufferPos + 1);
        uBuffer.limit(uBufferLimit - 1);
        // V without its first byte must equal U without its last byte, with width*height/2 - 2
        // bytes left; position and limit are restored afterwards.
        boolean interleaved = vBuffer.remaining() == (((2 * (width * height)) / 4) - 2)
                && vBuffer.compareTo(uBuffer) == 0;
        vBuffer.position(vBufferPos);
        uBuffer.limit(uBufferLimit);
        return interleaved;
    }

    private static void copyPlaneData(
            Image.Plane plane, int width, int height, byte[] nv21, int offset, int pixelStride)
            throws IllegalStateException {
        ByteBuffer buffer = plane.getBuffer();
        buffer.rewind();

        // Number of rows, counting a last row shorter than the row stride.
        int numRow = ((buffer.limit()) + plane.getRowStride() - 1) / plane.getRowStride();

        // An empty buffer copies nothing and leaves that region zero.
        if (numRow == 0) return;
        // Full Y plane gives width; for 640x480 chroma with 240 rows, 640 / (480 / 240) = 320.
        // numRow above height divides by zero.
        int rowLength = width / (height / numRow);

        int startPos = 0;
        for (int row = 0; row < numRow; row++) {
            int pos = startPos;
            for (int col = 0; col < rowLength; col++) {
                nv21[offset] = buffer.get(pos);
                offset += pixelStride;
                pos += plane.getPixelStride();
            }
            startPos += plane.getRowStride();
        }
    }
}
