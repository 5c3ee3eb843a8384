// Stand-in for the media player's object helpers: array copies, null-safe equality, the SDK level
// and the pattern of streaming manifest paths.
package mediautil;

import java.util.Arrays;
import java.util.Objects;
import java.util.regex.Pattern;

public class ObjectUtil {
    public static final int SDK_INT = android.os.Build.VERSION.SDK_INT;
    public static final Pattern STREAMING_PATH_PATTERN = Pattern.compile("(?:.*\\.)?isml?(?:/(manifest(.*))?)?");

    public static <T> T[] copyArray(T[] array, int length) {
        return Arrays.copyOf(array, length);
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
