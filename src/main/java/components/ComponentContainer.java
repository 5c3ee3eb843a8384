package components;

import java.util.Set;

/**
 * Holds the registered components; getAll gives every one of them.
 */
public interface ComponentContainer {
    Set getAll();
}
