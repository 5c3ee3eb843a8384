package ads.events;

/**
 * Hears an ad session's state changes.
 */
public interface AdStateListener {
}
