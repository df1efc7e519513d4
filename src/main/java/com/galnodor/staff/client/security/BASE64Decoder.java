/*
 * Decodes Base64 text one atom at a time inside the CharacterDecoder framework, which calls
 * decodeAtom with the number of characters in that atom. The static CONVERT table maps each
 * alphabet character to its 6-bit value and every other byte to -1.
 */
package com.galnodor.staff.client.security;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PushbackInputStream;

/**
 * Base64 decoder on the CharacterDecoder frame: four characters make an atom of up to three
 * bytes, 72 characters a line; '=' pads the last atom.
 */
public class BASE64Decoder extends CharacterDecoder {

    private static final char[] PEM = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
    private static final byte[] CONVERT = new byte[256];

    static {
        java.util.Arrays.fill(CONVERT, (byte) -1);
        for (int i = 0; i < PEM.length; i++) {
            CONVERT[PEM[i]] = (byte) i;
        }
    }

    private final byte[] buf = new byte[4];

    @Override
    protected int bytesPerAtom() {
        return 4;
    }

    @Override
    protected int bytesPerLine() {
        return 72;
    }

    @Override
    protected void decodeAtom(PushbackInputStream in, OutputStream out, int len) throws IOException {
        // Fewer than two characters cannot make even one byte.
        if (len < 2) {
            throw new CEFormatException("BASE64Decoder: Not enough bytes for an atom.");
        }
        int i;
        // Line breaks before the atom are skipped; the rest of the atom is then read into buf
        // after the first character.
        do {
            i = in.read();
            if (i == -1) {
                throw new CEStreamExhausted();
            }
        } while (i == '\n' || i == '\r');
        buf[0] = (byte) i;
        if (readBytes(in, buf, 1, len - 1) == -1) {
            throw new CEStreamExhausted();
        }
        // Padding shortens the atom: "QQ==" leaves len 2 and gives one byte, "QUI=" leaves len 3
        // and gives two.
        if (len > 3 && buf[3] == '=') {
            len = 3;
        }
        if (len > 2 && buf[2] == '=') {
            len = 2;
        }
        int a = CONVERT[buf[0] & 0xff];
        int b = CONVERT[buf[1] & 0xff];
        // The 6-bit values spread across byte boundaries: "TWFu" maps to 19, 22, 5 and 46 and
        // writes 77, 97 and 110.
        out.write((byte) (((a << 2) & 0xfc) | ((b >>> 4) & 0x3)));
        if (len > 2) {
            int c = CONVERT[buf[2] & 0xff];
            out.write((byte) (((b << 4) & 0xf0) | ((c >>> 2) & 0xf)));
            if (len > 3) {
                int d = CONVERT[buf[3] & 0xff];
                out.write((byte) (((c << 6) & 0xc0) | (d & 0x3f)));
            }
        }
    }
}
