/*
 * Reads a whole InputStream into a trimmed UTF-8 string.
 */
package api;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class StreamUtils {

    /** Reads the whole stream as UTF-8 text and closes it. */
    public static String readString(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // A read can return fewer than 4096 bytes, so only the first n bytes are written; -1
            // ends the loop.
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Decoding once at the end keeps characters whose bytes span two chunks intact.
            return new String(out.toByteArray(), StandardCharsets.UTF_8).trim();
        }
    }
}
