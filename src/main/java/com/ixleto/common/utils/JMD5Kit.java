/*
 * Hashes text to a 32-character lower-case hex MD5 string.
 */
package com.ixleto.common.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class JMD5Kit {

    private JMD5Kit() {
    }

    /**
     * Lower-case hex MD5 of the text's UTF-8 bytes, e.g. for cache file names.
     */
    public static String MD5(String text) {
        try {
            // String.valueOf hashes a null text as the four characters "null".
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                // Each byte gives two hex digits, high half first; masking with 0xf keeps negative
                // bytes in 0–15, e.g. -1 gives "ff".
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
