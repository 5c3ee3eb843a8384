package scarad;

/** Hears that an ad loaded. */
public interface LoadCallback {
    void onAdLoaded();
}
