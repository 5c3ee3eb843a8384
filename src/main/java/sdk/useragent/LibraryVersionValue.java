/*
 * Immutable value form of a library name and version. Equality and hashing cover both fields, so
 * instances behave correctly as members of hash sets such as the registry.
 */
package sdk.useragent;

import javax.annotation.Nonnull;

public final class LibraryVersionValue extends LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersionValue(String libraryName, String version) {
        this.libraryName = libraryName;
        this.version = version;
    }

    @Override
    @Nonnull
    public final String getLibraryName() {
        return libraryName;
    }

    @Override
    @Nonnull
    public final String getVersion() {
        return version;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Accepts any LibraryVersion subclass and compares through its getters, so a different
        // implementation with the same name and version counts as equal.
        if (!(other instanceof LibraryVersion)) {
            return false;
        }
        LibraryVersion o = (LibraryVersion)other;
        return libraryName.equals(o.getLibraryName()) && version.equals(o.getVersion());
    }

    @Override
    public final int hashCode() {
        // Multiplies by 1000003 before each XOR so both fields affect the result and overflow
        // simply wraps; equal name and version strings always give equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= libraryName.hashCode();
        h *= 1000003;
        h ^= version.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "LibraryVersion{"
                + "libraryName=" + libraryName
                + ", version=" + version
                + "}";
    }
}
