package signals;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects the query signals of each placement, or the error that stopped them.
 */
public final class SignalCollector {
    public final Map<String, String> signals = new LinkedHashMap<>();
    public String error;

    public synchronized void put(String placementId, String signal) {
        signals.put(placementId, signal);
    }

    public synchronized void setError(String error) {
        this.error = error;
    }
}
