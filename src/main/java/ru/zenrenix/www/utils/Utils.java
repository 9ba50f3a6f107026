package ru.zenrenix.www.utils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Readers of the dispatch-server packets. Numbers are little-endian: the lowest byte comes first.
 */
public class Utils {

    public static int ByteaToInt(byte[] buffer, int offset) {
        return (buffer[offset] & 0xFF)
                | (buffer[offset + 1] & 0xFF) << 8
                | (buffer[offset + 2] & 0xFF) << 16
                | (buffer[offset + 3] & 0xFF) << 24;
    }

    public static short ByteaToShort(byte[] buffer, int offset) {
        return (short) ((buffer[offset] & 0xFF) | (buffer[offset + 1] & 0xFF) << 8);
    }

    public static float ByteaToFloat(byte[] buffer, int offset) {
        return Float.intBitsToFloat(ByteaToInt(buffer, offset));
    }

    /**
     * Decodes length bytes from offset in the given charset; the charset falls back to the
     * platform's when its name is unknown.
     */
    public static String ByteaToString(byte[] buffer, int offset, int length, String charsetName) {
        try {
            return new String(buffer, offset, length, charsetName);
        } catch (UnsupportedEncodingException e) {
            return new String(buffer, offset, length, Charset.defaultCharset());
        }
    }
}
