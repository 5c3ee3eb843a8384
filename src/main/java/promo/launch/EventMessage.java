package promo.launch;

/**
 * A message on the SDK's event bus: its code and, for ad session messages, the session it
 * belongs to in action.
 */
public final class EventMessage {
    public final int eventCode;
    public String action;

    public EventMessage(int eventCode) {
        this.eventCode = eventCode;
    }

    public EventMessage(int eventCode, String action) {
        this(eventCode);
        this.action = action;
    }

    public int getCode() {
        return eventCode;
    }
}
