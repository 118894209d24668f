package com.ixleto.common.utils;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts passwords and SMS codes before they are sent: AES/ECB/PKCS5Padding with a 16-byte
 * key, Base64 without line breaks. The backend (stubs/backend AuthRoutes) uses the same key.
 */
public class AESUtils {

    private static final byte[] KEY = "sxtStandInAesKey".getBytes(Charset.forName("US-ASCII"));

    private AESUtils() {
    }

    public static String Encrypt(String plain) throws Exception {
        if (plain == null) {
            return null;
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
        byte[] encrypted = cipher.doFinal(plain.getBytes(Charset.forName("UTF-8")));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
