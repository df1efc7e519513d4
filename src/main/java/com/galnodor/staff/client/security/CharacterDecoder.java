package com.galnodor.staff.client.security;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;

public abstract class CharacterDecoder {

    /**
     * Return the number of encoded bytes in one atom.
     */
    protected abstract int bytesPerAtom();

    /**
     * Return the default number of encoded bytes in one line.
     */
    protected abstract int bytesPerLine();

    /**
     * This method is called by decodeBuffer before any bytes are read.
     * Subclasses may skip over a prefix of the buffer here.
     *
     * @exception java.io.IOException -
     * if an I/O error occurs
     */
    protected void startDecoding(PushbackInputStream aStream, OutputStream aOut) throws IOException {
    }

    /**
     * This method is called by decodeBuffer once the input is exhausted.
     *
     * @exception java.io.IOException -
     * if an I/O error occurs
     */
    protected void finishDecoding(PushbackInputStream aStream, OutputStream aOut) throws IOException {
    }

    /**
     * Skip to next line of input.
     *
     * @param aStream a PushbackInputStream that contains the buffer to be
     * decoded.
     * @param aOut a OutputStream for writing the decoded stream.
     * @exception java.io.IOException -
     * if an I/O error occurs
     */
    protected void endLine(PushbackInputStream aStream, OutputStream aOut) throws IOException {
    }

    /**
     * Decode one atom of aLen encoded bytes. Subclasses override this; the
     * default implementation signals the end of the input.
     *
     * @param aStream the InputStream from which to read the atom.
     * @param aOut the OutputStream into which the decoded bytes should be
     * written.
     * @exception CEStreamExhausted -
     * if at end of buffer.
     * @exception java.io.IOException -
     * if an I/O error occurs
     */
    protected void decodeAtom(PushbackInputStream aStream, OutputStream aOut, int aLen) throws IOException {
        throw new CEStreamExhausted();
    }

    /**
     * Decode the text from the InputStream and write the decoded bytes to the
     * OutputStream. This method runs until the stream has been exhausted.
     *
     * @param aIn InputStream containing encoded data.
     * @param aOut OutputStream containing the decoded bytes.
     * @exception java.io.IOException -
     * if an I/O error occurs
     */
    public void decodeBuffer(InputStream aIn, OutputStream aOut) throws IOException {
        PushbackInputStream ps = new PushbackInputStream(aIn);
        startDecoding(ps, aOut);

        while (true) {
            try {
                int length = getLineLength(ps, aOut);
                int chunk = 0;

                while (chunk + bytesPerAtom() < length) {
                    decodeAtom(ps, aOut, bytesPerAtom());
                    chunk += bytesPerAtom();
                }

                if ((chunk + bytesPerAtom()) == length) {
                    decodeAtom(ps, aOut, bytesPerAtom());
                    chunk += bytesPerAtom();

                } else {
                    decodeAtom(ps, aOut, length - chunk);
                }
                endLine(ps, aOut);
            } catch (CEStreamExhausted e) {

                break;
            }
        }
        finishDecoding(ps, aOut);
    }

    /**
     * Decode the text in the InputStream and return the decoded bytes in a byte
     * array. This method runs until the stream has been exhausted.
     *
     * @exception java.io.IOException -
     * if an I/O error occurs
     */
    public byte[] decodeString(String inputString) throws IOException {
        byte[] buffer = new byte[inputString.length()];
        inputString.getBytes(0, inputString.length(), buffer, 0);

        ByteArrayInputStream bufIn = new ByteArrayInputStream(buffer);
        ByteArrayOutputStream bufOut = new ByteArrayOutputStream();

        decodeBuffer(bufIn, bufOut);
        return bufOut.toByteArray();
    }

    /**
     * Return the length of the next line in bytes.
     *
     * @param aStream a PushbackInputStream that contains the buffer to be
     * decoded.
     * @param aOut a OutputStream for writing the decoded stream.
     * @exception java.io.IOException -
     * if an I/O error occurs
     */
    protected int getLineLength(PushbackInputStream aStream, OutputStream aOut) throws IOException {
        return bytesPerLine();
    }

    /**
     * Read bytes from an input stream. Returns -1 if the stream ends before
     * any byte was read.
     */
    protected int readBytes(InputStream aIn, byte data[], int offset, int maxBytes) throws IOException {
        for (int i = 0; i < maxBytes; i++) {
            int inputByte = aIn.read();

            if (inputByte == -1) {
                return i == 0 ? -1 : i;
            } else {

                data[i + offset] = (byte) inputByte;
            }
        }
        return maxBytes;
    }
}
