/*
 * Computes a file's MD5 digest and returns it as a 32-character lowercase hex string. The file is
 * read through a stream in 2048-byte blocks, and the 16 digest bytes are converted with a nibble
 * lookup table.
 */
package cn.belmeria.android.base.utils;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

public class MdUtils {
    /**
     * Index i holds the lowercase hex character for the value i, from 0 to 15.
     */
    static char[] hexdigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8',
            '9', 'a', 'b', 'c', 'd', 'e', 'f',};


    public static String getFileMD5(String filePath) {

        File file = new File(filePath);
        FileInputStream in = null;
        // Stays null if the algorithm lookup, opening the file or reading it fails, so callers get
        // null instead of an exception.
        String backStr = null;
        try {
            MessageDigest digester = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            byte[] bytes = new byte[2048];
            int byteCount;
            while ((byteCount = in.read(bytes)) != -1) {
                // Only the byteCount bytes actually read are fed to the digest, so a short final
                // block does not hash leftover buffer contents.
                digester.update(bytes, 0, byteCount);
            }
            byte[] digest = digester.digest();
            backStr = byteToHexString(digest);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                in.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return backStr;
    }


    private static String byteToHexString(byte[] tmp) {
        // Sized at 32 characters because MD5 always yields 16 bytes and each byte becomes two
        // characters.
        char str[] = new char[16 * 2];
        int k = 0;
        for (int i = 0; i < 16; i++) {
            byte byte0 = tmp[i];
            // byte0 is sign-extended to an int, but masking with 0xf after the shift keeps only
            // the high nibble. For example, byte 0xAB gives 'a', and the next line gives 'b'.
            str[k++] = hexdigits[byte0 >>> 4 & 0xf];
            str[k++] = hexdigits[byte0 & 0xf];
        }
        return new String(str);
    }

}
