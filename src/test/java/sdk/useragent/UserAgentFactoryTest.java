/*
 * Checks that a provider from UserAgentFactory joins "name/version" pairs with spaces, listing the
 * supplied set first and then LibraryRegistry.instance.
 */
package sdk.useragent;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.LinkedHashSet;
import java.util.Set;

public class UserAgentFactoryTest {

    @Test
    public void userAgentJoinsContainerAndRegistryVersions() {
        Set<LibraryVersion> versions = new LinkedHashSet<>();
        versions.add(new LibraryVersionValue("a", "1.0"));
        versions.add(new LibraryVersionValue("b", "2.3"));
        UserAgentProvider provider = (UserAgentProvider) UserAgentFactory.INSTANCE.create(() -> versions);
        assertEquals("a/1.0 b/2.3", provider.getUserAgent());
        LibraryRegistry.instance.libraries.add(new LibraryVersionValue("c", "3"));
        // The registry is read on each call, so a library added after the provider was made still
        // shows up.
        assertEquals("a/1.0 b/2.3 c/3", provider.getUserAgent());
        // An empty supplied set yields a LibraryUserAgentProvider backed by the registry itself.
        assertEquals(LibraryRegistry.instance, ((LibraryUserAgentProvider) UserAgentFactory.INSTANCE.create(Set::of)).libraries);
    }
}
