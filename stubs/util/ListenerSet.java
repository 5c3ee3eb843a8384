// Stand-in for the media player's listener set event.
package util;

public final class ListenerSet {
    public interface Event {
        void invoke(Object listener);
    }
}
