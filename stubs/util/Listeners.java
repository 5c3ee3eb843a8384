// Stand-in for the media player's listener events and their end-of-iteration callback.
package util;

public final class Listeners {
    public interface Event {
        void invoke(Object listener);
    }

    public interface IterationFinished {
        void onIterationFinished(Object listener, Flags flags);
    }
}
