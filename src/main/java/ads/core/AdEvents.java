package ads.core;

/**
 * An ad's controller and the listeners of its events.
 */
public class AdEvents {
    public AdController adController;

    public interface AdEventListener {
        void onAdShown();

        void onClosed();

        void onAdCompleted();

        void onAdFailed();

        void onAdClicked();
    }
}
