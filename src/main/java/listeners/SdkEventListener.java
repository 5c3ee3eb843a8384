package listeners;

/**
 * Hears the SDK's events.
 */
public interface SdkEventListener {
}
