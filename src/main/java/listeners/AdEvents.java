package listeners;

/**
 * Listeners of an ad's life cycle.
 */
public final class AdEvents {

    public interface Listener {
        void onClosed();

        void onOpened();

        void onNoOffers();

        void onReady();

        void onLoadFailed();
    }

    /** Marks a listener that also hears rewards. */
    public interface RewardedListener {
    }
}
