package listener;

/**
 * Hears how SDK initialisation ended.
 */
public interface InitListener {
    void onInitSuccess();

    void onInitError(String error);
}
