/*
 * Abstract library name and version pair whose two getters must return non-null strings.
 */
package sdk.useragent;

import javax.annotation.Nonnull;

public abstract class LibraryVersion {

    @Nonnull
    public abstract String getLibraryName();

    @Nonnull
    public abstract String getVersion();
}
