/*
 * Hashes a string's UTF-8 bytes with MD5 and returns a 16-character lowercase hex excerpt.
 */
package stark.common.basic.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    /**
     * @return the middle 16 of the 32 hex digits of str's MD5
     */
    public static String strToMd5By16(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            // %02x keeps leading zeros, so the 16 digest bytes always give 32 digits and
            // substring(8, 24) always has 16.
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.substring(8, 24);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
