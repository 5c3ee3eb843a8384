/*
 * Component factory that turns every library version the container supplies into a
 * LibraryUserAgentProvider, paired with the shared LibraryRegistry, which it creates on first use.
 */
package sdk.useragent;

import components.ComponentContainer;
import components.ComponentFactory;

import java.util.Set;

public final class UserAgentFactory implements ComponentFactory {

    public static final UserAgentFactory INSTANCE = new UserAgentFactory();

    @Override
    public final Object create(ComponentContainer container) {
        Set versions = container.getAll();
        // Lazily create the shared registry
        LibraryRegistry registry = LibraryRegistry.instance;
        if (registry == null) {
            synchronized (LibraryRegistry.class) {
                // Re-reading under the class lock means two threads that both saw null create only
                // one registry; the volatile field makes the new instance visible to other
                // threads.
                registry = LibraryRegistry.instance;
                if (registry == null) {
                    registry = new LibraryRegistry();
                    LibraryRegistry.instance = registry;
                }
            }
        }
        return new LibraryUserAgentProvider(versions, registry);
    }
}
