/*
 * Holds a shared set of library versions. Callers add to the public set directly, and readers get
 * an unmodifiable view of it.
 */
package sdk.useragent;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class LibraryRegistry {

    public final HashSet<LibraryVersion> libraries = new HashSet<>();

    public static volatile LibraryRegistry instance;

    public final Set<LibraryVersion> getLibraryVersions() {
        synchronized (libraries) {
            return Collections.unmodifiableSet(libraries);
        }
    }

}
