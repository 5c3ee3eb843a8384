/*
 * Builds a user-agent string made of "name/version" tokens separated by spaces. The versions given
 * to the constructor are joined once and kept. Each getUserAgent call then appends whatever the
 * shared registry holds at that moment.
 */
package sdk.useragent;

import java.util.Iterator;
import java.util.Set;

public final class LibraryUserAgentProvider implements UserAgentProvider {

    public final String libraryVersions;
    public final LibraryRegistry libraries;

    public LibraryUserAgentProvider(Set<LibraryVersion> libraryVersions, LibraryRegistry libraries) {
        this.libraryVersions = joinLibraryVersions(libraryVersions);
        this.libraries = libraries;
    }

    /**
     * Joins in the set's iteration order. For example, a/1 and b/2 give "a/1 b/2", and an empty
     * set gives an empty string.
     */
    public static String joinLibraryVersions(Set<LibraryVersion> libraries) {
        StringBuilder userAgent = new StringBuilder();

        Iterator<LibraryVersion> it = libraries.iterator();
        while(it.hasNext()) {
            LibraryVersion lib = it.next();
            userAgent.append(lib.getLibraryName());
            userAgent.append('/');
            userAgent.append(lib.getVersion());
            // The space goes only between tokens, so the result never ends with one.
            if(it.hasNext()) {
                userAgent.append(' ');
            }
        }

        return userAgent.toString();
    }

    @Override
    public final String getUserAgent() {
        Set<LibraryVersion> reg = libraries.getLibraryVersions();
        // An empty registry returns the fixed part alone, so no separator space is appended.
        return reg.isEmpty() ? libraryVersions :
                libraryVersions + ' ' + joinLibraryVersions(reg);
    }
}
