package com.sytetor.financing.security;

import android.util.Base64;

/**
 * Base64 of the encrypted request parts (no line breaks).
 */
public class RSAUtils {

    public static String encodeBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decodeBase64(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
