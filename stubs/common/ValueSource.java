// Stand-in for the media player's value source.
package common;

public interface ValueSource {
    Object get();
}
