package ru.zenrenix.www.utils;

/**
 * Base64 as the server sends binary data inside text fields.
 */
public class Base64 {

    public static byte[] decode(String text) {
        return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
    }
}
