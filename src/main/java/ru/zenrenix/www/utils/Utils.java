package ru.zenrenix.www.utils;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Locale;

/**
 * Readers of the dispatch-server packets. Numbers are little-endian: the lowest byte comes first.
 */
public class Utils {

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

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

    /**
     * Sorts distance values ("0.5", "1", "10", ...) by their number, smallest first; values that
     * are no number keep their order after them.
     */
    public static ArrayList<String> sortDistance(ArrayList<String> distances) {
        ArrayList<String> sorted = new ArrayList<>(distances);
        sorted.sort(Comparator.comparingDouble(Utils::distanceValue));
        return sorted;
    }

    /**
     * A sum with two decimals, as the bill shows it: 450 -> "450.00".
     */
    public static String amnt2Str(float amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    /**
     * A number for an input field: whole numbers lose their ".0", others keep up to two
     * decimals (12.0 -> "12", 10.05 -> "10.05").
     */
    public static String convertFloatToString(float value) {
        return new BigDecimal(Float.toString(value)).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * The number in a text, a comma taken as the decimal point; def when it holds none.
     */
    public static float str2Float(String text, float def) {
        try {
            return Float.parseFloat(text.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static double distanceValue(String distance) {
        try {
            return Double.parseDouble(distance.replace(',', '.'));
        } catch (NumberFormatException e) {
            return Double.MAX_VALUE;
        }
    }
}
