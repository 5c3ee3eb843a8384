package sorting;

import java.io.File;
import java.util.Comparator;

/**
 * Orders saved files newest first.
 */
public final class FileComparator {
    public static final Comparator<File> comparator = (a, b) -> Long.compare(b.lastModified(), a.lastModified());
}
