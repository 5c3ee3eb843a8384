package components;

/**
 * Builds a component from the container's contents.
 */
public interface ComponentFactory {
    Object create(ComponentContainer container);
}
