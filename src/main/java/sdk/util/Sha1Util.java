/*
 * Computes SHA-1 digests and formats them as uppercase hexadecimal text, which is 40 characters
 * for the 20-byte digest.
 */
package sdk.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-1 util class
 */
public final class Sha1Util {

    public static String digestToHex(byte[] data) throws UnsupportedOperationException {
        String result;
        try {
            java.security.MessageDigest instance = MessageDigest.getInstance("SHA-1");
            instance.update(data);
            byte[] hash = instance.digest();

            StringBuilder sb = new StringBuilder(hash.length*2);
            for (byte b : hash) {
                // Masking with 0xFF turns the signed byte into 0–255. The high nibble, then the
                // low nibble, index the digit table, so byte -1 gives "FF" and byte 10 gives "0A".
                int v = b & 0xFF;
                sb.append("0123456789ABCDEF".charAt(v >>> 4)).append("0123456789ABCDEF".charAt(v & 0x0f));
            }
            result = sb.toString();

        } catch (NoSuchAlgorithmException e) {
            // A missing SHA-1 provider is rethrown as an unchecked exception.
            throw new UnsupportedOperationException(e);
        }
        return result;
    }

    public static String sha1Hex(String str) {
        String result = null;

        String utf8 = "UTF-8";
        try {
            // Any failure, including a null input string, is logged and makes the method return
            // null.
            result = digestToHex(str.getBytes(utf8));
        } catch (Exception e) {
            SdkLog.logErrorTagged("a", "Error when trying to convert string to SHA1: " + e.getMessage());
        }

        return result;
    }
}
